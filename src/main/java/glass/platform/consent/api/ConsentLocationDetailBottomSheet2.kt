/*
 * Abstract location detail bottom sheet type, adding nothing to its base class.
 */
package glass.platform.consent.api

import glass.platform.android.components.container.BaseBottomSheetDialogFragment2

abstract class ConsentLocationDetailBottomSheet2 : BaseBottomSheetDialogFragment2()
