package country;

import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.miroro.glass.ui.shared.country.CountryPhone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Interface that manages the observation of [EditText] changes.
 */
public interface CountryPhoneInput {

    /**
     * The watcher is nullable so it can be detached, which lets callers swap watchers without
     * stacking them on the input.
     */
    void setPhoneWatcher(@Nullable TextWatcher value);

    TextWatcher getPhoneWatcher();

    /**
     * Returns the Input [EditText] Component
     */
    EditText getInputText();

    @Nullable
    CountryPhone getCountryPhone();

    /**
     * Null clears the selected country; implementations decide how the prefix renders without one.
     */
    void setCountryPhone(@Nullable CountryPhone value);

    /**
     * This listener is invoked when the user is click on the prefix value of [this]
     * Can be used to trigger the display of the country bottom sheet
     */
    void setOnPrefixTextClick(@Nullable Function1<? super CountryPhone, Unit> value);
}
