/*
 * Shows a bottom sheet with a GlobalErrorStateView whose button dismisses the sheet; the layout
 * and fragment tag are set at construction.
 */
package glass.platform.web.content.internal

import android.os.Bundle
import android.view.View
import com.miroro.glass.ui.shared.GlobalErrorStateView
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BottomSheetConfig

public class WebContentFailedToLaunchBottomSheetFragment : BaseBottomSheetDialogFragment2() {
    /**
     * Runs in init so that each instance, including one the system recreates through the no-arg
     * constructor, has this config.
     */
    init {
        setConfig(BottomSheetConfig.AndroidLayoutConfig(
            fragmentTag = "WebContentFailedToLaunchBottomSheetFragment",
            contentLayoutResId = R.layout.web_content_failed_to_launch_bottom_sheet_fragment
        ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the inflated layout has no view with the id gesv.
        view.requireViewById<GlobalErrorStateView>(R.id.gesv).setOnButtonClickListener { dismissSheet() }
    }
}
