package app.versions;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.components.ComponentContainer;

import java.util.Set;

import sdk.pendo.io.m3.v_2;

/**
 * Creates the {@link VersionInfo} from the registered libraries and the shared
 * {@link VersionStore}.
 */
public final class LibraryVersionRegistrar implements ComponentFactory {
  public static v_2 buildFromString(String value) {
    return new v_2(value).m();
  }

  /**
   * Builds a VersionInfo from the Library set returned by the container and the one shared
   * VersionStore.
   */
  @Override
  public Object create(
      ComponentContainer componentContainer) {
    Set<Library> libraries = componentContainer.setOf(
        Qualified.unqualified(Library.class));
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
