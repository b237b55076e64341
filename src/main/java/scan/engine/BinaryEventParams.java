/*
 * Keeps string parameters in the inherited map and byte-array values in a second map; keys()
 * reports the union of both key sets.
 */
package scan.engine;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class BinaryEventParams extends ConfigProperty
{
    public final HashMap<String, byte[]> binaryValues;
    
    public BinaryEventParams() {
        super(new HashMap());
        this.binaryValues = new HashMap<String, byte[]>();
    }
    
    @Override
    public Set<String> keys() {
        // The parent's key view is copied first, because a HashMap key view rejects additions and
        // the union must not alter either map.
        final Set set = new HashSet(super.keys());
        set.addAll(this.binaryValues.keySet());
        return set;
    }
}
