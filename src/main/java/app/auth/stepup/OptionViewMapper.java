/*
 * Converts an OptionView, which may be null, into a ChoiceOption, with empty strings in place of
 * missing title and subtitle. The choice type, the password flag and auto-submit come from the
 * option's type, and auto-submit also needs the StepUpState flag from ApiRegistry. Action text
 * comes from StepUpLayoutState for the two OTP types, and otherwise from linkText or a string
 * resource.
 */
package app.auth.stepup;

import app.module3.ApiRegistry;
import app.styledtext.StringsHelper;

import auth.stepup.StepUpLayoutState;
import auth.stepup.StepUpState;

import com.miroro.android.seller.R;
import com.miroro.glass.auth.ui.mellero.data.OptionView;
import com.miroro.glass.auth.ui.views.component.models.ChoiceOption;

public final class OptionViewMapper {
    public static ChoiceOption toChoiceOption(OptionView optionView, String linkText) {
        String actionText;
        String title = optionView != null ? optionView.title : null;
        if (title == null) {
            title = "";
        }
        String subtitle = optionView != null ? optionView.subtitle : null;
        if (subtitle == null) {
            subtitle = "";
        }
        // Because of short-circuit evaluation, StepUpState is looked up only for PHONE_OTP
        // options; a null option gives false.
        boolean autoSubmit = (optionView != null ? optionView.type : null) == OptionView.OptionType.PHONE_OTP && ApiRegistry.get(StepUpState.class).isAutoSubmit();
        ChoiceOption.ChoiceType choiceType = ChoiceOption.ChoiceType.PASSWORD;
        OptionView.OptionType optionType = optionView != null ? optionView.type : null;
        if (optionType != null) {
            // This depends on OptionType declaration order: ordinal 0 gives EMAIL, ordinal 1 gives
            // PHONE, and any other gives PASSWORD, so reordering the enum changes the result. A
            // null type keeps the PASSWORD default.
            int ordinal = optionType.ordinal();
            if (ordinal == 0) {
                choiceType = ChoiceOption.ChoiceType.EMAIL;
            } else if (ordinal != 1) {
                choiceType = ChoiceOption.ChoiceType.PASSWORD;
            } else {
                choiceType = ChoiceOption.ChoiceType.PHONE;
            }
        }
        boolean isPassword = (optionView != null ? optionView.type : null) == OptionView.OptionType.PASSWORD;
        if ((optionView != null ? optionView.type : null) == OptionView.OptionType.PHONE_OTP || (optionView != null ? optionView.type : null) == OptionView.OptionType.EMAIL_OTP) {
            // OTP options always use the configured button text, falling back to the default resource
            Integer buttonTextRes = ApiRegistry.get(StepUpLayoutState.class).getDrawableRes();
            actionText = StringsHelper.getString(buttonTextRes != null ? buttonTextRes.intValue() : R.string.option_view_mapper_action_text);
        } else {
            // A null linkText falls back to a resource string; an empty but non-null linkText is
            // used as it is.
            actionText = linkText == null ? StringsHelper.getString(R.string.otp_auth_string2_2) : linkText;
        }
        return new ChoiceOption(title, subtitle, autoSubmit, choiceType, isPassword, actionText);
    }
}
