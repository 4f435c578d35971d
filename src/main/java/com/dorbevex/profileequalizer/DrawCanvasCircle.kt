/*
 * A View that paints one blue line from (startX, startY) to (endX, endY), with the coordinates
 * fixed at construction and read on every draw.
 */
package com.dorbevex.profileequalizer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

class DrawCanvasCircle(context: Context?, startX: Int, startY: Int, endX: Int, endY: Int) : View(context) {
    var x1: Float
    var y1: Float
    var x2: Float
    var y2: Float
    public override fun onDraw(canvas: Canvas) {
        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.color = Color.BLUE
        canvas.drawLine(x1, y1, x2, y2, paint)
    }

    /**
     * Int inputs become Float here because Canvas.drawLine takes floats.
     */
    init {
        x1 = startX.toFloat()
        y1 = startY.toFloat()
        x2 = endX.toFloat()
        y2 = endY.toFloat()
    }
}
