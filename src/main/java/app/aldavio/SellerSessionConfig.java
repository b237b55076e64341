package app.aldavio;

/**
 * Session identifiers are constant; the flags provider argument is not read and the user id is
 * always null.
 */
public final class SellerSessionConfig implements SessionConfig {
    public final String appId;
    public final String userId;

    public SellerSessionConfig(RalteLinFlagsProvider ralteLinFlagsProvider) {
        this.appId = "YOUR_QUANTUM_METRIC_SUBSCRIPTION";
        this.userId = null;
    }

    @Override // app.aldavio.SessionConfig
    public final String getAppId() {
        return appId;
    }

    @Override // app.aldavio.SessionConfig
    public final String getUserId() {
        return userId;
    }
}
