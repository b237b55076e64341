package app.configsource;

import platform.config.PlatformConfigSource;

/**
 * The app's source of bootstrap settings: the ConfigModule that ServiceRegistry keeps serves these,
 * and the startup reads them through AppComponents.getConfig().
 */
public final class AppConfigSource extends PlatformConfigSource {
}
