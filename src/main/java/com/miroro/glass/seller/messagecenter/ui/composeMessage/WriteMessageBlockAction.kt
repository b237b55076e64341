package com.miroro.glass.seller.messagecenter.ui.composeMessage

import viewutil.KeyboardHelper

/**
 * The insert-tag action of the compose screen's write-message block: the keyboard is hidden
 * before the placeholder picker opens, as on the reply screen.
 */
class WriteMessageBlockAction(
    val block: SellerMessageCenterWriteMessageBlock,
    val fragment: SellerMessageComposeFragment
) : () -> Unit {

    override fun invoke() {
        KeyboardHelper.hideKeyboard(block)
        fragment.composeViewModel.showPlaceholderPicker()
    }
}
