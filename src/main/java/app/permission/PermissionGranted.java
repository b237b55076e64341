/*
 * A permission result for a granted permission, where equality and hashCode depend only on the
 * permission type.
 */
package app.permission;

import strings.AccessibilityStringHelper;

public final class PermissionGranted extends PermissionResult {

  public final PermissionType permission;

  public PermissionGranted(PermissionType permissionType) {
    super();
    this.permission = permissionType;
  }

  @Override
  public final PermissionType getPermission() {
    return this.permission;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // The instanceof check keeps a grant unequal to a denial or a block of the same permission.
    if (!(obj instanceof PermissionGranted)) {
      return false;
    }
    return this.permission == ((PermissionGranted) obj).permission;
  }

  @Override
  public final int hashCode() {
    // Agrees with equals: two grants of the same permission type hash alike.
    return this.permission.hashCode();
  }

  @Override
  public final String toString() {
    return AccessibilityStringHelper.concat("PermissionGranted: ", this.permission.permissionName);
  }
}
