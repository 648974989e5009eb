package app.util.media

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Loads images into views with Glide: `ImageLoader.get().load(url).placeholder(id).into(view, null)`.
 * The model is anything Glide loads (a URL string, a drawable id, a file). get, getInstance and
 * instance all give the one shared loader.
 */
class ImageLoader private constructor() {

    fun load(model: Any?): Request = Request(model)

    /** Told how a load into a view ended. */
    interface Callback {
        fun onSuccess()

        fun onError(e: Exception?)
    }

    /** One load, configured before [into] starts it. */
    class Request(val model: Any?) {
        /** Drawable shown while loading; 0 for none. */
        var placeholder: Int = 0

        /** Drawable shown when the load fails; 0 for none. */
        var errorRes: Int = 0

        fun placeholder(resId: Int): Request {
            placeholder = resId
            return this
        }

        fun error(resId: Int): Request {
            errorRes = resId
            return this
        }

        fun into(view: ImageView, callback: Callback?) {
            var builder = Glide.with(view).load(model)
            if (placeholder != 0) builder = builder.placeholder(placeholder)
            if (errorRes != 0) builder = builder.error(errorRes)
            if (callback != null) {
                builder = builder.listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        callback.onError(e)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        callback.onSuccess()
                        return false
                    }
                })
            }
            builder.into(view)
        }
    }

    companion object {
        private val shared = ImageLoader()

        @JvmStatic
        fun get(): ImageLoader = shared

        @JvmStatic
        fun getInstance(): ImageLoader = shared

        @JvmStatic
        fun instance(): ImageLoader = shared
    }
}
