package app.versions;

/**
 * Supplies the version string of the registered libraries.
 */
public interface VersionSource {
  /**
   * Returns the version string.
   */
  String getVersionString();
}
