/*
 * Shows either a helper text or an error text below a Field, switching between them with a
 * cross-fade or instantly. Indicator views go into a horizontal row that is created lazily under
 * the field; ids 0 and 1 share a stacked frame, and any other id is appended to the row. State
 * codes are 0 for nothing, 1 for helper and 2 for error. currentState is what is on screen and
 * pendingState is the target. refreshState derives the target, and animateStateChange moves
 * currentState to it, at the end of the animation when one runs.
 */
package field.support;

import androidx.core.view.ViewCompat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.miroro.android.seller.R;
import living.design.themed.field.Field;

import theme.ThemeResources;

public final class HelperTextController {
    public ColorStateList helperTextColor;
    public final Context context;
    /**
     * Displayed mode: 0 none, 1 helper, 2 error; getTextViewForMode maps it to a view.
     */
    public int currentState;
    public CharSequence errorText;
    public boolean errorEnabled;
    public final Field field;
    public int helperState;
    public CharSequence helperText;
    public boolean helperEnabled;
    public AppCompatTextView helperView;
    /**
     * Target mode; it differs from currentState while a change is pending or animating.
     */
    public int pendingState;
    public int errorTextState;
    public AppCompatTextView errorView;
    public LinearLayout containerLayout;
    public FrameLayout textFrame;
    /**
     * Number of indicator views added and not removed; the row is hidden when it falls back to
     * zero.
     */
    public int childCount;
    public int errorViewState;
    public CharSequence placeholderText;

    public HelperTextController(Field field) {
        Context field_context = field.getContext();
        this.context = field_context;
        this.field = field;
    }

    public final void addIndicatorView(TextView indicatorView, int indicatorViewId) {
        // The row and frame are built once, on the first indicator added, and then reused.
        if (containerLayout == null && textFrame == null) {
            LinearLayout containerLayout = new LinearLayout(this.context);
            containerLayout.setOrientation(LinearLayout.HORIZONTAL);
            // Added to the field with -1 (match parent) width and -2 (wrap content) height.
            field.addView(containerLayout, -1, -2);

            textFrame = new FrameLayout(this.context);
            // Zero width with weight 1 makes the frame take all row width that the other
            // indicators leave.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            containerLayout.addView(textFrame, layoutParams);
            this.containerLayout = containerLayout;

            // The top padding is applied only when the field already has its edit text at this
            // point.
            if (field.getInternalEditText$living_design_3_5_release() != null) {
                // Top padding of the indicator row comes from a theme dimension attribute.
                int helperHeight =
                        ThemeResources.getDimensionPixelSize(this.context.getTheme(), R.attr.dropdownMenuEndIconDelegateRadiusLarge);
                ViewCompat.setPaddingRelative(
                        containerLayout,
                        0,
                        helperHeight,
                        0,
                        0);
            }
        }
        // Ids 0 and 1 overlap inside the frame, so helper and error can occupy the same spot and
        // fade into each other.
        if (indicatorViewId == 0
                || indicatorViewId == 1) {
            if (textFrame != null) {
                textFrame.setVisibility(View.VISIBLE);
            }
            if (textFrame != null) {
                textFrame.addView(indicatorView);
            }
        } else {
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (containerLayout != null) {
                containerLayout.addView(indicatorView, params);
            }
        }
        if (containerLayout != null) {
            containerLayout.setVisibility(View.VISIBLE);
        }
        // Counted for every add, whichever container received the view.
        childCount++;
    }

    public final boolean isHelperShown() {
        // Checks the target mode, not the displayed one, so it is already true while a helper is
        // fading in.
        return pendingState == 1
                && helperView != null
                && !TextUtils.isEmpty(helperText);
    }

    public final TextView getTextViewForMode(int mode) {
        switch (mode) {
            case 1:
                return helperView;
            case 2:
                return errorView;
            default:
                return null;
        }
    }

