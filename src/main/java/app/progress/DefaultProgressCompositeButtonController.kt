/*
 * Holds a WcpProgressButtonMetadata in a ValueHolder and turns it into a view state for the button
 * the controller points to. On render, the kind of the stored state picks which view-state class
 * to build, and only the metadata fields that kind uses are copied into it. The result is pushed
 * only when the view is a WcpProgressButton. Reset only calls a callback that does nothing, and
 * only when a view is attached.
 */
package app.progress

import glass.platform.design.components.WcpProgressButton
import glass.platform.design.components.api.AbstractWcpProgressButton
import controller.BaseController

class DefaultProgressCompositeButtonController<M : ValueHolder<WcpProgressButtonMetadata>>(
    state: WcpProgressButtonMetadata
) : BaseController<AbstractWcpProgressButton, ValueHolder<WcpProgressButtonMetadata>>(loggerTag = "DefaultProgressCompositeButtonController"),
    ProgressButtonBinder<WcpProgressButtonMetadata> {

    /**
     * A function object whose invoke has no effect, kept as the callback that reset calls.
     */
    private object EmptyUnitCallback : () -> Unit {
        override fun invoke() {
        }
    }

    val stateHolder: M = ValueHolder(state) as M
    private val emptyCallback = EmptyUnitCallback

    override fun render() {
        val buttonOrNull = this.viewRef.get()
        if (buttonOrNull is WcpProgressButton) {
            val metadata = stateHolder.value
            // The stored state works only as a selector: a new object of the same kind is built
            // from the metadata's fields, and any data inside the stored state object is not used.
            val viewState = when (metadata.state) {
                is TextIconsState -> {
                    TextIconsState(
                        metadata.buttonLabel,
                        metadata.leadingButtonIcon,
                        metadata.trailingButtonIcon,
                        metadata.buttonContentDescription
                    )
                }
                is TextState -> {
                    // The loading state carries only the loading content description, so the label
                    // and icons are not passed on while it shows.
                    TextState(
                        metadata.loadingContentDescription
                    )
                }
                is TextDrawableState -> {
                    // The result state shows the result text with its leading icon; both may be
                    // null.
                    TextDrawableState(metadata.resultText, metadata.leadingResultIcon)
                }
            }
            this.viewRef.get()?.setViewState(viewState)
        }
    }

    override fun reset() {
        val buttonOrNull = this.viewRef.get()
        if (buttonOrNull != null) {
            emptyCallback()
        }
    }
}
