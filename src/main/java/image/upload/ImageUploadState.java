/*
 * States of an image upload screen. Labels holds label texts plus a callback that takes an
 * Integer, Message2 holds a single message, and Images holds a list of Candidate entries. Each
 * subclass keeps the list or value it is given rather than a copy.
 */
package image.upload;

import java.util.ArrayList;
import java.util.List;

import app.fenbenex.details.SellerLambdaHandler;
import candidate.Candidate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ImageUploadState {

    public static final class Labels extends ImageUploadState {
        public final List<String> labels;
        /**
         * Assigned by the constructor from the selection handler.
         */
        public Function1<Integer, Unit> onSelected;

        // The handler argument is stored as the selection callback.
        public Labels(ArrayList labels, SellerLambdaHandler onSelected) {
            super();
            this.labels = labels;
            // Unchecked cast: a handler that does not implement Function1 fails here with
            // ClassCastException.
            this.onSelected = (Function1) onSelected;
        }
    }

    public static final class Message2 extends ImageUploadState {
        public final String message;

        public Message2(String message) {
            this.message = message;
        }
    }

    public static final class Images extends ImageUploadState {
        public final List<Candidate> images;

        public Images(ArrayList images) {
            super();
            this.images = images;
        }
    }
}
