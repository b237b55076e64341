package glass.platform.android.components.container

/**
 * A wrapper config that always applies the default top margin off the top of the toolbar
 * and turns off the content top margin; everything else comes from the wrapped config.
 */
internal class ResetTopMarginConfig(
    private val delegate: BottomSheetConfig
) : BottomSheetConfig by delegate {
    /**
     * Only these two margin flags are overridden; every other property is delegated to the wrapped
     * config.
     */
    override val shouldApplyToolbarMargin: Boolean = true
    override val shouldApplyContentTopMargin: Boolean = false
}
