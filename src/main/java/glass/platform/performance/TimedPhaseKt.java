/*
 * Converts a timed phase and, recursively, its sub-phases into insertion-ordered maps of name,
 * elapsed time, start offset and sub-phases, for use as event payloads.
 */
package glass.platform.performance;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TimedPhaseKt {
    public static final LinkedHashMap toMap(TimedPhase timedPhase, TimeStamp timeStamp) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("name", timedPhase.getName());
        linkedHashMap.put("elapsedTime", timedPhase.getElapsedMillis());
        long phaseStart = timedPhase.getStartTimeStamp().realTime;
        // With a null base stamp, the offset is the phase's absolute realTime; for example, a
        // phase at 1500 with a base of 1000 gives startTime 500.
        long baseTime = 0;
        if (timeStamp != null) {
            baseTime = timeStamp.realTime;
        }
        linkedHashMap.put("startTime", Long.valueOf(phaseStart - baseTime));
        List<TimedPhase> list = timedPhase.getSubPhases();
        // A null sub-phase list leaves out the subPhases key, and an empty list yields an empty
        // list. Sub-phases use the same base stamp, so all offsets share one origin.
        if (list != null) {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (TimedPhase subPhase : list) {
                arrayList.add(toMap(subPhase, timeStamp));
            }
            linkedHashMap.put("subPhases", arrayList);
        }
        return linkedHashMap;
    }
}
