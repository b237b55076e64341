package seller.auth

import datastore.AppScope

/**
 * The storage scopes of seller sign-in: the signed-in seller's auth, profile and session entries
 * are kept under their own name, apart from other preferences.
 */
object PreferenceStores {
    val calviTra = AppScope("com.miroro.glass.seller.auth")
}