    public final void refreshState() {
        // This only runs from the helper mode: an enabled error with non-empty text moves the
        // target to 2, anything else to 0. From other modes the existing pendingState is used.
        if (currentState == 1) {
            pendingState = errorEnabled && !TextUtils.isEmpty(errorText)
                    ? 2
                    : 0;
        }
        int current = currentState;
        int pending = pendingState;
        // Passing null as the text means a helper view that shows any text counts as changed.
        boolean animate = this.needsTextUpdate(this.helperView, null);
        this.animateStateChange(current, pending, animate);
    }

    public final void removeIndicatorView(TextView indicatorView, int indicatorViewId) {
        LinearLayout containerLayout = this.containerLayout;
        if (containerLayout == null) {
            return;
        }
        if ((indicatorViewId == 0 || indicatorViewId == 1)
                && textFrame != null) {
            textFrame.removeView(indicatorView);
        } else {
            containerLayout.removeView(indicatorView);
        }
        childCount--;
        // When the last indicator goes, the row is hidden with GONE and takes no space.
        if (childCount == 0) {
            containerLayout.setVisibility(View.GONE);
        }
    }

    public final boolean needsTextUpdate(TextView outView, CharSequence text) {
        // The result is true only when the field is laid out and enabled and the mode changes, the
        // view is null or its text differs. Example: a laid-out, enabled field whose helper view
        // shows "Hint", checked against null, gives true.
        boolean stateChanged = pendingState != currentState;
        boolean outViewNull = outView == null;
        boolean textChanged = !outViewNull && !TextUtils.equals(outView.getText(), text);
        return ViewCompat.isLaidOut(field)
                && field.isEnabled()
                && (stateChanged || outViewNull || textChanged);
    }

    public final void animateStateChange(final int oldState, final int newState, boolean animate) {
        // Equal modes return early, so the field's background and box state are not refreshed
        // either.
        if (oldState == newState) {
            return;
        }
        if (animate) {
            AnimatorSet set = new AnimatorSet();
            // Mode 0 maps to null, so a change from or to nothing animates only one side.
            TextView helperOpacityAnimator = getTextViewForMode(oldState);
            TextView targetOpacityAnimator = getTextViewForMode(newState);
            set.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            if (targetOpacityAnimator != null) {
                                targetOpacityAnimator.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // currentState changes only when the fade finishes, so checks made
                            // during the animation still see the old mode.
                            currentState = newState;
                            if (helperOpacityAnimator != null) {
                                helperOpacityAnimator.setVisibility(View.GONE);

                                // Helper text is cleared once hidden, so a later isHelperShown or
                                // text comparison does not see stale text.
                                if (oldState == 1) {
                                    if (helperView != null) {
                                        helperView.setText(null);
                                    }
                                }
                            }
                            if (targetOpacityAnimator != null) {
                                // Resets the incoming view so a later change starts from a neutral
                                // translation and full opacity.
                                targetOpacityAnimator.setTranslationY(0f);
                                targetOpacityAnimator.setAlpha(1f);
                            }
                        }
                    });
            if (helperOpacityAnimator != null) {
                // The outgoing view fades from its current alpha to 0 while the incoming one goes
                // from 0 to 1; both play together.
                set.play(ObjectAnimator.ofFloat(helperOpacityAnimator, View.ALPHA, 0f));
            }
            if (targetOpacityAnimator != null) {
                set.play(ObjectAnimator.ofFloat(targetOpacityAnimator, View.ALPHA, 0f, 1f));
            }
            set.start();
        } else {
            // Without animation the views switch at once and currentState is updated before
            // returning.
            if (newState != 0) {
                TextView targetTextView = getTextViewForMode(newState);
                if (targetTextView != null) {
                    targetTextView.setVisibility(View.VISIBLE);
                    targetTextView.setAlpha(1f);
                }
            }
            if (oldState != 0) {
                TextView oldTextView = getTextViewForMode(oldState);
                if (oldTextView != null) {
                    oldTextView.setVisibility(View.GONE);
                    if (oldState == 1) {
                        oldTextView.setText(null);
                    }
                }
            }
            currentState = newState;
        }
        // These run right away, even when an animation is still in progress.
        field.updateEditTextBackground();
        field.updateTextInputBoxState();
    }
}
