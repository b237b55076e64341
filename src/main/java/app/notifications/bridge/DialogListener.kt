package app.notifications.bridge

import app.seller.state2.SellerBaseViewModel

/**
 * The screen that answered a feedback prompt: the bridge posts its follow-up dialogs through the
 * owner, the screen's view model.
 */
class DialogListener(val owner: SellerBaseViewModel)
