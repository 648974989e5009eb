package targets

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.ImageViewTarget

/** Puts a loaded image into an image view: kind 0 takes a Bitmap, any other kind a Drawable. */
class ImageTarget<Z>(view: ImageView, private val kind: Int) : ImageViewTarget<Z>(view) {
    override fun setResource(resource: Z?) {
        if (kind == 0) view.setImageBitmap(resource as Bitmap?) else view.setImageDrawable(resource as Drawable?)
    }
}
