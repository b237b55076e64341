package seller.search.data;

import config2.NavigationAction;
import config2.SharedStatement;

/**
 * The single placeholder receives the id to remove.
 */
public final class DeleteHistoryByIdAdapter extends SharedStatement {
    public DeleteHistoryByIdAdapter(NavigationAction database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM seller_search_history WHERE id = ? ";
    }
}
