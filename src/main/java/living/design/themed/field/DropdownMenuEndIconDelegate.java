/*
 * Runs an exposed dropdown menu as the end icon of a Field: setUp builds the popup backgrounds,
 * installs the chevron icon and registers listeners, and reset removes those registrations. The
 * attach listener requires an AutoCompleteTextView and throws RuntimeException for any other edit
 * text; it wires the popup background and the touch, focus, dismiss and text listeners.
 * toggleDropdown flips dropdownOpen through setDropdownOpen, which runs the fade animation, and
 * then shows or dismisses the popup. A pending skipNextClick instead swallows a click that comes
 * within 300 ms of lastDismissTime. When the Field reports the DROPDOWN_MENU mode in an end-icon
 * change, the view listeners are detached again.
 */
package living.design.themed.field;

import androidx.core.view.ViewCompat;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.LinearInterpolator;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.miroro.android.seller.R;
import java.util.AbstractCollection;
import java.util.Arrays;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import theme.ThemeResources;

import app.tempo.reviews.ViewRunnable;

import field.support.DropdownAlphaListener;
import field.support.DropdownAnimationEndListener;
import field.support.DropdownDismissListener;
import field.support.DropdownEndIconFocusListener;
import field.support.DropdownPopupStateTask;
import field.support.DropdownToggleClickListener;
import field.support.DropdownTouchListener;
import field.support.EndIconClickDispatcher;
import field.support.EndIconDelegate;

public final class DropdownMenuEndIconDelegate extends EndIconDelegate {

    public final DropdownTextWatcher textWatcher;
    public final DropdownEndIconFocusListener focusChangeListener;
    public final DropdownEditTextAttachedListener attachedListener;
    @SuppressLint("ClickableViewAccessibility")
    public final DropdownEndIconChangedListener endIconChangedListener;
    public final DropdownToggleClickListener iconClickListener;

    /**
     * Popup state as this delegate tracks it; changed only through setDropdownOpen, which also
     * runs the fade animation.
     */
    public boolean dropdownOpen;
    public final AccessibilityManager accessibilityManager;
    public final ValueAnimator fadeOutAnimator;
    public final ValueAnimator fadeInAnimator;

    /**
     * Built in setUp: state_above_anchor maps to popupBackground, which has all four corners
     * rounded, and every other state maps to a shape with square top corners.
     */
    public StateListDrawable dropdownBackground;
    public MaterialShapeDrawable popupBackground;
    /**
     * Time of the last popup dismissal in epoch milliseconds; it starts at Long.MAX_VALUE so
     * toggleDropdown sees a negative elapsed time and drops skipNextClick until a real time is
     * stored.
     */
    public long lastDismissTime;
    public boolean skipNextClick;

    public DropdownMenuEndIconDelegate(Field field) {
        super(field);
        this.textWatcher = new DropdownTextWatcher(field);
        this.focusChangeListener = new DropdownEndIconFocusListener(this, field);
        this.attachedListener = new DropdownEditTextAttachedListener();
        this.endIconChangedListener = new DropdownEndIconChangedListener();
        this.iconClickListener = new DropdownToggleClickListener(this, field);
        this.lastDismissTime = Long.MAX_VALUE;

        // Looked up once here; afterTextChanged asks it on every edit whether touch exploration is
        // on.
        Object systemService = context.getSystemService("accessibility");
        this.accessibilityManager = (AccessibilityManager) systemService;

        // Fade-out runs from 1 to 0 over 50 ms and fade-in from 0 to 1 over 67 ms, both linear and
        // both feeding DropdownAlphaListener; Arrays.copyOf only copies the two-element array.
        ValueAnimator fadeOut = ValueAnimator.ofFloat(Arrays.copyOf(new float[]{1.0F, 0.0F}, 2));
        fadeOut.setInterpolator(new LinearInterpolator());
        fadeOut.setDuration(50L);
        fadeOut.addUpdateListener(new DropdownAlphaListener(this));
        this.fadeOutAnimator = fadeOut;

        ValueAnimator fadeIn = ValueAnimator.ofFloat(Arrays.copyOf(new float[]{0.0F, 1.0F}, 2));
        fadeIn.setInterpolator(new LinearInterpolator());
        fadeIn.setDuration(67L);
        fadeIn.addUpdateListener(new DropdownAlphaListener(this));
        this.fadeInAnimator = fadeIn;
    }

