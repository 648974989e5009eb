/*
 * Frame layout that inflates the btn_like_comic layout through DataBindingUtil as its own children
 * and keeps the resulting ImageCardBinding. It also holds an isLiked flag, an optional activity
 * and the app's AppApplication instance.
 */
package com.ralledor.comiforge.uiv2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ralledor.comiforge.R
import com.ralledor.comiforge.AppApplication
import app.databinding.ImageCardBinding

class WidgetLikeComic(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var isLiked = false
    var binding: ImageCardBinding
    var activity: AppCompatActivity? = null
    var application: AppApplication

    init {
        // This cast throws ClassCastException unless the application context is an AppApplication.
        application = context.applicationContext as AppApplication

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.btn_like_comic, this, true)
    }
}
