package app.auth.views

import com.miroro.glass.auth.ui.views.component.PasswordViewComponent
import app.ui.productgrid.GridTileViewHolder

internal class ComponentActionLambda(
    private val target: Any,
    private val kind: Int,
) : Function0<Any> {
    /**
     * Any kind other than 0 is treated as a grid tile holder.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            val component = target as PasswordViewComponent
            // Listener is optional; when unset the click does nothing.
            // As the container's own click: throws if no option was selected yet.
            component.onMainButtonClickListener?.invoke(component.selectedOption!!)
            Unit
        }
        else -> {
            val holder = target as GridTileViewHolder
            holder.metadataFactory.invoke(holder)
        }
    }
}
