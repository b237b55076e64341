/*
 * Collects serializable values by string key in a public map; put replaces any earlier value under
 * the same key.
 */
package scan.engine;

import java.io.Serializable;
import java.util.HashMap;

public final class ParameterBag {

    public HashMap<String, Object> values = new HashMap();

    public final void put(String key, Serializable value) {
        this.values.put(key, value);
    }
}
