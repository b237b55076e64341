/*
 * Builds a new ElriTiaFreeoskScanResultBottomSheetFragment on each call, carrying a view-binding
 * sheet config whose fragment tag is that class name.
 */
package app.scanner2

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.miroro.glass.elritia.views.ElriTiaFreeoskScanResultBottomSheetFragment
import glass.platform.android.components.container.BottomSheetConfig

/**
 * Factory for ElriTiaFreeoskScanResultBottomSheetFragment
 */
object FreeoskScanResultSheetFactory : () -> DialogFragment {
  override fun invoke(): DialogFragment {
    return ElriTiaFreeoskScanResultBottomSheetFragment().apply {
      arguments = Bundle().apply {
        // The config is stored under the ARG_CONFIG key, so the fragment has to read it back under
        // that same name.
        putParcelable("ARG_CONFIG", BottomSheetConfig.ViewBindingConfig(
          fragmentTag = "ElriTiaFreeoskScanResultBottomSheetFragment"
        ))
      }
    }
  }
}
