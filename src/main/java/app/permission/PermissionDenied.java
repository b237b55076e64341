/*
 * A permission result recording a denial together with whether consent was denied. Two instances
 * are equal only when both the permission type and that flag match, and hashCode combines the same
 * two fields.
 */
package app.permission;

public final class PermissionDenied extends PermissionResult {

  public final PermissionType permission;
  public final boolean consentDenied;

  public PermissionDenied(PermissionType permissionType, boolean consentDenied) {
    super();
    this.permission = permissionType;
    this.consentDenied = consentDenied;
  }

  /** A denial that the user made final (consent denied), so asking again shows no prompt. */
  public final boolean isPermanent() {
    return this.consentDenied;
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
    if (!(obj instanceof PermissionDenied)) {
      return false;
    }
    PermissionDenied permissionDenied = (PermissionDenied) obj;
    // Permission types are compared by reference.
    if (this.permission != permissionDenied.permission) {
      return false;
    }
    return this.consentDenied == permissionDenied.consentDenied;
  }

  @Override
  public final int hashCode() {
    // Permission hash times 31 plus the flag's hash; for example, a permission hash of 7 with
    // consentDenied true gives 7*31 + 1231 = 1448.
    return Boolean.hashCode(this.consentDenied) + (this.permission.hashCode() * 31);
  }

  @Override
  public final String toString() {
    return "PermissionDenied: " + this.permission.permissionName + ", consentDenied: " + this.consentDenied;
  }
}
