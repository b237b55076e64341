package service

/** Holds the app's one split install component once PageViews has built it. */
object ServiceHolder {
    @JvmField
    var instance: ServiceComponent? = null
}
