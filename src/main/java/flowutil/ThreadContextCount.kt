package flowutil

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Folds a context into what restoring its thread context needs: 0 when it has no
 * [ThreadContextElement], the element itself when it has one, else the number of them (as
 * kotlinx.coroutines counts them for its undispatched collectors).
 */
internal val countThreadContextElements: (Any?, CoroutineContext.Element) -> Any? = { countOrElement, element ->
    if (element is ThreadContextElement<*>) {
        val inCount = countOrElement as? Int ?: 1
        if (inCount == 0) element else inCount + 1
    } else {
        countOrElement
    }
}
