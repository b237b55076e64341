package app.wfs;

import com.miroro.glass.seller.wfs.model.MideLorInventoryItem;

/**
 * Two outcomes: Success carries a MideLorInventoryItem, and Failure carries nothing and exists as
 * one shared instance.
 */
public abstract class QuateMexState {
    /**
     * Success does not override equals, so two successes with the same item are still unequal.
     */
    public static final class Success extends QuateMexState {
        public final MideLorInventoryItem item;

        public Success(MideLorInventoryItem mideLorInventoryItem) {
            this.item = mideLorInventoryItem;
        }
    }

    public static final class Failure extends QuateMexState {
        public static final Failure INSTANCE = new Failure();

        /**
         * Any Failure equals any other, which agrees with the constant hash code below.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Failure;
        }

        @Override
        public final int hashCode() {
            return -228599841;
        }

        @Override
        public final String toString() {
            return "MideLorInventoryGetDetailsFailure";
        }

    }
}
