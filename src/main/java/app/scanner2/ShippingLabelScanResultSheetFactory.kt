/*
 * Builds a new ElriTiaShippingLabelScanResultBottomSheetFragment on each call, carrying a
 * view-binding sheet config whose fragment tag is that class name.
 */
package app.scanner2

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.miroro.glass.elritia.views.ElriTiaShippingLabelScanResultBottomSheetFragment
import glass.platform.android.components.container.BottomSheetConfig

/**
 * Factory for ElriTiaShippingLabelScanResultBottomSheetFragment
 */
object ShippingLabelScanResultSheetFactory : () -> DialogFragment {
  override fun invoke(): DialogFragment {
    return ElriTiaShippingLabelScanResultBottomSheetFragment().apply {
      arguments = Bundle().apply {
        // The config is stored under the ARG_CONFIG key, so the fragment has to read it back under
        // that same name.
        putParcelable("ARG_CONFIG", BottomSheetConfig.ViewBindingConfig(
          fragmentTag = "ElriTiaShippingLabelScanResultBottomSheetFragment"
        ))
      }
    }
  }
}
