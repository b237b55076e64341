/*
 * Chooses one in-app priority message out of a set, or null for an empty set. It ranks first by
 * the bucket's natural order and then by enqueue time.
 */
package app.inappmessaging;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import app.message.FeatureType;
import app.message.InAppPriorityMessage;
import app.message.MessageSelector;

public final class PriorityMessageSelector implements MessageSelector {
    // Groups the messages by type, takes the lowest type and returns its earliest enqueued message.
    @Override
    public final InAppPriorityMessage select(Set<InAppPriorityMessage> set) {
        if (set.isEmpty()) {
            return null;
        }
        // The LinkedHashMap keeps buckets in the order the set first yields them, and that order
        // decides ties.
        Map messagesByType = new LinkedHashMap();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            FeatureType featureType = ((InAppPriorityMessage) next).getBucket();
            List list = (List) messagesByType.get(featureType);
            if (list == null) {
                list = new ArrayList();
                messagesByType.put(featureType, list);
            }
            list.add(next);
        }
        Iterator keyIterator = messagesByType.keySet().iterator();
        if (!keyIterator.hasNext()) {
            // This cannot happen, because a non-empty set puts at least one bucket in the map.
            throw new NoSuchElementException();
        }
        Comparable comparable = (Comparable) keyIterator.next();
        while (keyIterator.hasNext()) {
            Comparable comparable2 = (Comparable) keyIterator.next();
            // The strict comparison keeps the first-seen bucket when two buckets compare equal.
            if (comparable.compareTo(comparable2) > 0) {
                comparable = comparable2;
            }
        }
        // Example: take A@30, B@10 and A@20, with bucket A below B. They group as A=[30,20] and
        // B=[10]. A wins despite B's earlier time, and A@20 is returned.
        List<InAppPriorityMessage> messages = (List) messagesByType.get((FeatureType) comparable);
        InAppPriorityMessage inAppPriorityMessage = null;
        if (messages != null) {
            Iterator<InAppPriorityMessage> messageIterator = messages.iterator();
            if (messageIterator.hasNext()) {
                inAppPriorityMessage = messageIterator.next();
                if (messageIterator.hasNext()) {
                    InAppPriorityMessage current = inAppPriorityMessage;
                    long earliest = current.getEnqueuedTimestamp();
                    do {
                        InAppPriorityMessage candidate = messageIterator.next();
                        long timestamp = candidate.getEnqueuedTimestamp();
                        inAppPriorityMessage = current;
                        // Strict greater-than keeps the earlier-iterated message when timestamps
                        // are equal, so 50, 20, 20 returns the first message stamped 20.
                        if (earliest > timestamp) {
                            earliest = timestamp;
                            inAppPriorityMessage = candidate;
                        }
                        current = inAppPriorityMessage;
                    } while (messageIterator.hasNext());
                }
            }
        }
        return inAppPriorityMessage;
    }
}
