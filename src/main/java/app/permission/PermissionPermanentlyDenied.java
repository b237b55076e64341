/*
 * A permission result for a blocked permission, where equality and hashCode depend only on the
 * permission type.
 */
package app.permission;

import strings.AccessibilityStringHelper;

public final class PermissionPermanentlyDenied extends PermissionResult {

  public final PermissionType permission;

  public PermissionPermanentlyDenied(PermissionType permissionType) {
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
    // A PermissionDenied with consentDenied true is still not equal to this, because instanceof
    // rejects it.
    if (!(obj instanceof PermissionPermanentlyDenied)) {
      return false;
    }
    return this.permission == ((PermissionPermanentlyDenied) obj).permission;
  }

  @Override
  public final int hashCode() {
    return this.permission.hashCode();
  }

  @Override
  public final String toString() {
    // The text starts with PermissionBlocked, not with the class name.
    return AccessibilityStringHelper.concat("PermissionBlocked: ", this.permission.permissionName);
  }
}
