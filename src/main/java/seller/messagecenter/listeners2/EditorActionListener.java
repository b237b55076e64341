/*
 * Handles the IME action on the compose screen's text field. On "done" it hides the keyboard,
 * marks the compose view model as loading and launches a coroutine that fetches order details for
 * the typed text. Any other action returns false, so the editor's default handling still runs.
 */
package seller.messagecenter.listeners2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.miroro.glass.seller.messagecenter.ui.composeMessage.SellerMessageComposeFragment;

import kotlin.reflect.KProperty;

import living.design.widget.textfield.TextField;

import seller.messagecenter.viewmodel.FetchOrderDetailsLambda;
import seller.messagecenter.viewmodel.OrderDetailsViewModel;

import viewutil.KeyboardHelper;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final View anchor;
    public final SellerMessageComposeFragment fragment;
    public final TextField textField;

    public EditorActionListener(View view, SellerMessageComposeFragment sellerMessageComposeFragment, TextField textField) {
        this.anchor = view;
        this.fragment = sellerMessageComposeFragment;
        this.textField = textField;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        KProperty<Object>[] kPropertyArr = SellerMessageComposeFragment.bindingProperties;
        SellerMessageComposeFragment fragment = this.fragment;
        TextField textField = this.textField;
        // 6 is the IME "done" action.
        if (i == 6) {
            // The keyboard is hidden through the anchor view given at construction, not through
            // the TextView that fired the action.
            KeyboardHelper.hideKeyboard(this.anchor);
            OrderDetailsViewModel composeViewModel = fragment.getComposeViewModel();
            // The text is read once, before the launch, so the coroutine works on this snapshot
            // even if the field changes afterwards.
            String textFieldString = String.valueOf(textField.getEditText().getText());
            // Loading is switched on before the fetch is launched, so the UI shows it before any
            // work starts.
            composeViewModel.onLoading(true);
            kotlinx.coroutines.BuildersKt.launch(composeViewModel.getScope(), composeViewModel.getDispatcher(), kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchOrderDetailsLambda(composeViewModel, textFieldString));
            // Returning true consumes the action, so the editor does not also apply its own done
            // behaviour.
            return true;
        }
        return false;
    }
}
