package app.secrets.api;

import app.module3.PlatformApi;

/**
 * The app's secret settings (organisation ids and SDK keys), looked up by name or decrypted from a
 * value that remote config holds.
 */
public interface OrgIdProvider extends PlatformApi {
    String lookup(String name);

    String decrypt(String encrypted);
}
