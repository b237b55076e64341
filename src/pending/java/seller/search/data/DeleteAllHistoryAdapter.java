package seller.search.data;

import config2.NavigationAction;
import config2.SharedStatement;

/**
 * Removes every history row whatever its source.
 */
public final class DeleteAllHistoryAdapter extends SharedStatement {
    public DeleteAllHistoryAdapter(NavigationAction database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM seller_search_history";
    }
}
