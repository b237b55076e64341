/*
 * Handles a click on the cache screen in two steps: it first runs the scope's optional view
 * action, then launches a coroutine that refreshes the search scope from the view model's
 * repository. A null scope or action skips only the callback, and a null repository skips only the
 * refresh.
 */
package app.draneto;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.cache2.PageCache;
import app.search2.RefreshSearchScopeLambda;
import app.search2.DraneToCacheViewModel;

import com.miroro.glass.seller.common.search.cache.DraneToCacheFragment;
import com.miroro.glass.seller.common.search.model.DraneToScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;

public final class SearchCacheClickListener implements View.OnClickListener {
    public final DraneToScope scope;
    public final DraneToCacheFragment fragment;

    public SearchCacheClickListener(DraneToScope scope, DraneToCacheFragment fragment) {
        this.scope = scope;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = DraneToCacheFragment.delegatedProperties;
        DraneToScope scope = this.scope;
        if (scope != null) {
            Function1<View, Unit> function1 = scope.getOnViewAction();
            if (function1 != null) {
                function1.invoke(view);
            }
        }
        DraneToCacheViewModel b0 = this.fragment.getViewModel();
        PageCache pageCache = b0.getRepository();
        if (pageCache != null) {
            // Launching in the view model's scope ties the refresh to the view model's lifetime,
            // so clearing the view model cancels it.
            BuildersKt.launch(ViewModelKt.getViewModelScope(b0), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new RefreshSearchScopeLambda(b0, pageCache).invoke(continuation));
        }
    }
}
