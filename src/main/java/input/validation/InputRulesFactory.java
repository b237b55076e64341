/*
 * Builds the validator for one input field kind, choosing its rule list by the field's ordinal and
 * pairing it with InputErrorMessages to turn failing codes into text. Name fields exclude the
 * characters < and > and bound the length; state and grade fields instead check the text against
 * allowed values read at call time from the ConfigSnapshot in ApiRegistry.
 */
package input.validation;

import app.module3.ApiRegistry;

import config2.ConfigSnapshot;

import glass.platform.data.validation.InputErrorCode;

import inputfield.InputField;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import validation.input.AllowedValuesValidator;
import validation.input.CharExclusionValidator;
import validation.input.LengthRangeValidator;
import validation.input.NotBlankValidator;
import validation.input.TextInputLayoutValidator;
import validation.input.ValidationRule;

public final class InputRulesFactory {

    /**
     * A fresh rule list and validator are built on every call, so the allowed state and grade
     * values reflect the config at the moment of the call.
     */
    public final static TextInputLayoutValidator rulesFor(InputField state) {
        List<ValidationRule> rules = null;

        // Cases are the ordinals of InputField
        switch (state.ordinal()) {
            // First name has no blank check and a minimum length of 0, so an empty first name
            // passes these rules.
            case 0:
                char[] invalidChars = "<>".toCharArray();
                rules = CollectionsKt.listOf(
                        new CharExclusionValidator(invalidChars, InputErrorCode.FIRST_NAME_INVALID),
                        new LengthRangeValidator(0, 100, InputErrorCode.FIRST_NAME_LENGTH)
                );
                break;
            case 1:
                rules = CollectionsKt.listOf(
                        new NotBlankValidator(InputErrorCode.LAST_NAME_EMPTY),
                        new CharExclusionValidator("<>".toCharArray(), InputErrorCode.LAST_NAME_INVALID),
                        new LengthRangeValidator(1, 100, InputErrorCode.LAST_NAME_LENGTH)
                );
                break;
            case 2:
                rules = CollectionsKt.listOf(
                        new NotBlankValidator(InputErrorCode.TEACHERS_NAME_EMPTY),
                        new CharExclusionValidator("<>".toCharArray(), InputErrorCode.TEACHERS_NAME_INVALID),
                        new LengthRangeValidator(1, 100, InputErrorCode.TEACHERS_NAME_LENGTH)
                );
                break;
            // Event name allows up to 150 characters, and both the blank and the character checks
            // report the generic INVALID code rather than field-specific ones.
            case 3:
                rules = CollectionsKt.listOf(
                        new NotBlankValidator(InputErrorCode.INVALID),
                        new LengthRangeValidator(1, 150, InputErrorCode.EVENT_NAME_LENGTH),
                        new CharExclusionValidator("<>".toCharArray(), InputErrorCode.INVALID)
                );
                break;
            case 4:
                ConfigSnapshot stateConfigSnapshot = ApiRegistry.getApi(ConfigSnapshot.class);
                Map<String, String> stateCodes = stateConfigSnapshot != null ? stateConfigSnapshot.getParams() : null;
                // State values are the keys of the config params map; with no ConfigSnapshot or no
                // params, null is passed to AllowedValuesValidator.
                List<String> states= stateCodes != null ? CollectionsKt.toList(stateCodes.keySet()) : null;
                rules = CollectionsKt.listOf(
                        new NotBlankValidator(InputErrorCode.STATE_INVALID),
                        new AllowedValuesValidator(
                                states,
                                InputErrorCode.STATE_INVALID
                        )
                );
                break;
            case 5:
                ConfigSnapshot gradeConfigSnapshot = ApiRegistry.getApi(ConfigSnapshot.class);
                // Grades come from getKeys instead of the params map, with the same null fallback
                // when no ConfigSnapshot is registered.
                List<String> grades = gradeConfigSnapshot != null ? gradeConfigSnapshot.getKeys() : null;
                rules = CollectionsKt.listOf(
                        new NotBlankValidator(InputErrorCode.GRADE_INVALID),
                        new AllowedValuesValidator(
                                grades,
                                InputErrorCode.GRADE_INVALID
                        )
                );
                break;
            // Every ordinal must have a case; a new InputField value without one
            // throws here.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return new TextInputLayoutValidator(rules, new InputErrorMessages());
    }
}
