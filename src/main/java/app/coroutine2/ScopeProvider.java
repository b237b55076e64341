/*
 * Contract for objects that supply a CoroutineScope for launching coroutines.
 */
package app.coroutine2;

import kotlinx.coroutines.CoroutineScope;

public interface ScopeProvider {
    CoroutineScope getScope();
}
