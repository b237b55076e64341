/*
 * Closed set of inventory screen states as nested subclasses of one abstract base. Failure, Idle,
 * Loading, Offline and Refreshing carry nothing and are shared through their instance fields,
 * while Delayed, Initial and Loaded are built per use and carry a delay, a flag or a page of
 * items.
 */
package seller.item.inventory;

import com.miroro.glass.seller.item.ui.inventory.model.NodesModalInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class InventoryUiState {

    public static final class Delayed extends InventoryUiState {
        public final long delay;

        public Delayed(long delay) {
            this.delay = delay;
        }
    }

    public static final class Failure extends InventoryUiState {
        public static final Failure instance = new Failure();
    }

    public static final class Idle extends InventoryUiState {
        public static final Idle instance = new Idle();
    }

    public static final class Initial extends InventoryUiState {
        public final boolean enabled;

        /**
         * enabled is always true; with no equals override, two Initial objects never compare
         * equal, unlike the shared singletons.
         */
        public Initial() {
            this.enabled = true;
        }
    }

    public static final class Loaded extends InventoryUiState {
        public final boolean hasMore;
        public final List<NodesModalInfo> items;

        /**
         * The list is stored by reference, not copied, so later changes made by the caller show
         * through this state.
         */
        public Loaded(ArrayList<NodesModalInfo> items, boolean hasMore) {
            this.items = items;
            this.hasMore = hasMore;
        }
    }

    public static final class Loading extends InventoryUiState {
        public static final Loading instance = new Loading();
    }

    public static final class Offline extends InventoryUiState {
        public static final Offline instance = new Offline();
    }

    public static final class Refreshing extends InventoryUiState {
        public static final Refreshing instance = new Refreshing();
    }
}
