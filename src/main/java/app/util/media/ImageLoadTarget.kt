/*
 * ImageLoadTarget is an image-load request that delivers its result into an ImageView, built on
 * SceneSelectSheet, which supplies the loader, target reference, error resource and cancelled
 * flag. On success it stops any animating placeholder, shows the bitmap through a FadeDrawable and
 * notifies the optional callback. On failure it shows the error image and updates the callback's
 * card. Cancelling drops the callback, so results that arrive afterwards change only the
 * ImageView.
 */
package app.util.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.widget.ImageView
import app.comic.callback.ImageLoadCallback
import app.comic.ui.ComicViewHolder
import app.util.LogUtils
import com.airbnb.lottie.LottieAnimationView
import app.util.ViewExt

class ImageLoadTarget(loader: ImageLoader, target: Any?, request: ContestViewModel, errorResId: Int, tag: String) : SceneSelectSheet(loader, target, request, errorResId, tag) {
    var callback: ImageLoadCallback? = null

    public override fun onCancelled() {
        cancelled = true
        if (callback != null) {
            callback = null
        }
    }

    override fun onBitmapLoaded(bitmap: Bitmap?, loadedFrom: Int) {
        if (bitmap == null) {
            // A null bitmap is treated as a broken contract, not as a failed load.
            throw AssertionError("Attempted to complete action with no result!\n$this")
        }
        // If the view is no longer held, the result is dropped and the callback is not told.
        val target = targetRef.get() as ImageView?
        if (target != null) {
            val context: Context = loader.context
            val placeholder = target.drawable
            if (placeholder is Animatable) (placeholder as Animatable).stop()
            // The old placeholder goes into the FadeDrawable, so the new bitmap is drawn over it.
            target.setImageDrawable(FadeDrawable(context, bitmap, placeholder, loadedFrom))
            callback?.onSuccess()
        }
    }

    override fun onLoadFailed(e: Exception?) {
        val target = targetRef.get() as ImageView?
        if (target != null) {
            val placeholder = target.drawable
            if (placeholder is Animatable) (placeholder as Animatable).stop()
            val errorResId = this.errorResId
            // Zero means no error image, so the current drawable stays.
            if (errorResId != 0) {
                target.setImageResource(errorResId)
            }

            callback?.let {
                // The callback's holder must be a ComicViewHolder; the failure hides its loading
                // animation and puts a fixed resource into thumbnailB.
                val binding = (it.holder as ComicViewHolder).binding
                LogUtils.logError("Error loading image: ", e?.message, "ImageLoad")
                val lavLoadPrompt: LottieAnimationView = binding.lavLoadPrompt
                ViewExt.gone(lavLoadPrompt)
                binding.thumbnailB.setImageResource(2131231296)
            }
        }
    }
}
