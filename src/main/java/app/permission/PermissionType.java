package app.permission;

/**
 * A runtime permission the app asks for, with the manifest name the platform knows it by.
 */
public enum PermissionType {
    CAMERA("android.permission.CAMERA"),
    FINE_LOCATION("android.permission.ACCESS_FINE_LOCATION"),
    COARSE_LOCATION("android.permission.ACCESS_COARSE_LOCATION"),
    POST_NOTIFICATIONS("android.permission.POST_NOTIFICATIONS"),
    READ_EXTERNAL_STORAGE("android.permission.READ_EXTERNAL_STORAGE");

    public final String permissionName;

    PermissionType(String permissionName) {
        this.permissionName = permissionName;
    }

    /** The type of a manifest permission name; an unknown name is an error. */
    public static PermissionType fromName(String permissionName) {
        for (PermissionType type : values()) {
            if (type.permissionName.equals(permissionName)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown permission " + permissionName);
    }
}
