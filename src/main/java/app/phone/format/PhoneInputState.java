package app.phone.format;

import com.miroro.glass.auth.domain.CountryCode;

import java.util.Map;

/**
 * Data for phone input
 */
public interface PhoneInputState {
    /**
     * Whether the current input is acceptable as a whole.
     */
    boolean isValid();

    /** Whether the login id field that takes both inputs, an email or a phone number, can be typed in. */
    boolean getBothInputsHint();

    /** Whether the phone number (numeric) input offers its country code picker. */
    boolean getNumericInputsHint();

    Map<CountryCode, PhoneInputField> getFieldsByCountry();

    CountryCode getCountryCode();

    PhoneInputField getPhoneField();
}
