/*
 * Coroutine-style access to seller search history rows held as DraneToData. Each method takes a
 * Continuation and returns either its result or the suspension marker. The lookup and two of the
 * deletes key on sourceKey.
 */
package seller.search.data;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SearchHistoryDao {
    Object insert(DraneToData entry, Continuation<? super Unit> continuation);

    Object selectBySourceKey(String sourceKey, Continuation<? super List<DraneToData>> continuation);

    Object deleteBySourceAndText(String sourceKey, String searchText, Continuation<? super Unit> continuation);

    Object deleteById(String id, Continuation<? super Unit> continuation);

    Object deleteBySourceKey(String sourceKey, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

}
