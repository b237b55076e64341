package auth.stepup;

import kotlin.Pair;

/**
 * Layout values for a step-up screen; boxed Integer getters can return null where int getters
 * always give a value.
 */
public interface StepUpLayoutState {
    Integer getMinLength();

    Integer getMaxLength();

    String getTitleText();

    String getBodyText();

    int getPaddingStart();

    int getPaddingEnd();

    Integer getIconRes();

    /** The title string of the reset-options screen, or null for its default title. */
    Integer getTitleRes();

    /** The reset-options description when only e-mail is offered, or null for its default text. */
    Integer getEmailOnlyDescriptionRes();

    Integer getTextColorRes();

    String getLabel();

    Pair<Integer, Integer> getRange();

    int getGravity();

    int getMarginTop();

    int getMarginBottom();

    Integer getTextSizeRes();

    Integer getStyleRes();

    Integer getWidthRes();

    String getTag();

    Integer getHeightRes();

    String getHint();

    int getElevation();

    String getContentDescription();

    int getMaxLines();

    String getAnnotation();

    Integer getDrawableRes();

    String getSubtext();

    /** Whether the screen's header line (the privacy text on the sign-in screen) is shown. */
    boolean isPrimaryEnabled();
}
