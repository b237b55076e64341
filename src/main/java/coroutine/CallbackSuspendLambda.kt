/*
 * Reads this preference's value from the store that its provider supplies.
 */
package coroutine

suspend fun Preference<Any>.callbackSuspend(): Any? {
    val store = storeProvider()
    return read(store)
}
