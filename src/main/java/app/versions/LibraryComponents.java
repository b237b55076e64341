package app.versions;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public final class LibraryComponents {
  /**
   * Provides a version string from a context.
   */
  public interface VersionProvider<T> {
    String provideVersion(Context context);
  }

  /**
   * Creates a component to register a library with a given name and version.
   */
  public static Component<?> createLibraryComponent(String libraryName,
      String version) {
    // Built eagerly, so a null name or version throws when the component is created rather than
    // when it is used.
    LibraryVersion library = new LibraryVersion(libraryName, version);
    Component.Builder builder = Component.intoSetBuilder(Library.class);
    builder.factory(container -> library);
    return builder.build();
  }

  /**
   * Creates a component to register a library with a given name and version depending on a context.
   */
  public static Component<?> createContextComponent(String libraryName,
      VersionProvider<Context> versionProvider) {
    Component.Builder builder = Component.intoSetBuilder(Library.class);
    builder.add(Dependency.required(Context.class));
    // The LibraryVersion is built only when the registrar's create runs. Null checks on name and
    // version happen then rather than here.
    builder.factory(new ContextVersionRegistrar(libraryName, versionProvider));
    return builder.build();
  }
}
