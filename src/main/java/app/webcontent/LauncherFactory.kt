/*
 * Singleton factory that returns a new WebContentLinkLauncher on each call; WebContentModule
 * registers it for UrlOpener.
 */
package app.webcontent

import links.UrlOpener

class LauncherFactory private constructor() : () -> UrlOpener {

    override fun invoke(): UrlOpener {
        return WebContentLinkLauncher()
    }

    companion object {
        val FACTORY = LauncherFactory()
    }
}
