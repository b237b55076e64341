/*
 * Common base for the granted, denied and blocked outcomes, each reporting its permission type.
 */
package app.permission;

public abstract class PermissionResult {
  public abstract PermissionType getPermission();
}
