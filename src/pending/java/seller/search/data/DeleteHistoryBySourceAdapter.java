package seller.search.data;

import config2.NavigationAction;
import config2.SharedStatement;

/**
 * Removes every history row for one source key.
 */
public final class DeleteHistoryBySourceAdapter extends SharedStatement {
    public DeleteHistoryBySourceAdapter(NavigationAction database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM seller_search_history WHERE sourceKey = ?";
    }
}
