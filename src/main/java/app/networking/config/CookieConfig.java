/*
 * Contract for cookie change logging and config-update switches and their cookie name lists.
 */
package app.networking.config;

import java.util.List;

public interface CookieConfig {
    List<String> getCookieChangeConfigUpdateList();

    List<String> getCookieChangeLoggingList();

    boolean isCookieChangeLoggingEnabled();

    boolean isCookieChangeConfigUpdateEnabled();
}
