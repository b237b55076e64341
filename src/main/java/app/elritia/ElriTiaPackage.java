package app.elritia;

import datastore.AppScope;

/**
 * Package definition for the global scanner library
 */
public final class ElriTiaPackage extends AppScope {
  /**
   * Shared scope instance; its package id is fixed at class load.
   */
  public static final ElriTiaPackage elriTia = new ElriTiaPackage("com.miroro.glass.elritia");

  public ElriTiaPackage(String packageId) {
    super(packageId);
  }
}
