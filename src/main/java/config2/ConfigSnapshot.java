package config2;

import java.util.List;
import java.util.Map;

/**
 * Read-only view of a config entry: parameters, enabled flag and keys.
 */
public interface ConfigSnapshot {
    Map<String, String> getParams();
    boolean isEnabled();
    List<String> getKeys();

    /** Whether lab sales ordering is on; the find-registry form offers teacher registries only then. */
    boolean isLabSalesOrderingEnabled();
}
