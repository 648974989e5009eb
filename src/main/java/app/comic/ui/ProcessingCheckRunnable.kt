package app.comic.ui

import android.os.Handler
import com.ralledor.comiforge.data.model.photo.ScriptModelScene

/**
 * While a scene is still being made, looks again every 4 s and moves the progress shown on its
 * page on (at most 99%); stops once the scene is done.
 */
class ProcessingCheckRunnable(
    private val scene: ScriptModelScene,
    private val adapter: ComicAdapter,
    private val position: Int,
    private val holder: ComicViewHolder,
    private val handler: Handler,
) : Runnable {
    override fun run() {
        if (!scene.isProcessing) {
            adapter.pendingHandlers.remove(position)
            return
        }
        val progress = minOf((adapter.progressByPosition[position] ?: 3) + 4, 99)
        adapter.progressByPosition[position] = progress
        holder.titleView.text = "$progress%"
        handler.postDelayed(this, 4000)
    }
}
