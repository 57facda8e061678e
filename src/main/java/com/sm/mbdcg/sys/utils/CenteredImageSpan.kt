package com.sm.mbdcg.sys.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * 保持位置不变，使垂直居中
 */
class CenteredImageSpan(drawable: Drawable?) : ImageSpan(drawable!!) {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.color = Color.WHITE
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val drawable = drawable
        canvas.save()

        // Translate the canvas by (TOP + (size of the text - size of our drawable)/2)
        // in the y (vertical) direction  before drawing our drawable
        canvas.translate(x,(top + (bottom - top - drawable.bounds.bottom)/2).toFloat())

        // Draw the drawable
        drawable.draw(canvas)

        // OK, ready for our next image span
        canvas.restore()
    }

    override fun getSize(
        paint: Paint, text: CharSequence, start: Int,
        end: Int, fm: FontMetricsInt?
    ): Int {
        val drawable = drawable
        val rect = drawable.bounds

        if (fm != null) {
            // Get the regular text height and use it to report the ImageSpan text dimensions
            val fontMetrics: FontMetricsInt = paint.fontMetricsInt
            val fontHeight = fontMetrics.bottom - fontMetrics.top

            // Centres the image on the baseline, raised by a quarter of the font height. A 40 px
            // image with a 32 px font gives ascent -28 and descent 12.
            val halfImageHeight = (rect.bottom - rect.top) / 2
            val padding = fontHeight / 4
            fm.ascent = -(halfImageHeight + padding)
            fm.top = fm.ascent
            fm.bottom = halfImageHeight - padding
            fm.descent = fm.bottom
        }

        // Width is the drawable's right edge plus 5 px of spacing after the image.
        return rect.right + 5
    }



}
