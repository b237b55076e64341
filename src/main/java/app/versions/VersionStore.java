/*
 * Shared set of libraries, with a lazily assigned static instance.
 */
package app.versions;

import java.util.HashSet;

public final class VersionStore {
  public final HashSet<Library> libraries = new HashSet<Library>();

  public static volatile VersionStore instance;
}
