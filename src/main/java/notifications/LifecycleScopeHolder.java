/*
 * Holds a lifecycle-bound coroutine scope and exposes it as a plain CoroutineScope.
 */
package notifications;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlinx.coroutines.CoroutineScope;

public final class LifecycleScopeHolder {
    public final CoroutineScope scope;

    public LifecycleScopeHolder(LifecycleCoroutineScope lifecycleScope) {
        this.scope = lifecycleScope;
    }
}