    /**
     * Undoes the Field registrations made in setUp by removing this delegate's click, attach and
     * icon-changed listeners, then gives the end icon view a new EndIconClickDispatcher and the
     * Field's long-click listener.
     */
    @Override
    public final void reset() {
        Field tlv = field;
        tlv.endIconClickListeners.remove(iconClickListener);
        tlv.getEndIconView$living_design_3_5_release().setOnClickListener(new EndIconClickDispatcher(tlv));
        Field.setIconOnLongClickListener(tlv.getEndIconView$living_design_3_5_release(), tlv.endIconOnLongClickListener);
        tlv.editTextAttachedListeners.remove(attachedListener);
        tlv.endIconChangedListeners.remove(endIconChangedListener);
    }

    @Override
    public final View.OnClickListener createEndIconClickListener() {
        return iconClickListener;
    }

    @Override
    public final void setUp() {
        Context context = this.context;
        Resources.Theme theme = context.getTheme();
        // Both values are read from theme attributes as pixel sizes; cornerStyle is passed on as
        // both the elevation and the vertical padding of each background.
        float radiusLarge = ThemeResources.getDimensionPixelSize(theme, R.attr.dropdownMenuEndIconDelegateRadiusLarge);
        int cornerStyle = ThemeResources.getDimensionPixelSize(theme, R.attr.dropdownMenuEndIconDelegateCornerStyle);

        // Example: with radiusLarge 8, popBackground has all four corners at 8, while
        // dropDownBackground has top corners at 0 and bottom corners at 8.
        MaterialShapeDrawable popBackground = createBoxBackground(radiusLarge, radiusLarge, cornerStyle, cornerStyle);
        MaterialShapeDrawable dropDownBackground = createBoxBackground(0.0F, radiusLarge, cornerStyle, cornerStyle);

        this.popupBackground = popBackground;
        StateListDrawable stateListDrawable = new StateListDrawable();
        this.dropdownBackground = stateListDrawable;
        // StateListDrawable picks the first entry whose state set matches, and the empty set added
        // next matches every state, so it must stay last to act as the fallback behind
        // state_above_anchor.
        stateListDrawable.addState(new int[]{android.R.attr.state_above_anchor}, popBackground);

        StateListDrawable state = this.dropdownBackground;
        state.addState(new int[0], dropDownBackground);

        Drawable chevronDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, ThemeResources.getResourceId(context.getTheme(), R.attr.dropdownMenuEndIcon));
        Field tlv = field;
        tlv.setEndIconDrawable(chevronDrawable);
        tlv.setEndIconContentDescription(tlv.getResources().getText(R.string.dropdown_menu_end_icon_text));
        tlv.endIconClickListeners.add(iconClickListener);
        tlv.getEndIconView$living_design_3_5_release().setOnClickListener(new EndIconClickDispatcher(tlv));
        Field.setIconOnLongClickListener(tlv.getEndIconView$living_design_3_5_release(), tlv.endIconOnLongClickListener);

        AbstractCollection editTextAttachedListeners = tlv.editTextAttachedListeners;
        DropdownEditTextAttachedListener attached = this.attachedListener;
        editTextAttachedListeners.add(attached);

        // When the Field already holds an edit text, the attach listener runs at once so that view
        // gets the same wiring; a non-AutoCompleteTextView then makes setUp itself throw.
        if (tlv.getInternalEditText$living_design_3_5_release() != null) {
            attached.onEditTextAttached(tlv);
        }
        tlv.endIconChangedListeners.add(endIconChangedListener);

