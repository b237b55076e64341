/*
 * Wraps one CoroutineScope given at construction and returns it unchanged through the
 * ScopeProvider contract.
 */
package app.coroutine2;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeHolder implements ScopeProvider {
    public final CoroutineScope scope;

    public ScopeHolder(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public final CoroutineScope getScope() {
        return this.scope;
    }
}
