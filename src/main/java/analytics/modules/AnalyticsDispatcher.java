package analytics.modules;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.module3.PlatformApi;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * Records module level click, list and view events for the page a view belongs to.
 */
public interface AnalyticsDispatcher extends PlatformApi {

    void trackClick(View view, ModuleId moduleId, ModuleProductId productId, Pair<String, ? extends Object>... vararg);

    void trackRecyclerView(RecyclerView recyclerView, ModuleId moduleId, Pair... vararg);

    void trackView(View view, ModuleId moduleId, String source, ArrayList collect, Pair... vararg);

}
