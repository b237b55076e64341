/*
 * Opens the template picker through the given fragment's view model whenever it is invoked.
 */
package com.miroro.glass.seller.messagecenter.ui.composeMessage

class DropDownClickAction(val fragment: SellerMessageComposeFragment) : () -> Unit {

    override fun invoke() {
        fragment.composeViewModel.showTemplatePicker()
    }
}
