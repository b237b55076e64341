/*
 * Component factory that, when create runs, takes the Context from the container, asks the version
 * provider for a version and wraps it with the fixed library name.
 */
package app.versions;

import android.content.Context;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

/**
 * Creates the library version, reading the version from the context dependency.
 */
public final class ContextVersionRegistrar implements ComponentFactory {
  public final String libraryName;
  public final LibraryComponents.VersionProvider<Context> versionProvider;

  public ContextVersionRegistrar(String libraryName,
      LibraryComponents.VersionProvider<Context> versionProvider) {
    this.libraryName = libraryName;
    this.versionProvider = versionProvider;
  }

  @Override
  public final Object create(ComponentContainer cc) {
    Context appContext = cc.get(Context.class);
    // If the provider returns null, the LibraryVersion constructor throws NullPointerException
    // with the message "Null version".
    String version = versionProvider.provideVersion(appContext);
    return new LibraryVersion(libraryName, version);
  }
}
