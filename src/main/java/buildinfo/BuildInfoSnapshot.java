package buildinfo;

import kotlin.text.StringsKt;

import app.flags.PlatformInfo;

/**
 * Copies BuildInfo once at construction; later changes to the source are not seen.
 */
public final class BuildInfoSnapshot implements PlatformInfo {
    public final boolean debuggable;
    public final String deviceName;
    public final int formatVersion;
    public final int sdkVersion;
    public final boolean lowRam = false;

    public BuildInfoSnapshot(BuildInfo buildInfo) {
        this.debuggable = buildInfo.isDebuggable();
        this.formatVersion = buildInfo.getFormatVersion();
        // The value comes from the version name, not the device, with a trailing "-" removed.
        this.deviceName = StringsKt.removeSuffix(buildInfo.getVersionName(), "-");
        this.sdkVersion = buildInfo.getSdkInt();
    }

    /**
     * Returns the format version read from BuildInfo.
     */
    @Override
    public final int getApiLevel() {
        return this.formatVersion;
    }

    /**
     * Returns the debuggable flag.
     */
    @Override
    public final boolean isLowRam() {
        return this.debuggable;
    }

    @Override
    public final String getDeviceName() {
        return this.deviceName;
    }

    @Override
    public final int getSdkVersion() {
        return this.sdkVersion;
    }

    @Override
    public final boolean isInternalBuild() {
        return this.debuggable;
    }

    /**
     * Always false, since lowRam is fixed false.
     */
    @Override
    public final boolean isDebuggable() {
        return this.lowRam;
    }

    /**
     * Release builds keep the app's own session interceptors off clients built for outside
     * services; debuggable builds leave them on.
     */
    @Override
    public final boolean shouldStripInterceptors() {
        return !this.debuggable;
    }
}
