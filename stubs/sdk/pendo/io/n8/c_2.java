/*
 * Stand-in for a helper of the in-app guidance SDK (sdk.pendo.io), which no registry here serves.
 * The SDK maps the value for its analytics; this stand-in hands it back unchanged.
 */
package sdk.pendo.io.n8;

import sdk.pendo.io.f7.a_2;

public final class c_2 {
    private c_2() {
    }

    public static Object d(a_2 value) {
        return value;
    }
}
