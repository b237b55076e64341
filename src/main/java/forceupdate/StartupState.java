package forceupdate;

/**
 * The app version's standing, as {@link ForceUpdateController#getUpdateState} reports it.
 */
public enum StartupState {
    APP_VERSION_OKAY,
    NUDGE_APP_UPDATE,
    REQUIRES_APP_UPDATE
}
