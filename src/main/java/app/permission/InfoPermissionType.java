package app.permission;

/**
 * Subject of a permission info sheet, which explains a permission before it is requested.
 */
public enum InfoPermissionType {
    NOTIFICATIONS,
    PRECISE_LOCATION,
    BIOMETRICS
}
