/*
 * Defines the seller screen events as nested subclasses of one abstract base. The two events
 * without payload are kept as shared INSTANCE singletons with type-based equality. The others
 * carry a string or a list of Candidate payloads and keep Object's identity equality.
 */
package seller.events;

import java.util.ArrayList;
import java.util.List;

import candidate.Candidate;

public abstract class SellerEvent {

    public static final class AddOfferSuccess extends SellerEvent {
        /**
         * Callers can use this shared instance, but equals also accepts any other AddOfferSuccess,
         * so a freshly constructed one still compares equal.
         */
        public static final AddOfferSuccess INSTANCE = new AddOfferSuccess();

        public AddOfferSuccess() {
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof AddOfferSuccess);
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // A fixed constant keeps hashCode consistent with equals, because all instances are
            // equal to one another.
            return 1960877856;
        }

        @Override // java.lang.Object
        public final String toString() {
            return "SellerAddOfferSuccess";
        }
    }

    public static final class DiscardChange extends SellerEvent {
        public static final DiscardChange INSTANCE = new DiscardChange();

        public DiscardChange() {
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof DiscardChange);
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return 1757143156;
        }

        @Override // java.lang.Object
        public final String toString() {
            return "SellerDiscardChangeEvent";
        }
    }

    /**
     * Without an equals override, two ErrorMessage events with the same text are still unequal.
     */
    public static final class ErrorMessage extends SellerEvent {
        public final String message;

        public ErrorMessage(String message) {
            this.message = message;
        }
    }

    public static final class FilterQuery extends SellerEvent {
        public final String query;

        public FilterQuery(String query) {
            this.query = query;
        }
    }

    public static final class OffersLoaded extends SellerEvent {
        public final List<Candidate> offers;

        /**
         * The passed list is stored as-is with no copy, so later changes to that ArrayList show
         * through offers; the raw type lets it be assigned to List<Candidate> unchecked.
         */
        public OffersLoaded(ArrayList offers) {
            this.offers = offers;
        }
    }

    public static final class OffersRefreshed extends SellerEvent {
        public final List<Candidate> offers;

        public OffersRefreshed(ArrayList offers) {
            this.offers = offers;
        }
    }

    public static final class OffersWithMessage extends SellerEvent {
        public final List<Candidate> offers;
        public final String message;

        /**
         * Carries both the offer list, stored without copying, and a message in a single event.
         */
        public OffersWithMessage(ArrayList offers, String message) {
            this.offers = offers;
            this.message = message;
        }
    }

    public static final class ReplyText extends SellerEvent {
        public final String text;

        public ReplyText(String text) {
            this.text = text;
        }
    }

    /**
     * The product page link of the add-offer form was opened; message is the product id that the
     * screen tracks with the tap.
     */
    public static final class ViewOnWalmartClick extends SellerEvent {
        public final String message;

        public ViewOnWalmartClick(String message) {
            this.message = message;
        }
    }

    public static final class SearchQuery extends SellerEvent {
        public final String query;

        public SearchQuery(String query) {
            this.query = query;
        }
    }

    public SellerEvent() {
    }
}
