/*
 * True when the reported SDK version is 33 or higher.
 */
package app.flags;

public final class PlatformChecks {
    public static final boolean isTiramuOrLater(PlatformInfo platformInfo) {
        return platformInfo.getSdkVersion() >= 33;
    }
}
