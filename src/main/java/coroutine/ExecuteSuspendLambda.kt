/*
 * Writes the value into the entries of the store that this preference's provider supplies.
 */
package coroutine

suspend fun Preference<Any>.executeSuspend(value: Any){
    val store = storeProvider()
    store.edit { entries -> write(entries, value) }
}
