package app.calvitra;

import java.util.List;

/**
 * Read-only view of seller sign-in settings; values come from preferences, so callers should read
 * them each time rather than cache.
 */
public interface CalviTraSettings {
    /**
     * Timeout in seconds for refreshing the auth token.
     */
    int getRefreshTokenTimeout();

    /**
     * Signal to determine whether seamless login using SSO has been enabled.
     */
    boolean isSsoEnabled();

    /**
     * URL of the contact support page.
     */
    String getContactSupportUrl();

    /**
     * Domains accepted for SSO sign-in.
     */
    List<String> getAcceptableSsoDomains();
}
