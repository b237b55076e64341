package analytics.modules;

import app.viewmodel.ScopedViewModel;
import com.miroro.analytics.schema.PageEnum;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds tracking state per page: each page maps module ids to their entries,
 * and each entry maps product ids to item states.
 */
public final class ModuleViewViewModel extends ScopedViewModel {

    public final LinkedHashMap<PageEnum, PageState> pageStates = new LinkedHashMap<>();

    public ModuleViewViewModel() {
        super("ModuleViewViewModel");
    }

    public final PageState getOrCreatePage(PageEnum source) {
        // Retrieve the existing state for the given page from the pageStates map
        PageState pageState = pageStates.get(source);
        // If no state exists, create a new one and add it to pageStates
        if (pageState == null) {
            pageState = new PageState();
            pageStates.put(source, pageState);
        }
        return pageState;
    }

    public final ViewEntry getOrCreateEntry(PageEnum source, ModuleId moduleId) {
        final PageState page = getOrCreatePage(source);

        ViewEntry entry2 = page.entries.get(moduleId);
        if (entry2 == null) {
            entry2 = new ViewEntry(null);
            page.entries.put(moduleId, entry2);
        }
        return entry2;
    }

    public static final class PageState {
        public final LinkedHashMap<ModuleId, ViewEntry> entries = new LinkedHashMap<>();
    }

    public static final class ViewEntry {
        public boolean shown;
        public Long firstTimestamp;
        public Long lastTimestamp;
        public String source;
        public final Map<ModuleProductId, ItemState> itemStates = new LinkedHashMap<>();
        public final Map<String, Object> extras = new LinkedHashMap<>();

        public ViewEntry() {
            this(null);
        }

        public ViewEntry(Object marker) {
        }
    }

    public static final class ItemState {
        public boolean shown;
        public Long timestamp;
        public final Map<String, Object> extras = new LinkedHashMap<>();

        public ItemState() {
            this(null);
        }

        public ItemState(Object marker) {
        }
    }
}
