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

    Map<CountryCode, PhoneInputField> getFieldsByCountry();

    CountryCode getCountryCode();

    PhoneInputField getPhoneField();
}
