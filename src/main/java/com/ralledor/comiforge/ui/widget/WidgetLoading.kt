/*
 * Shows a loading animation and chooses the dark or light version once, from the saved app theme,
 * when the view is built.
 */
package com.ralledor.comiforge.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.preferences.SharedPreferences
import databinding.AnimationViewLayoutBinding

class WidgetLoading(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = AnimationViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val sharedPreferences = SharedPreferences(context)
        // Only theme value 1 gives the dark animation; any other value gives the light one.
        if (sharedPreferences.appTheme == 1) {
            binding.animationView.setAnimation(R.raw.loading_dark)
        } else {
            binding.animationView.setAnimation(R.raw.loading_light)
        }
    }

}
