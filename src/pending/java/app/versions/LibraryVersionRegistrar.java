package app.versions;

import b6.e_2;
import b6.x_2;
import b6.y_2;

import java.util.Set;

import sdk.pendo.io.m3.v_2;

/**
 * Creates the {@link VersionInfo} from the registered libraries and the shared
 * {@link VersionStore}.
 */
public final class LibraryVersionRegistrar implements e_2 {
  public static v_2 buildFromString(String value) {
    return new v_2(value).m();
  }

  /**
   * Builds a VersionInfo from the Library set returned by the container and the one shared
   * VersionStore.
   */
  @Override
  public Object b(
      y_2 componentContainer) {
    Set<Library> libraries = componentContainer.f(
        x_2.a(Library.class));
    // Lazily creates the shared store with double-checked locking.
    VersionStore versionStore = VersionStore.instance;
    // The re-read inside the lock stops two threads from each creating a store, so every caller
    // gets the same instance.
    if (versionStore == null) {
      synchronized (VersionStore.class) {
        versionStore = VersionStore.instance;
        if (versionStore == null) {
          versionStore = new VersionStore();
          VersionStore.instance = versionStore;
        }
      }
    }
    // The library set is formatted once here; only the store's contents can change what later
    // version strings show.
    return new VersionInfo(libraries, versionStore);
  }
}
