package app.webcontent

/**
 * Each call creates a new EmptyTabsCallback for LinkMarker lookups.
 */
class ActivityFactory private constructor() : () -> Any? {

    override fun invoke(): Any {
        return EmptyTabsCallback()
    }

    companion object {
        val FACTORY = ActivityFactory()
    }
}
