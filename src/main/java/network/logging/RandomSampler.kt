/*
 * Returns a sample bounded by 100 from the owner's random source.
 */
package network.logging

class RandomSampler(
    private val owner: RandomGate
) : () -> Int {
    override fun invoke(): Int {
        return owner.random.nextInt(100)
    }
}
