/*
 * Answers simple checks on login choice options: whether a choice view offers a given option type,
 * and whether an option is the phone choice.
 */
package com.miroro.glass.auth.ui.views.component.models;

public final class ChoiceOptionUtils {
    public static final boolean containsOptionType(LoginOptionChoiceView loginOptionChoiceView, ChoiceOption.ChoiceType choiceType) {
        // This is a linear scan that returns on the first matching type. An empty options list
        // gives false.
        for (ChoiceOption choiceOption : loginOptionChoiceView.options) {
            if (choiceOption.type == choiceType) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isPhoneOption(ChoiceOption choiceOption) {
        return choiceOption.type == ChoiceOption.ChoiceType.PHONE;
    }
}
