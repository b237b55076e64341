/*
 * Singleton factory that returns a new EmptyTabsCallback, typed as LinkMarker, on each call.
 */
package app.webcontent

import links.LinkMarker

class ActivityFactory private constructor() : () -> LinkMarker {

    override fun invoke(): LinkMarker {
        return EmptyTabsCallback()
    }

    companion object {
        val FACTORY = ActivityFactory()
    }
}
