/*
 * Invoking it opens the session store's sign-in screen with the fragment's context when no seller
 * is signed in; otherwise it does nothing.
 */
package com.miroro.glass.seller.common.shared.ui

import app.module3.ApiRegistry
import app.seller.auth.SellerSessionStore

class AuthCheckAction(private val fragment: SellerCommonAuthBaseFragment) : () -> Unit {
    override fun invoke() {
        val sellerSessionStore = ApiRegistry.getPlatformApi(SellerSessionStore::class.java)
        if (sellerSessionStore.isSignedIn().not()) {
            sellerSessionStore.showAuthScreen(fragment.requireContext())
        }
    }
}
