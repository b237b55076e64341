/*
 * A View callback that ignores the view it receives and does nothing.
 */
package seller.ui.controls

import android.view.View

val EmptyViewCallback: (View) -> Unit = {}
