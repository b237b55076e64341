package app.versions;

import android.content.Context;

import b6.e_2;
import b6.y_2;

/**
 * Creates the library version, reading the version from the context dependency.
 */
public final class ContextVersionRegistrar implements e_2 {
  /**
   * Passed through unchecked; a null name fails only later, in LibraryVersion.
   */
  public final String libraryName;
  public final LibraryComponents.VersionProvider<Context> versionProvider;

  public ContextVersionRegistrar(String libraryName,
      LibraryComponents.VersionProvider<Context> versionProvider) {
    this.libraryName = libraryName;
    this.versionProvider = versionProvider;
  }

  /**
   * A null version from the provider makes LibraryVersion throw NullPointerException, and so does
   * a null name.
   */
  @Override
  public final Object b(y_2 cc) {
    Context appContext = cc.a(Context.class);
    String version = versionProvider.provideVersion(appContext);
    return new LibraryVersion(libraryName, version);
  }
}
