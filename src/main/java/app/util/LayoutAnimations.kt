package app.util

import android.content.Context
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.ralledor.comiforge.R

/**
 * Lets the children of this group fall into place (layout_animation_fall_down) on the next
 * layout; a list redraws its rows so they all take part.
 */
fun ViewGroup.runLayoutAnimation(context: Context) {
    layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
    if (this is RecyclerView) {
        adapter?.notifyDataSetChanged()
    }
    scheduleLayoutAnimation()
}
