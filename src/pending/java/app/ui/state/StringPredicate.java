package app.ui.state;

import app.module3.CacheStore;

/**
 * Single-string test; a true result means the string matches.
 */
public interface StringPredicate extends CacheStore {
    boolean matches(String str);
}
