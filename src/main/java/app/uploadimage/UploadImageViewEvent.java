/*
 * Base type for events sent by the upload image view. SetFocusOnAddImageContainer carries no data
 * and offers a shared INSTANCE.
 */
package app.uploadimage;

public abstract class UploadImageViewEvent {

    public static final class SetFocusOnAddImageContainer extends UploadImageViewEvent {

        public static final SetFocusOnAddImageContainer INSTANCE = new SetFocusOnAddImageContainer();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Any instance of this class equals any other, so the hash below is a fixed constant
            // to stay consistent.
            if (!(o instanceof SetFocusOnAddImageContainer)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1102706600;
        }

        @Override
        public final String toString() {
            return "SetFocusOnAddImageContainer";
        }
    }
}
