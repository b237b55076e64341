package callout

import android.content.Context
import android.util.TypedValue
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath
import living.design.widget.Callout

/**
 * Rounded bubble background with a triangular arrow on the edge that faces the anchor. The arrow
 * sits outside the drawable's bounds, so the view holding it must not clip its children.
 */
class ArrowCallout private constructor(shape: ShapeAppearanceModel) : MaterialShapeDrawable(shape) {

    /**
     * Where the arrow sits along a horizontal edge: [arrowOffset] from the bubble's left or right
     * side, or in the middle.
     */
    enum class ArrowAlignment { LEFT, CENTER, RIGHT }

    /**
     * Arrow drawn outwards (negative y in edge space). An edge path runs clockwise, so a top edge
     * starts at the left and a bottom edge at the right; [fromEnd] measures the distance from the
     * edge's end instead.
     */
    private class ArrowEdge(
        private val size: Float,
        private val distance: Float?,
        private val fromEnd: Boolean,
    ) : EdgeTreatment() {
        override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
            val arrowCenter = when {
                distance == null -> center
                fromEnd -> length - distance
                else -> distance
            }
            val half = size * interpolation
            shapePath.lineTo(arrowCenter - half, 0f)
            shapePath.lineTo(arrowCenter, -half)
            shapePath.lineTo(arrowCenter + half, 0f)
            shapePath.lineTo(length, 0f)
        }
    }

    companion object {
        private const val ARROW_SIZE_DP = 8f
        private const val ARROW_SPACING_DP = 4f
        private const val CORNER_RADIUS_DP = 8f

        private fun dp(context: Context, value: Float): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics)

        /** Height of the arrow, which is also half its base. */
        @JvmStatic
        fun arrowSize(context: Context): Int = dp(context, ARROW_SIZE_DP).toInt()

        /** Distance from the bubble's side to the arrow's tip for a LEFT or RIGHT alignment. */
        @JvmStatic
        fun arrowOffset(context: Context): Int = dp(context, ARROW_SIZE_DP + ARROW_SPACING_DP).toInt()

        /**
         * Bubble for a callout placed at [position] from its anchor: one above the anchor gets its
         * arrow on the bottom edge, one below on the top edge, one to the left on the right edge and
         * one to the right on the left edge.
         */
        @JvmStatic
        fun create(context: Context, position: Callout.Position, alignment: ArrowAlignment): ArrowCallout {
            val size = dp(context, ARROW_SIZE_DP)
            val offset = arrowOffset(context).toFloat()
            val distance = when (alignment) {
                ArrowAlignment.LEFT, ArrowAlignment.RIGHT -> offset
                ArrowAlignment.CENTER -> null
            }
            val builder = ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, dp(context, CORNER_RADIUS_DP))
            when (position) {
                Callout.Position.BELOW ->
                    builder.setTopEdge(ArrowEdge(size, distance, alignment == ArrowAlignment.RIGHT))
                Callout.Position.ABOVE ->
                    builder.setBottomEdge(ArrowEdge(size, distance, alignment == ArrowAlignment.LEFT))
                Callout.Position.LEFT -> builder.setRightEdge(ArrowEdge(size, null, false))
                Callout.Position.RIGHT -> builder.setLeftEdge(ArrowEdge(size, null, false))
            }
            return ArrowCallout(builder.build())
        }
    }
}
