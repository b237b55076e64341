/*
 * Draws the tap marker for an MPAndroidChart chart: a vertical line, a ringed dot at the tapped
 * point, and a rounded label box with a pointer that shows the point's time and value.
 * refreshContent stores the tapped entry and draw reads it, so the chart must call refreshContent
 * before draw for the label to match the point. The time is baseTimestamp plus the entry's x in
 * milliseconds, shown in the given zone as an hour or a day depending on hourly.
 */
package com.miroro.glass.seller.home.ui.dashboard.graph

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import design.foundation.colors.ColorPalette
import design.foundation.colors.ColorTokens
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import java.time.DateTimeException
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import app.seller.util.TextFormatUtils

//this is general case for mp android chart marker
class GraphOnTapMarkerView constructor(context: Context,
                                       layoutResource: Int,
                                       private val unit: String,
                                       private val timeZoneId: String,
                                       private val hourly: Boolean,
                                       private val hasDecimals: Boolean,
                                       private val baseTimestamp: Long) : MarkerView(context, layoutResource) {
    private val linePaint = Paint()
    /**
     * Last entry passed to refreshContent; it starts at (0, 0) so draw has a value before any tap.
     */
    private var entry: Entry = Entry(0f, 0f)

    constructor(context: Context) : this(context, 0, "", "", false, false, 0L)

    init {
        linePaint.color = ColorTokens.navigationTopFill.resolveColor(context)
        linePaint.strokeWidth = 3f
        linePaint.style = Paint.Style.STROKE

        val gradientPaint = Paint()
        gradientPaint.color = ColorPalette.gray100.resolveColor(context)
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        // Draws nothing when the point lies on or outside a canvas edge, since both bounds are
        // strict.
        if ((posX > 0 && posX < canvas.width) && (posY > 0 && posY < canvas.height)) {
            //draw vertical line
            canvas.drawLine(posX,
                    40f,
                    posX,
                    canvas.height - 40f, linePaint)

            //data point circle
            val outerCircle = Paint()
            outerCircle.color = ColorPalette.white.resolveColor(context)
            outerCircle.style = Paint.Style.FILL_AND_STROKE
            outerCircle.strokeWidth = 5f

            val innerCircle = Paint()
            innerCircle.color = ColorPalette.gray100.resolveColor(context)
            innerCircle.style = Paint.Style.FILL

            // The white ring of radius 15 is drawn first so the gray fill of radius 10 sits inside
            // it, leaving a 5-pixel border.
            canvas.drawCircle(posX, posY, 15f, outerCircle)
            canvas.drawCircle(posX, posY, 10f, innerCircle)

            //text box
            val boxPaint = Paint()
            boxPaint.color = ColorPalette.black.resolveColor(context)
            boxPaint.style = Paint.Style.FILL

            val boxStrokePaint = Paint()
            boxStrokePaint.color = ColorPalette.black.resolveColor(context)
            boxStrokePaint.style = Paint.Style.STROKE
            boxStrokePaint.strokeWidth = 3f

            val textPaint = Paint()
            textPaint.color = ColorPalette.white.resolveColor(context)
            textPaint.style = Paint.Style.FILL
            textPaint.textSize = 35f
            textPaint.typeface = Typeface.create("Caption", Typeface.NORMAL)

            //format the times based on whether hourly graph or not
            val timePattern: String = if (hourly) "h a" else "MMM d"
            val timeInstant = Instant.ofEpochMilli(baseTimestamp + entry.x.toLong())
            // ZoneId.of throws DateTimeException for a malformed or unknown zone id, so the label
            // falls back to GMT instead of failing the draw.
            val facilityZoneId = try {
                ZonedDateTime.ofInstant(timeInstant, ZoneId.of(timeZoneId))
            } catch (e: DateTimeException) {
                ZonedDateTime.ofInstant(timeInstant, ZoneId.of("GMT"))
            }
            // For example, "h a" gives a label like "3 PM" and "MMM d" gives one like "Jan 5".
            val time: String = facilityZoneId.format(DateTimeFormatter.ofPattern(timePattern))

            val yLength = entry.y.toString().length //y value length
            val labelLength = time.length + yLength
            // Character count used to size the box; for example, time "3 PM" (4), y 12.5 as "12.5"
            // (4) and unit "kg" (2) give 10.
            var nLength: Int = labelLength + unit.length

            //adjusting for 1 digit decimal
            val yParts = entry.y.toString().split(".")
            // One fractional digit adds a character, so 12.5 raises the count from 10 to 11; whole
            // floats such as 12.0 also print one fractional digit and are counted the same way.
            if (yParts.size >= 2 && yParts[1].length < 2) {
                nLength += 1
            }

            //draw marker box
            val top: Float = posY - 120f
            val bottom: Float = posY - 40f
            // With a count of 11 and hasDecimals, the width is 110 and the box spans posX - 135 to
            // posX + 145; without decimals, the width is 88 and, after the 25 trim, the box spans
            // posX - 113 to posX + 98.
            val width: Float = nLength * (if (hasDecimals) 10f else 8f)
            var left: Float = posX - width - 25f
            var right: Float = width + posX + 35f
            if (!hasDecimals) right -= 25f

            //adjust border for start/end points
            if (left <= 0f) {
                right -= (left)
                left = 20f
                right += left
            } else if (right >= canvas.width) {
                left = canvas.width - (right - left)
                right = canvas.width.toFloat()
            }

            //box with rounded corner
            val rect = RectF(left, top, right, bottom)
            canvas.drawRoundRect(rect, 10f, 10f, boxPaint)

            //draw triangle marker for entry
            val path = Path()
            path.moveTo(posX - 12f, bottom)
            path.lineTo(posX, bottom + 15f)
            path.lineTo(posX + 12f, bottom)
            path.close()
            canvas.drawPath(path, boxPaint)
            canvas.drawPath(path, boxStrokePaint)

            //draw text
            if (hasDecimals) {
                canvas.drawText(
                        time + ": " + TextFormatUtils.formatSignedNumber(entry.y.toString(), false) + " " + unit,
                        left + 20,
                        top + 50,
                        textPaint)
            } else {
                canvas.drawText(time + ": " + entry.y.toInt() + " " + unit,
                        left + 20,
                        top + 50,
                        textPaint)
            }
            invalidate()
        }
    }

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        // Stored before the base call so the next draw labels this entry.
        entry = e
        super.refreshContent(e, highlight)
    }
}
