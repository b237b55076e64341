/*
 * Fixed device description: os and platform are both "android", and variant is always null.
 */
package app.config7;

public class DeviceDescriptor {
    public final String os;
    public final String platform;
    public final String variant;

    public DeviceDescriptor() {
        os = "android";
        platform = "android";
        variant = null;
    }
}