        DropdownAnimationEndListener listener = new DropdownAnimationEndListener(this);
        this.fadeOutAnimator.addListener(listener);
    }

    /**
     * Popup background with the given top and bottom corner radii, the elevation overlay for the
     * given elevation, and the vertical padding above and below the list.
     */
    public final MaterialShapeDrawable createBoxBackground(float topRadius, float bottomRadius, float elevation, int verticalPadding) {
        // Rounded treatments on all four corners with absolute sizes: the top pair uses topRadius
        // and the bottom pair bottomRadius, while edges stay straight with the default
        // EdgeTreatment.
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopLeftCorner(new RoundedCornerTreatment())
                .setTopRightCorner(new RoundedCornerTreatment())
                .setBottomRightCorner(new RoundedCornerTreatment())
                .setBottomLeftCorner(new RoundedCornerTreatment())
                .setTopLeftCornerSize(new com.google.android.material.shape.AbsoluteCornerSize(topRadius))
                .setTopRightCornerSize(new com.google.android.material.shape.AbsoluteCornerSize(topRadius))
                .setBottomRightCornerSize(new com.google.android.material.shape.AbsoluteCornerSize(bottomRadius))
                .setBottomLeftCornerSize(new com.google.android.material.shape.AbsoluteCornerSize(bottomRadius))
                .setAllEdges(new EdgeTreatment())
                .build();
        // The elevation sets the overlay tint applied for the context's theme; padding is set only
        // above and below, and left and right stay 0.
        MaterialShapeDrawable drawable = MaterialShapeDrawable.createWithElevationOverlay(context, elevation);
        drawable.setShapeAppearanceModel(shapeAppearanceModel);
        drawable.setPadding(0, verticalPadding, 0, verticalPadding);
        return drawable;
    }

    /**
     * Does nothing when the state is unchanged, so repeated calls with the same value neither flip
     * the flag nor restart the animation; on a change it cancels any fade-in and starts the
     * fade-out.
     */
    public final void setDropdownOpen(boolean isOpen) {
        if (dropdownOpen != isOpen) {
            dropdownOpen = isOpen;
            fadeInAnimator.cancel();
            fadeOutAnimator.start();
        }
    }

    /**
     * Returns without action for a null view. Example: with skipNextClick set and a dismissal 120
     * ms ago, elapsed is 120, the flag survives, and this call only clears it. At 450 ms, or with
     * a negative elapsed time, the flag is cleared first and the click toggles the popup.
     */
    public final void toggleDropdown(AutoCompleteTextView autoCompleteTextView) {
        if (autoCompleteTextView == null) {
            return;
        }

        // The skip flag only applies within 300 ms of the last dismiss.
        long dropdownPopupActivatedAt = System.currentTimeMillis() - lastDismissTime;
        if (dropdownPopupActivatedAt < 0 || dropdownPopupActivatedAt > 300) {
            skipNextClick = false;
        }
        if (skipNextClick) {
            skipNextClick = false;
            return;
        }

        // The flag is flipped before the popup call, so the branch below follows the new state: a
        // closed popup becomes open and showDropDown runs.
        setDropdownOpen(!dropdownOpen);
        if (dropdownOpen) {
            autoCompleteTextView.showDropDown();
        } else {
            autoCompleteTextView.dismissDropDown();
        }
    }

    public final class DropdownTextWatcher implements TextWatcher {
        public final Field textInputLayout;

        public DropdownTextWatcher(Field textInputLayout) {
            this.textInputLayout = textInputLayout;
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            EditText internalEditText = textInputLayout.getInternalEditText$living_design_3_5_release();
            AutoCompleteTextView autoCompleteTextView;

            if (internalEditText instanceof AutoCompleteTextView) {
                autoCompleteTextView = (AutoCompleteTextView) internalEditText;
                // With touch exploration on, the popup of an editable field (one with a key
                // listener) is dismissed on each text change while its end icon lacks focus.
                if (accessibilityManager.isTouchExplorationEnabled()) {
                    Object keyListener;
                    if (autoCompleteTextView != null) {
                        keyListener = autoCompleteTextView.getKeyListener();
                    } else {
                        keyListener = null;
                    }
                    if (keyListener != null && !endIconView.hasFocus()) {
                        autoCompleteTextView.dismissDropDown();
                    }
                }
                // Posted rather than run inline, so DropdownPopupStateTask runs later from the
                // view's message queue, after this callback returns.
                autoCompleteTextView.post(new DropdownPopupStateTask(autoCompleteTextView, DropdownMenuEndIconDelegate.this));
                return;
            }
            // Reached for any other EditText type and for a null edit text, since instanceof is
            // false for null.
            throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
        }
    }

    public final class DropdownEditTextAttachedListener implements Field.EditTextAttachedListener {

        @Override
        public final void onEditTextAttached(Field tlv) {
            EditText internalEditText = tlv.getInternalEditText$living_design_3_5_release();
            AutoCompleteTextView autoCompleteTextView;

            if (internalEditText instanceof AutoCompleteTextView) {
                autoCompleteTextView = (AutoCompleteTextView) internalEditText;
                // popupBackground is assigned only in setUp, so setUp must run before this
                // listener fires for the popup to get its rounded shape.
                autoCompleteTextView.setDropDownBackgroundDrawable(popupBackground);
                autoCompleteTextView.setOnTouchListener(new DropdownTouchListener(autoCompleteTextView, DropdownMenuEndIconDelegate.this));
                autoCompleteTextView.setOnFocusChangeListener(focusChangeListener);
                autoCompleteTextView.setOnDismissListener(new DropdownDismissListener(DropdownMenuEndIconDelegate.this));
                autoCompleteTextView.setThreshold(0);
                // Removing before adding keeps a single registration of the watcher when the same
                // view is attached more than once.
                autoCompleteTextView.removeTextChangedListener(textWatcher);
                autoCompleteTextView.addTextChangedListener(textWatcher);
                tlv.setEndIconCheckable(true);

                // A view without a key listener accepts no key input; its end icon is then marked
                // IMPORTANT_FOR_ACCESSIBILITY_NO, which is the value 2.
                boolean keyListenerActive = autoCompleteTextView.getKeyListener() != null;
                if (!keyListenerActive) {
                    ViewCompat.setImportantForAccessibility(endIconView, 2);
                }
                tlv.setEndIconVisible(true);
                return;
            }
            throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
        }
    }

    /**
     * Detaches the view wiring when the Field reports the DROPDOWN_MENU mode in an end-icon
     * change; the cast throws ClassCastException for an edit text of another type, while a null
     * edit text just skips the block.
     */
    public final class DropdownEndIconChangedListener implements Field.OnEndIconChangedListener {

        @Override
        public final void onEndIconChanged(Field tlv, Field.EndIconMode endIconMode) {
            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) tlv.getInternalEditText$living_design_3_5_release();

            if (autoCompleteTextView != null && endIconMode == Field.EndIconMode.DROPDOWN_MENU) {
                autoCompleteTextView.post(new ViewRunnable(1, autoCompleteTextView, DropdownMenuEndIconDelegate.this));

                // The focus listener is cleared only if it is still this delegate's, which leaves
                // any listener set since then in place; touch and dismiss listeners are cleared
                // regardless.
                if (autoCompleteTextView.getOnFocusChangeListener() == focusChangeListener) {
                    autoCompleteTextView.setOnFocusChangeListener(null);
                }
                autoCompleteTextView.setOnTouchListener(null);
                autoCompleteTextView.setOnDismissListener(null);
            }
        }
    }

}
