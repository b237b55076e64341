/*
 * Static helpers that connect the design-system TextField and Alert widgets to watchers, key and
 * IME listeners, focus and screen-reader output. Most of them wrap a listener class from this
 * package. Alerts take a single path, from clearAlert to showAlert$default to showAlert, so
 * showing and clearing share the same visibility, link and keyboard handling. requestErrorFocus
 * combines HintAccessibilityDelegate and focusDelayed to move focus, and what is read out, to a
 * field that shows an error.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.listeners.DebouncedClickUtils;
import app.message.FeatureType;
import app.message.HighlightRequest;
import app.message.HighlightService;
import app.message.SnackbarMessageFactory;
import app.module3.ApiRegistry;
import app.styledtext.StringsHelper;
import auth.ui.handlers.EmailFormatter;
import com.miroro.android.seller.R;
import viewutil.EditTextExtensions;
import viewutil.KeyboardHelper;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import living.design.widget.Alert;
import living.design.widget.textfield.TextField;

public final class AccessibilityHelpers {
    public static final void addTextWatcher(TextField textField, TextWatcher textWatcher) {
        textField.getEditText().addTextChangedListener(textWatcher);
    }

    public static final String getText(TextField textField) {
        return EmailFormatter.format(textField);
    }

    @SuppressLint("VisibleForTests")
    public static final void showAlert(Alert alert, CharSequence charSequence, Alert.AlertType alertType, Function0<Unit> onClick, boolean clickable) {
        alert.setText(charSequence);
        alert.setAlertType(alertType);
        // Null or empty text sets GONE, so a cleared alert also gives up its space in the layout.
        alert.setVisibility(charSequence == null || charSequence.length() == 0 ? View.GONE : View.VISIBLE);
        TextView textView = alert.getTextView();
        MovementMethod method;
        // Text with clickable spans needs a link movement method to receive clicks
        if (charSequence instanceof Spannable && ((Spannable) charSequence).getSpans(0, charSequence.length(), ClickableSpan.class).length != 0) {
            // With clickable true, the whole text view also gets a debounced click listener that
            // runs onClick; a null onClick makes that click do nothing.
            if (clickable) {
                DebouncedClickUtils.setDebouncedClickListener(alert.getTextView(), new SwitchClickListener(onClick, 0));
            }
            method = new LinkMovementMethod();
        } else {
            // Plain text keeps the text view's current movement method, so one set for an earlier
            // linked message stays in place.
            method = alert.getTextView().getMovementMethod();
        }
        textView.setMovementMethod(method);
        KeyboardHelper.hideKeyboard(alert);
    }

    /**
     * Only bit 2 of mask is read, and when it is set alertType becomes ALERT_ERROR; no click
     * callback is passed, but clickable is true. Example: clearAlert passes 14 (binary 1110), so
     * the type is ALERT_ERROR and the null text hides the alert.
     */
    public static void showAlert$default(Alert alert, String str, Alert.AlertType alertType, int mask) {
        if ((mask & 2) != 0) {
            alertType = Alert.AlertType.ALERT_ERROR;
        }
        showAlert(alert, str, alertType, null, true);
    }

    public static final void announceMessage(View view, String str) {
        // The message goes to the HighlightService looked up in ApiRegistry and is also spoken
        // through the view.
        ApiRegistry.getPlatformApi(HighlightService.class).displayMessage(new HighlightRequest(null, FeatureType.FEATURE, new SnackbarMessageFactory(str, 0, null)));
        view.announceForAccessibility(str);
    }

    /**
     * Acts only when the field shows an error: the edit text's delegate then makes screen readers
     * read the label as its text and the error as its hint. The result is that of the immediate
     * requestFocus on the edit text; with delayed true, the TextField itself is also asked for
     * focus 300 ms later. With no error, nothing changes and false is returned.
     */
    public static final boolean requestErrorFocus(TextField textField, boolean delayed) {
        View editText = textField.getEditText();
        if (textField.getError() != null) {
            String label = String.valueOf(textField.getLabel());
            String error = String.valueOf(textField.getError());
            editText.setAccessibilityDelegate(new HintAccessibilityDelegate(label, error));
            if (delayed) {
                focusDelayed(textField);
            }
            return editText.requestFocus();
        }
        return false;
    }

    public static final void clearAlert(Alert alert) {
        showAlert$default(alert, null, null, 14);
    }

    public static final void setOnEnterListener(TextInputEditText textInputEditText, Function0 listener) {
        textInputEditText.setOnKeyListener(new EnterKeyListener(listener));
    }

    public static final void setOnDoneListener(TextField textField, Function0<Unit> listener) {
        EditTextExtensions.setOnImeDoneListener(textField.getEditText(), listener);
    }

    public static final void setOnNextActionListener(TextInputEditText textInputEditText, Function0 listener) {
        // The listener returns false, so the editor's own handling of the next action still runs
        // after the callback.
        textInputEditText.setOnEditorActionListener(new DoneActionListener(listener));
    }

    public static final void focusDelayed(View view) {
        // The request is dropped if the view has left its window by the time the 300 ms pass.
        view.postDelayed(new RequestFocusRunnable(view), 300L);
    }

    public static HintAccessibilityDelegate hintDelegate(String str) {
        return new HintAccessibilityDelegate(str, null);
    }

    /**
     * Each listed view is disabled while loading and enabled otherwise; the same announcement is
     * spoken in both cases, even for an empty list.
     */
    public static final void setLoading(View view, boolean loading, List<? extends View> list) {
        Iterator<? extends View> it = list.iterator();
        while (it.hasNext()) {
            it.next().setEnabled(!loading);
        }
        view.announceForAccessibility(StringsHelper.getString(R.string.accessibility_helpers_announcement));
    }

    public static final void setText(TextField textField, CharSequence charSequence) {
        textField.getEditText().setText(charSequence);
    }

    /**
     * Runs onFocus each time the seller leaves the field (it loses focus while its page shows): the
     * callers check or submit what was typed, so a field that takes focus, as a page focuses its
     * field at its start, runs nothing. A field that is hidden, or whose page is left or closes, loses
     * its focus too; that runs nothing either. A text input layout takes no focus itself, so the
     * listener goes on its edit text.
     */
    public static final void setOnFocusListener(View view, Function0<Unit> onFocus) {
        View target = view;
        if (view instanceof com.google.android.material.textfield.TextInputLayout) {
            EditText editText = ((com.google.android.material.textfield.TextInputLayout) view).getEditText();
            if (editText != null) {
                target = editText;
            }
        }
        target.setOnFocusChangeListener((field, hasFocus) -> {
            if (!hasFocus) {
                // A page that is left (paused, its view about to leave the window) loses its focus too;
                // checked once the focus has gone.
                field.post(() -> {
                    // FragmentManager.findFragment throws when the field is not inside a
                    // fragment's view, so this listener only works on fragment pages.
                    if (field.isShown() && !field.hasFocus() && FragmentManager.findFragment(field).isResumed()) {
                        onFocus.invoke();
                    }
                });
            }
        });
    }
}
