/*
 * Models three filter panel states as nested subclasses of an abstract base. The states are a
 * loaded panel with its options, detail items and callbacks, a selected top filter with its
 * callback, and a cleared filter. Consumers tell them apart by type. The states carry Function1
 * callbacks, so they carry behaviour as well as data. No subclass overrides equals, so two states
 * with the same field values are still unequal.
 */
package seller.common.state;

import com.miroro.glass.seller.common.filter.TopFilterInfo;
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDetailsTextWithEndImageItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import candidate.Candidate;

public abstract class DorleRelState {

    public static final class FilterPanelLoaded extends DorleRelState {

        public final List<Candidate> filterOptions;
        /**
         * The count is stored as given, and nothing here checks it against the size of
         * filterOptions.
         */
        public final int selectedCount;
        public final List<SellerCommonDetailsTextWithEndImageItem> detailItems;
        public final Function1<String, Unit> onDetailItemClick;
        public final String title;
        public final TopFilterInfo topFilter;
        public final Function1<String, Unit> onTopFilterChange;
        /**
         * The enabled flag is held alongside the callbacks, and nothing in this class stops the
         * callbacks from being invoked when it is false.
         */
        public final boolean isEnabled;

        public FilterPanelLoaded(List<Candidate> filterOptions,
                                 int selectedCount,
                                 List<SellerCommonDetailsTextWithEndImageItem> detailItems,
                                 Function1<String, Unit> onDetailItemClick,
                                 String title,
                                 TopFilterInfo topFilter,
                                 Function1<String, Unit> onTopFilterChange,
                                 boolean isEnabled) {
            this.filterOptions = filterOptions;
            this.selectedCount = selectedCount;
            this.detailItems = detailItems;
            this.onDetailItemClick = onDetailItemClick;
            this.title = title;
            this.topFilter = topFilter;
            this.onTopFilterChange = onTopFilterChange;
            this.isEnabled = isEnabled;
        }
    }

    public static final class FilterSelected extends DorleRelState {

        public final TopFilterInfo filterInfo;
        public final Function1<String, Unit> onFilterSelected;

        public FilterSelected(TopFilterInfo filterInfo, Function1<String, Unit> onFilterSelected) {
            this.filterInfo = filterInfo;
            this.onFilterSelected = onFilterSelected;
        }
    }

    public static final class FilterCleared extends DorleRelState {

        /**
         * Shared instance: the class has no fields, so one object can serve every cleared state.
         */
        public static final FilterCleared INSTANCE = new FilterCleared();
    }
}
