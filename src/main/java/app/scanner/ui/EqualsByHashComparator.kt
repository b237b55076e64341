package app.scanner.ui

import app.instore.InStoreSession

/**
 * Treats two in-store sessions as equal when their logged-in state matches.
 */
internal object EqualsByHashComparator : (InStoreSession, InStoreSession) -> Boolean {
    override fun invoke(
        a: InStoreSession,
        b: InStoreSession,
    ): Boolean {
        // Every other field is ignored, so sessions differing only in store still compare equal.
        return a.isUserLoggedIn == b.isUserLoggedIn
    }
}
