package app.search;

import app.search.state.ScopeCache;
import app.search.state.SearchCacheDetails;
import com.miroro.glass.seller.common.search.model.DraneToScope;

/**
 * Exposes the scope, cached results and state of one search.
 */
public interface SearchStateHolder {
    DraneToScope getSearchScope();
    SearchCacheDetails getSearchResults();
    ScopeCache getSearchState();
}
