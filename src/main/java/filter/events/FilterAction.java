/*
 * Models three actions as subclasses. FilterChanged carries a TopFilterInfo and a query callback,
 * ItemSelected carries the chosen list item, and Reset carries nothing. Every payload field is
 * final and is set once in its constructor.
 */
package filter.events;

import com.miroro.glass.seller.common.filter.TopFilterInfo;
import com.miroro.glass.seller.common.shared.ui.listItem.model.CommonItemOfListInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class FilterAction {

    public static final class FilterChanged extends FilterAction {
        public final TopFilterInfo              filter;
        /**
         * Receives a query string and returns Unit, so it yields no value.
         */
        public final Function1<String, Unit>    onQueryChanged;

        public FilterChanged(TopFilterInfo filter, Function1<String, Unit> onQueryChanged) {
            this.filter         = filter;
            this.onQueryChanged = onQueryChanged;
        }
    }

    public static final class ItemSelected extends FilterAction {
        public final CommonItemOfListInfo item;
        public ItemSelected(CommonItemOfListInfo item) { this.item = item; }
    }

    public static final class Reset extends FilterAction {}
}
