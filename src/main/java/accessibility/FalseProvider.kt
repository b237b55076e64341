/*
 * A zero-argument function that always returns false, for use wherever a Boolean supplier is
 * expected.
 */
package accessibility

object FalseProvider : Function0<Boolean> {

    override fun invoke(): Boolean = false

}
