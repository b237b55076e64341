/*
 * Records module impressions and clicks into a fragment-scoped ModuleViewViewModel, keyed by the
 * page name of the tracking definition found on the view or its nearest tagged ancestor. Each
 * method does nothing when no tracking definition is found. trackRecyclerView and trackView create
 * the module entry if needed, while trackClick only updates modules that already have one. A click
 * is therefore dropped unless one of the other two ran first for that page and module. Extra pairs
 * are merged into the entry or item extras, and later values replace earlier ones for the same
 * key.
 */
package analytics.modules;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ModuleTrackerImpl implements AnalyticsDispatcher {

    @Override
    public void trackClick(View view, ModuleId moduleId, ModuleProductId productId, Pair<String, ? extends Object>... vararg) {
        // Null means neither the view nor any ancestor carries a tracking tag, so nothing is
        // recorded.
        final ModulesViewEventDefinition tracker = PageViewTags.findTracker(view);
        if (tracker != null) {
            // Clicks are only recorded for modules that already have an entry
            final ModuleViewViewModel.ViewEntry moduleEntry = new ViewModelProvider(tracker.getFragment())
                    .get(ModuleViewViewModel.class)
                    .getOrCreatePage(tracker.getPageName())
                    .entries.get(moduleId);

            // getOrCreatePage may add an empty page, but a missing module entry is not created
            // here.
            if (moduleEntry != null) {
                final Map<ModuleProductId, ModuleViewViewModel.ItemState> itemStates = moduleEntry.itemStates;
                ModuleViewViewModel.ItemState state = itemStates.get(productId);
                if (state == null) {
                    state = new ModuleViewViewModel.ItemState(null);
                    itemStates.put(productId, state);
                }
                state.shown = true;
                // Each click overwrites the timestamp, so it holds the latest click time in epoch
                // milliseconds.
                state.timestamp = Instant.now().toEpochMilli();
                MapsKt.putAll(state.extras, vararg);
            }
        }
    }

    @Override
    public void trackRecyclerView(RecyclerView recyclerView, ModuleId moduleId, Pair... vararg) {
        final ModulesViewEventDefinition tracker = PageViewTags.findTracker(recyclerView);
        if (tracker != null) {
            // Unlike trackClick, this creates the module entry when absent, which lets later
            // clicks on the module be recorded.
            final ModuleViewViewModel.ViewEntry moduleEntry = new ViewModelProvider(tracker.getFragment())
                    .get(ModuleViewViewModel.class)
                    .getOrCreateEntry(tracker.getPageName(), moduleId);
            moduleEntry.shown = true;
            // Set only once, so repeated calls keep the time of the first one.
            if (moduleEntry.firstTimestamp == null) {
                moduleEntry.firstTimestamp = Instant.now().toEpochMilli();
            }
            MapsKt.putAll(moduleEntry.extras, vararg);
        }
    }

    @Override
    public void trackView(View view, ModuleId moduleId, String source, ArrayList collect, Pair... vararg) {
        final ModulesViewEventDefinition tracker = PageViewTags.findTracker(view);
        if (tracker != null) {
            final ModuleViewViewModel.ViewEntry moduleEntry = new ViewModelProvider(tracker.getFragment())
                    .get(ModuleViewViewModel.class)
                    .getOrCreateEntry(tracker.getPageName(), moduleId);

            final Long lastTimestamp = moduleEntry.lastTimestamp;
            // Only written while null, so it keeps the time of the first trackView call for this
            // entry.
            if (lastTimestamp == null) {
                moduleEntry.lastTimestamp = Instant.now().toEpochMilli();
            }
            // Overwritten on every call, so the entry keeps the most recent source.
            moduleEntry.source = source;
            // Each element must be a Pair of ModuleProductId and Map, otherwise the casts throw
            // ClassCastException.
            for (final Pair evt : (ArrayList<Pair>) collect) {
                final ModuleProductId productId = (ModuleProductId)evt.component1();
                final Map attributes = (Map)evt.component2();

                final Map<ModuleProductId, ModuleViewViewModel.ItemState> itemStates = moduleEntry.itemStates;
                ModuleViewViewModel.ItemState state = itemStates.get(productId);
                // Item states created here are not marked shown or stamped; only their extras are
                // merged.
                if (state == null) {
                    state = new ModuleViewViewModel.ItemState(null);
                    itemStates.put(productId, state);
                }
                state.extras.putAll(attributes);
            }
            MapsKt.putAll(moduleEntry.extras, vararg);
        }
    }
}
