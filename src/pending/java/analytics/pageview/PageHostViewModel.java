package analytics.pageview;

import androidx.lifecycle.J_2;

import app.viewmodel.ScopedViewModel;

/**
 * Holds observable page data and referrer state for a host.
 */
public final class PageHostViewModel extends ScopedViewModel {
    public final J_2<AnalyticsCurrentPage> pageData;
    public final J_2<PageReferrer> pageState;

    public PageHostViewModel() {
        // The string is the scope name passed to the base view model.
        super("PageHostViewModel");
        this.pageData = new J_2<>();
        this.pageState = new J_2<>();
    }
}
