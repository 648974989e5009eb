/*
 * Inflates the home menu item layout into this frame and adds no behavior of its own.
 */
package com.ralledor.comiforge.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.MenuItemHomeWidgetBinding

class WidgetItemHome(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = MenuItemHomeWidgetBinding.inflate(LayoutInflater.from(context), this, true)

}
