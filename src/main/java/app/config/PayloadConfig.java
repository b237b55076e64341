/*
 * Immutable holder for a named list of payload maps plus an active flag.
 */
package app.config;

import java.util.List;
import java.util.Map;

public final class PayloadConfig {
    public final List<Map<String, Object>> payloads;
    public final boolean active;
    public final String name;

    /**
     * Arguments come as payloads, name, active, which is not the field order.
     */
    public PayloadConfig(List payloads, String name, boolean active) {
        this.payloads = payloads;
        this.active = active;
        this.name = name;
    }
}
