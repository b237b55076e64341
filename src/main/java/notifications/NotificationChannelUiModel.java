/*
 * Value holder pairing two ints, title and description, with equality, hashing and a text form
 * built from both fields.
 */
package notifications;

import app.auth.compromised.BundleArgsChecker;

public final class NotificationChannelUiModel {
    public final int description;
    public final int title;

    public NotificationChannelUiModel(int title, int description) {
        this.title = title;
        this.description = description;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationChannelUiModel)) {
            return false;
        }
        NotificationChannelUiModel notificationChannelUiModel = (NotificationChannelUiModel) obj;
        if (this.title == notificationChannelUiModel.title && this.description == notificationChannelUiModel.description) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The hash is 31 * title + description, consistent with equals; for title 2 and
        // description 3 it is 65.
        return Integer.hashCode(this.description) + (Integer.hashCode(this.title) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("NotificationChannelUiModel(title=");
        builder.append(this.title);
        builder.append(", desc=");
        // The description value and the closing bracket are handed to the helper, which finishes
        // the text begun with the title.
        return BundleArgsChecker.appendIntAndString(")", this.description, builder);
    }
}
