/*
 * Runs a password visibility toggle as the end icon of a Field: setUp installs the icon, its
 * description and listeners, and reset removes them. The attach listener makes the icon visible
 * and checkable and masks password-type input. It also registers a text watcher that, before each
 * edit, marks the icon checked exactly when the text is not masked. When the Field reports the
 * PASSWORD_TOGGLE mode in an end-icon change, the text is masked again and a TextWatcherRemover
 * task is posted.
 */
package living.design.themed.field;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.miroro.android.seller.R;
import java.util.AbstractCollection;

import theme.ThemeResources;

import field.support.EndIconClickDispatcher;
import field.support.EndIconDelegate;
import field.support.PasswordInputKt;
import field.support.PasswordToggleClickListener;
import field.support.TextWatcherRemover;

public final class PasswordToggleEndIconDelegate extends EndIconDelegate {

    public final PasswordTextWatcher passwordTextWatcher;
    public final PasswordEditTextAttachedListener editTextAttachedListener;
    public final PasswordEndIconChangedListener endIconChangedListener;
    public final PasswordToggleClickListener iconClickListener;

    /**
     * Input type read from the edit text at attach time, or 0 when there is none.
     */
    public int savedInputType;

    public PasswordToggleEndIconDelegate(Field field) {
        super(field);
        this.passwordTextWatcher = new PasswordTextWatcher();
        this.editTextAttachedListener = new PasswordEditTextAttachedListener();
        this.endIconChangedListener = new PasswordEndIconChangedListener();
        this.iconClickListener = new PasswordToggleClickListener(field, this);
    }

    /**
     * Reverses setUp: drops the click, attach and icon-changed listeners and gives the end icon
     * view a new EndIconClickDispatcher plus the Field's long-click listener.
     */
    @Override
    public final void reset() {
        Field tlv = field;
        tlv.endIconClickListeners.remove(iconClickListener);
        tlv.getEndIconView$living_design_3_5_release().setOnClickListener(
                new EndIconClickDispatcher(tlv)
        );
        Field.setIconOnLongClickListener(tlv.getEndIconView$living_design_3_5_release(), tlv.endIconOnLongClickListener);

        tlv.editTextAttachedListeners.remove(editTextAttachedListener);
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
        Drawable highlightDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(
                context, ThemeResources.getResourceId(theme, R.attr.passwordToggleEndIcon)
        );
        Field tlv = field;
        tlv.setEndIconDrawable(highlightDrawable);
        tlv.setEndIconContentDescription(tlv.getResources().getText(R.string.password_toggle_end_icon_text));
        tlv.endIconClickListeners.add(iconClickListener);
        tlv.getEndIconView$living_design_3_5_release().setOnClickListener(
                new EndIconClickDispatcher(tlv)
        );
        Field.setIconOnLongClickListener(tlv.getEndIconView$living_design_3_5_release(), tlv.endIconOnLongClickListener);

        AbstractCollection collection = tlv.editTextAttachedListeners;
        PasswordEditTextAttachedListener editTextListener = editTextAttachedListener;
        collection.add(editTextListener);

        // An edit text the Field already holds is wired at once through the same listener; with
        // none yet, only the registration above is made.
        if (tlv.getInternalEditText$living_design_3_5_release() != null) {
            editTextListener.onEditTextAttached(tlv);
        }
        tlv.endIconChangedListeners.add(endIconChangedListener);
    }

    /**
     * True only when the Field's edit text uses a PasswordTransformationMethod, subclasses
     * included; with no edit text it returns false, so the icon shows as checked.
     */
    public final boolean isPasswordTransformed() {
        EditText editText = field.getInternalEditText$living_design_3_5_release();
        if (editText != null) {
            TransformationMethod transformationMethod = editText.getTransformationMethod();
            return transformationMethod instanceof PasswordTransformationMethod;
        }
        return false;
    }

    public final class PasswordEditTextAttachedListener implements Field.EditTextAttachedListener {

        @Override
        public final void onEditTextAttached(Field tlv) {
            EditText editText = tlv.getInternalEditText$living_design_3_5_release();
            tlv.setEndIconVisible(true);
            tlv.setEndIconCheckable(true);

            // Checked means the text is shown unmasked, so the icon state is the inverse of
            // isPasswordTransformed.
            endIconView.setChecked(!isPasswordTransformed());

            PasswordTextWatcher textWatcher = passwordTextWatcher;
            if (editText != null) {
                // Remove-then-add keeps one watcher registration across repeated attaches; both
                // steps are skipped when there is no edit text.
                editText.removeTextChangedListener(textWatcher);
            }
            if (editText != null) {
                editText.addTextChangedListener(textWatcher);
            }

            savedInputType = editText != null ? editText.getInputType() : 0;

            Field textInputLayout = field;
            EditText textLayoutEditText = textInputLayout.getInternalEditText$living_design_3_5_release();
            // Masking is forced only when PasswordInputKt judges the input type to be a password
            // type; other input types keep their current transformation.
            if (textLayoutEditText != null && PasswordInputKt.isPasswordInputType(textLayoutEditText)) {
                textLayoutEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }

    public final class PasswordEndIconChangedListener implements Field.OnEndIconChangedListener {

        @Override
        public final void onEndIconChanged(Field tlv, Field.EndIconMode endIconMode) {
            EditText editText = tlv.getInternalEditText$living_design_3_5_release();
            // Acts only for PASSWORD_TOGGLE and a non-null edit text: it restores masking at once
            // and posts the TextWatcherRemover task to run later from the view's queue.
            if (editText != null && endIconMode == Field.EndIconMode.PASSWORD_TOGGLE) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                editText.post(new TextWatcherRemover(editText, PasswordToggleEndIconDelegate.this));
            }
        }
    }

    /**
     * Only beforeTextChanged acts, resyncing the icon's checked state with the current
     * transformation before each edit.
     */
    public final class PasswordTextWatcher implements TextWatcher {

        @Override
        public final void afterTextChanged(Editable editable) {
            // No-op
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            endIconView.setChecked(!isPasswordTransformed());
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // No-op
        }
    }
}
