package app.api2

import app.module3.PlatformApi

/**
 * The app's service endpoints as a platform API: [resolveUrl] turns a link the app opens (a path
 * or a full address) into the address to load against the current environment's host. The
 * link-out web view loads its URL through it.
 */
interface Endpoints : PlatformApi {
    fun resolveUrl(url: String): String
}
