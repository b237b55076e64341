/*
 * Turns an input validation error into a localized message by the error code's enum ordinal,
 * sharing one string resource among several codes and returning an empty string for codes it does
 * not list.
 */
package input.validation;

import app.result.ApiError;

import app.styledtext.StringsHelper;

import com.miroro.android.seller.R;
import glass.platform.data.validation.InputErrorCode;

public final class InputErrorMessages {
    /**
     * err must be an InputErrorCode; any other ApiError fails the cast with ClassCastException.
     * The cases track ordinal positions, so reordering the enum changes which message each code
     * gets.
     */
    public String messageFor(ApiError err) {
        // Maps InputErrorCode ordinals to their message string resources
        switch (((InputErrorCode) err).ordinal()) {
            case 3:
                return StringsHelper.getString(R.string.input_error_messages_text_6);
            case 4:
            case 7:
                return StringsHelper.getString(R.string.input_error_messages_text_7);
            case 6:
            case 11:
            case 22:
                return StringsHelper.getString(R.string.input_error_messages_text_10);
            case 9:
            case 12:
                return StringsHelper.getString(R.string.input_error_messages_text_9);
            case 21:
            case 23:
                return StringsHelper.getString(R.string.input_error_messages_text_12);
            case 37:
                return StringsHelper.getString(R.string.input_error_messages_text_11);
            case 49:
                return StringsHelper.getString(R.string.input_error_messages_text_5);
            case 82:
                return StringsHelper.getString(R.string.input_error_messages_text_8);
            default:
                return "";
        }
    }
}
