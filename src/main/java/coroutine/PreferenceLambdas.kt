package coroutine

import datastore.DataStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The store that the preference's block supplies. */
internal suspend fun Preference<*>.storeProvider(): DataStore =
    suspendCoroutineUninterceptedOrReturn<DataStore> { continuation -> block.invoke(continuation) }

/** The read that [Preference.get] runs on the IO dispatcher: the preference's typed read on its store. */
class PreferenceReadLambda(
    private val preference: Preference<Any?>,
    completion: Continuation<Any?>?,
) : (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        suspend { preference.read(preference.storeProvider()) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** The write that [Preference.set] runs on the IO dispatcher: [value] through one edit of the store. */
class PreferenceWriteLambda(
    private val preference: Preference<Any?>,
    private val value: Any?,
    completion: Continuation<Any?>?,
) : (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        suspend { preference.storeProvider().edit { editor -> preference.write(editor, value) } }
            .startCoroutineUninterceptedOrReturn(continuation)
}
