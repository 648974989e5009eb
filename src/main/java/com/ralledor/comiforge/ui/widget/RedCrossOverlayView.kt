/*
 * Draws a red X over its whole area: two 5-pixel lines from corner to corner, sized from the
 * canvas on every draw.
 */
package com.ralledor.comiforge.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class RedCrossOverlayView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    val paint: Paint = Paint()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The colour and width are reassigned on each draw, so changes made to paint from outside
        // are overwritten.
        paint.color = Color.RED
        paint.strokeWidth = 5f
        // Vẽ dấu chéo đỏ
        canvas.drawLine(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)
        canvas.drawLine(canvas.width.toFloat(), 0f, 0f, canvas.height.toFloat(), paint)
    }
}
