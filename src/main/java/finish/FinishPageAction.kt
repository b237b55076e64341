/*
 * Callback that asks the owning view model to show the finish page.
 */
package finish

import app.state5.Page

class FinishPageAction(val owner: SellerVerifierViewModel) : () -> Unit {
  override fun invoke() {
    owner.postCommand(Page.FinishPage)
  }
}
