/*
 * Read-only build facts: format version, SDK level, version name, debuggability.
 */
package buildinfo;

public interface BuildInfo {
    int getFormatVersion();

    int getSdkInt();

    String getVersionName();

    boolean isDebuggable();
}
