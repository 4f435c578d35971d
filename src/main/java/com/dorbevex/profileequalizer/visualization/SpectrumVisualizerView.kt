/*
 * Shows a spectrum only between startVisualization and stopVisualization. While running is set,
 * updateSpectrum stores the list and asks for a redraw, and stopVisualization empties it. onDraw
 * turns whatever list is held into bars plus an optional peak and RMS line. Each change ends with
 * invalidate, so the drawing happens on a later frame rather than inside the call.
 */
package com.dorbevex.profileequalizer.visualization

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.google.android.material.color.MaterialColors
import kotlin.math.sqrt

/**
 * Draws the spectrum it is given as bars, one per (frequency, magnitude) pair, scaled to the
 * largest magnitude of that spectrum. Bars use the primary colour; the optional peak/RMS line
 * uses the tertiary colour.
 */
class SpectrumVisualizerView : View {
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Only the second value of each pair, the magnitude, is used when drawing; the first is
     * ignored.
     */
    private var spectrum: List<Pair<Float, Float>> = emptyList()
    private var showPerRmsText = true
    private var running = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setColors(
            MaterialColors.getColor(context, androidx.appcompat.R.attr.colorPrimary, Color.BLUE),
            MaterialColors.getColor(context, com.google.android.material.R.attr.colorTertiary, Color.MAGENTA)
        )
    }

    constructor(context: Context, primary: Int, tertiary: Int) : super(context) {
        setColors(primary, tertiary)
    }

    private fun setColors(primary: Int, tertiary: Int) {
        barPaint.color = primary
        textPaint.color = tertiary
        // The text is 12 scaled pixels, so it follows the user's font size setting.
        textPaint.textSize = 12f * resources.displayMetrics.scaledDensity
    }

    fun setShowPerRmsText(show: Boolean) {
        showPerRmsText = show
        invalidate()
    }

    fun startVisualization() {
        running = true
        invalidate()
    }

    fun stopVisualization() {
        running = false
        spectrum = emptyList()
        invalidate()
    }

    fun updateSpectrum(spectrumData: List<Pair<Float, Float>>) {
        // Data sent before startVisualization or after stopVisualization is dropped, which leaves
        // the view blank.
        if (!running) return
        spectrum = spectrumData
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (spectrum.isEmpty()) return
        val peak = spectrum.maxOf { it.second }
        val barWidth = width.toFloat() / spectrum.size
        // A peak of zero or below draws no bars, which avoids dividing by zero, but the text line
        // is still drawn. Example: a peak of 4 and a magnitude of 2 give top = height * 0.5, a
        // half-height bar.
        if (peak > 0f) {
            spectrum.forEachIndexed { i, (_, magnitude) ->
                val top = height * (1f - magnitude / peak)
                canvas.drawRect(i * barWidth + 1f, top, (i + 1) * barWidth - 1f, height.toFloat(), barPaint)
            }
        }
        if (showPerRmsText) {
            // Example: magnitudes 3 and 4 give sqrt((9 + 16) / 2), about 3.5.
            val rms = sqrt(spectrum.sumOf { (it.second * it.second).toDouble() } / spectrum.size)
            canvas.drawText("peak %.1f  rms %.1f".format(peak, rms), 4f, textPaint.textSize, textPaint)
        }
    }
}
