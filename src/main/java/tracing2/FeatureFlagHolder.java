package tracing2;

/**
 * Holds one tracing flag whose fallback default is false.
 */
public final class FeatureFlagHolder {
    public final ConfigurableTracingFlag enabledFlag = new ConfigurableTracingFlag(false);

    public final ConfigurableTracingFlag getEnabledFlag() {
        return this.enabledFlag;
    }
}
