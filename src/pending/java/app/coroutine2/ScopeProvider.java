package app.coroutine2;

import kotlinx.coroutines.J_2;

/**
 * Supplies the scope value an implementation was built with.
 */
public interface ScopeProvider {
    J_2 getScope();
}
