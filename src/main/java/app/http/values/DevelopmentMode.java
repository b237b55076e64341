/*
 * Reads the io.ktor.development system property once, at class load. A missing property or any
 * value other than "true" leaves enabled false.
 */
package app.http.values;

public final class DevelopmentMode {
    public static final boolean enabled;

    static {
        String property = System.getProperty("io.ktor.development");
        enabled = property != null && Boolean.parseBoolean(property);
    }
}
