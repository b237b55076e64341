package notifications;

import androidx.lifecycle.w_2;

import kotlinx.coroutines.J_2;

/**
 * Holds a lifecycle scope typed as a coroutine scope.
 */
public final class LifecycleScopeHolder {
    public final J_2 scope;

    public LifecycleScopeHolder(w_2 lifecycleScope) {
        this.scope = lifecycleScope;
    }
}
