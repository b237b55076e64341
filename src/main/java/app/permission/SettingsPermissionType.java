package app.permission;

/**
 * Subject of a permission settings sheet, which sends the user to the system settings to allow a
 * permission that can no longer be requested in the app.
 */
public enum SettingsPermissionType {
    CAMERA,
    LOCATION,
    MICROPHONE,
    LOCATION_MID_EXPERIENCE,
    LOCATION_UNLINK_EXPERIENCE,
    ORDER_NOTIFICATIONS,
    ORDER_PHOTOS_AND_CAMERA
}
