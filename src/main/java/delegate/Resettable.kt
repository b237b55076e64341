package delegate

/**
 * Something whose held state can be cleared, to be made again when next needed.
 */
interface Resettable {
    fun reset()
}
