/*
 * Lowest and highest AppVersion bounds: 0.0.0, and the largest int major with minor and patch of
 * 99.
 */
package app.version2;

import glass.platform.config.util.AppVersion;

public final class VersionConstants {
	public static final AppVersion MIN = new AppVersion(0, 0, 0);
	public static final AppVersion MAX = new AppVersion(Integer.MAX_VALUE, 99, 99);
}
