/*
 * Frame layout that inflates its WidgetAdNativeSmallBinding layout as its own children at
 * construction. It exposes the binding so callers can fill those child views.
 */
package com.ralledor.comiforge.uiv2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ads.WidgetAdNativeSmallBinding

class WidgetAdNativeSmall(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val binding: WidgetAdNativeSmallBinding

    init {
        binding = WidgetAdNativeSmallBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
