/*
 * View model holding observable current page data and page referrer for a page host; both hold no
 * value until set.
 */
package analytics.pageview;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.ScopedViewModel;

public final class PageHostViewModel extends ScopedViewModel {
    public final MutableLiveData<AnalyticsCurrentPage> pageData;
    public final MutableLiveData<PageReferrer> pageState;

    public PageHostViewModel() {
        super("PageHostViewModel");
        this.pageData = new MutableLiveData<>();
        this.pageState = new MutableLiveData<>();
    }
}
