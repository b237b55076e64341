/*
 * Platform API that answers whether a given string matches its rule.
 */
package app.ui.state;

import app.module3.PlatformApi;

public interface StringPredicate extends PlatformApi {
    boolean matches(String str);
}
