package seller.search.data;

/**
 * Suspend-style methods: each may return the coroutine-suspended marker instead of a result.
 */
public interface SearchHistoryDao {
    Object insert(DraneToData entry, InsertContinuation continuation);

    Object selectBySourceKey(String sourceKey, SelectBySourceKeyContinuation continuation);

    Object deleteBySourceAndText(String sourceKey, String searchText, DeleteBySourceAndTextContinuation continuation);

    Object deleteById(String id, DeleteByIdContinuation continuation);

    Object deleteBySourceKey(String sourceKey, DeleteBySourceKeyContinuation continuation);

    Object deleteAll(DeleteAllContinuation continuation);

}
