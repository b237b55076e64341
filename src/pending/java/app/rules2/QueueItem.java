package app.rules2;

import java.util.List;
import java.util.Map;

/**
 * A queued unit carrying an id, a tag, its rules and the time it was enqueued.
 */
public interface QueueItem {
   public String getId();
   public   String getTag();
     public List<? extends RuleMarker> getRules();
     public   long getEnqueuedTimestamp();

     //Additional attributes associated with this [QueueItem]
     public   Map<String, Object> getAttributes();

}
