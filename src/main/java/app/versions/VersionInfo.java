/*
 * Builds a version string from the libraries joined once at construction, followed by a snapshot
 * of the shared store's libraries taken on each call.
 */
package app.versions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Gets the formatted version string for a set of libraries and a {@link VersionStore}.
 */
public final class VersionInfo implements VersionSource {
  public final String libraries;
  public final VersionStore store;

  /**
   * Example: entries a/1 and b/2 give "a/1 b/2". The order is the set's iteration order, and an
   * empty set gives an empty string.
   */
  public static String joinLibraries(Set<Library> libraries) {
    StringBuilder sb = new StringBuilder();
    Iterator<Library> iterator = libraries.iterator();
    while (iterator.hasNext()) {
      Library library = iterator.next();
      sb.append(library.libraryName());
      sb.append('/');
      sb.append(library.version());
      if (iterator.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }

  public VersionInfo(Set<Library> libraries, VersionStore store) {
    this.libraries = joinLibraries(libraries);
    this.store = store;
  }

  @Override
  public String getVersionString() {
    Set<Library> registered;
    synchronized (store.libraries) {
      registered = Collections.unmodifiableSet(store.libraries);
    }
    if (registered.isEmpty()) {
      return libraries;
    }
    StringBuilder sb = new StringBuilder();
    sb.append(libraries);
    sb.append(' ');
    // Copies the store's set under its lock, so the join iterates a private snapshot rather than
    // the shared set.
    synchronized (store.libraries) {
      registered = new HashSet<Library>(store.libraries);
    }
    sb.append(joinLibraries(registered));

    return sb.toString();
  }
}
