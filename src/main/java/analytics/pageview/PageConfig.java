/*
 * Page-tracking settings that a view holds under R.id.pageInfo and that PageViews finds by walking
 * up the view tree. They hold the page content, its fragment and context, providers for views and
 * params, and a callback taking page data and two param maps.
 */
package analytics.pageview;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.miroro.analytics.schema.ContextEnum;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class PageConfig {
    public final MetadataDecoder content;
    public final Fragment fragment;
    public final ContextEnum context;
    public final boolean isTracked;
    public final boolean isScreen;
    public final Function0<Set<View>> viewsProvider;
    public final Function0<Map<String, Object>> paramsProvider;
    public final Function0<Map<String, Object>> extraParamsProvider;
    public final Function3<AnalyticsPageData, Map<String, ? extends Object>, Map<String, ? extends Object>, Unit> onTrack;
    public final boolean isEnabled;

    public PageConfig(MetadataDecoder content, Fragment fragment, ContextEnum context, Function0 viewsProvider, Function0 paramsProvider, Function3<AnalyticsPageData, Map<String, ? extends Object>, Map<String, ? extends Object>, Unit> onTrack) {
        this.content = content;
        this.fragment = fragment;
        this.context = context;
        // This constructor leaves isTracked, isScreen and isEnabled false and extraParamsProvider
        // null; with isScreen false, PageViews.getPageParams returns an empty map for the config.
        this.isTracked = false;
        this.isScreen = false;
        this.viewsProvider = (Function0<Set<View>>) viewsProvider;
        this.paramsProvider = paramsProvider;
        this.extraParamsProvider = null;
        this.onTrack = onTrack;
        this.isEnabled = false;
    }
}
