package app.coroutine2;

import kotlinx.coroutines.J_2;

/**
 * Returns the constructor's value on every call; the field is final so it never changes.
 */
public final class ScopeHolder implements ScopeProvider {
    public final J_2 scope;

    public ScopeHolder(J_2 j_2) {
        this.scope = j_2;
    }

    @Override
    public final J_2 getScope() {
        return this.scope;
    }
}
