package seller.search.data;

import config2.NavigationAction;
import config2.SharedStatement;

/**
 * The placeholders are ordered: sourceKey binds first, then searchText.
 */
public final class DeleteHistoryBySourceAndTextAdapter extends SharedStatement {
    public DeleteHistoryBySourceAndTextAdapter(NavigationAction database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM seller_search_history WHERE sourceKey = ? AND searchText = ?";
    }
}
