/*
 * Draws the inherited ImageSpan drawable shifted up by offset pixels; the span's measured size
 * still comes from ImageSpan.
 */
package com.ralnevan.app.make

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class OffsetImageSpan(drawable: Drawable, private val offset: Float) : ImageSpan(drawable) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Saving and restoring the canvas undoes the translation, so later text on the same canvas
        // keeps its position.
        val save = canvas.save()
        canvas.translate(0f, -offset)
        super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        canvas.restoreToCount(save)
    }
}
