/*
 * Looks up a localized message through StringsHelper, choosing it by the ordinal of the error
 * code.
 */
package password.validation;

import app.styledtext.StringsHelper;

import com.miroro.android.seller.R;
import glass.platform.data.validation.InputErrorCode;

/**
 * Maps each {@link InputErrorCode} to a localized error message.
 */
public final class InputErrorMessages {

    public final String messageFor(InputErrorCode code) {
        // The mapping follows enum declaration order, so reordering the InputErrorCode constants
        // changes which message each code gets; a null code throws NullPointerException here.
        switch (code.ordinal()) {
            case 0:  return StringsHelper.getString(R.string.input_error_messages_text);
            case 1:  return StringsHelper.getString(R.string.input_error_messages_text_3);
            case 2:  return StringsHelper.getString(R.string.input_error_messages_text_2);
            case 3:  return StringsHelper.getString(R.string.input_error_messages_text_4);
            // Ordinals 4 and above give an empty string.
            default: return "";
        }
    }
}
