/*
 * Single shared network-connection failure with no extras or data, named by its constant.
 */
package glass.platform

@Deprecated(
    "Frequently confused with a NoNetworkFailure or GenericServiceFailure and incorrectly " +
        "handled but never returned by the platform."
)
object GenericNetworkConnectionFailure :
    NetworkConnectionFailure<Unit>() {
    override fun description() = NAME

    const val NAME = "GenericNetworkConnectionFailure"
}
