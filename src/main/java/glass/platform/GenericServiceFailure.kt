/*
 * Shared service failure without extras or data, reported by NAME.
 */
package glass.platform

object GenericServiceFailure :
    ServiceFailure<Unit>() {
    override fun description() = NAME

    const val NAME = "GenericServiceFailure"
}
