/*
 * Exposes a prioritized, log-tagged item's set of qualifiers together with its ordered list of
 * rule markers.
 */
package app.api2;

import app.rules2.RuleMarker;

import java.util.List;
import java.util.Set;

public abstract interface ComponentGroup extends Item2 {
    
    public abstract Set<Qualifier> getQualifiers();
    
    public abstract List<RuleMarker> getEntries();
}
