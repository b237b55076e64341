package auth.stepup;

import com.miroro.glass.auth.domain.CountryCode;
import com.miroro.glass.auth.ui.mellero.data.SecondaryCTA;

import java.util.List;

import kotlin.Pair;

/**
 * State read to render a step-up verification screen; clearError is the one member that changes it
 * rather than reporting it.
 */
public interface StepUpState {
    CountryCode getCountryCode();

    List<CountryCode> getCountryCodes();

    String getTitle();

    String getMessage();

    boolean isPhoneRequired();

    boolean isEmailRequired();

    boolean isResendEnabled();

    boolean isOtpRequired();

    String getOtpHint();

    boolean isSubmitEnabled();

    String getPrimaryText();

    boolean isLoading();

    void clearError();

    String getErrorMessage();

    boolean isVisible();

    String getButtonLabel();

    boolean isCancellable();

    boolean isSecondaryVisible();

    boolean isCodeSent();

    boolean isFocusable();

    SecondaryCTA getSecondaryCta();

    boolean isAutoSubmit();

    boolean isSmsEnabled();

    boolean isRetryEnabled();

    boolean isLocked();

    boolean isVerified();

    Object configuration();

    /** The sign-in screen's logo top margin (a dimension resource), or null for the layout's own. */
    Integer getMarginTop();

    /** The sign-in screen's logo tint (a theme colour attribute), or null for none. */
    Integer getGravity();

    /** The sign-in screen's logo image, or null for the layout's own. */
    Integer getIconRes();

    /** The sign-in screen's logo width and height (dimension resources, or raw sizes), or null for the layout's own. */
    Pair<Integer, Integer> getRange();

    /** The sign-in screen's logo width as a multiple of its base width, or null for the layout's own. */
    Integer getTextSizeRes();
}
