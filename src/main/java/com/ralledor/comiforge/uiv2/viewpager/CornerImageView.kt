/*
 * Image view that can clip its drawing to a rounded outline. setRoundCorner turns on outline
 * clipping and installs a RoundCornerOutlineProvider built from the given radius.
 */
package com.ralledor.comiforge.uiv2.viewpager

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import outline.RoundCornerOutlineProvider

//rounded corner image view
class CornerImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs, 0) {
    fun setRoundCorner(radius: Int) {
        clipToOutline = true
        outlineProvider = RoundCornerOutlineProvider(radius)
    }
}
