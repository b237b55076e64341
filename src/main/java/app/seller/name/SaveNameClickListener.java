/*
 * Saves an edited first and last name. It hides the keyboard and reads both fields, then refuses
 * while a save is running, closes the screen when nothing changed, or builds an updated Profile
 * and starts the update on the view model's coroutine scope. After that it watches the view
 * model's filters LiveData with a ResultHandler tied to the new profile, for the lifetime of the
 * fragment's view. The single ResultObserverAdapter kept in this listener is replaced on every
 * save click, so repeated clicks do not stack observers.
 */
package app.seller.name;

import auth.ui.handlers.EmailFormatter;

import com.miroro.android.seller.R;
import viewutil.KeyboardHelper;

import app.styledtext.StringsHelper;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import app.filter.DorleRelViewModel;
import app.filter.UpdateProfileCoroutine;
import app.seller.state2.SellerBaseViewModel;
import app.state5.Severity;
import textutil.ConcatHelper;

import com.miroro.glass.seller.account.ui.account.model.Profile;
import com.miroro.glass.seller.account.ui.editUserName.EditNameBaseFragment;
import com.miroro.glass.seller.account.ui.editUserName.EditNameBaseFragment.ResultObserverAdapter;
import com.miroro.glass.seller.account.ui.editUserName.EditNameBaseFragment.ResultHandler;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import living.design.widget.textfield.TextField;

public final class SaveNameClickListener implements View.OnClickListener {
    public final TextField firstNameField;
    public final TextField lastNameField;
    public final EditNameBaseFragment fragment;
    /**
     * Observer registered by the latest save, kept so the next click can remove it first.
     */
    private ResultObserverAdapter resultObserver;

    public SaveNameClickListener(TextField firstNameField, TextField lastNameField, EditNameBaseFragment fragment) {
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] properties = EditNameBaseFragment.bindingProperties;
        KeyboardHelper.hideKeyboard(view);
        String fieldValue1 = EmailFormatter.format(firstNameField);
        String fieldValue2 = EmailFormatter.format(lastNameField);
        EditNameBaseFragment fragment = this.fragment;
        boolean isSaving = fragment.isSaving();
        ViewModelLazy viewModelDelegate = fragment.viewModelDelegate;
        // A click while a save is in progress shows an error alert and changes nothing else.
        if (isSaving) {
            ((DorleRelViewModel) viewModelDelegate.getValue()).showAlert(StringsHelper.getString(R.string.save_name_click_alert), null, null, Severity.Error, false);
        } else {
            if (!fragment.getHasChanges()) {
                fragment.requireActivity().finish();
            } else {
                Profile currentProfile = fragment.getProfile();
                Profile profile;
                if (currentProfile != null) {
                    // The full name joins the two values with one space, so "A" and "B" give "A
                    // B"; every other field is copied from the current profile.
                    profile = new Profile(ConcatHelper.concat(fieldValue1, " ", fieldValue2),
                            fieldValue1, fieldValue2,
                            currentProfile.getPassword(),
                            currentProfile.getLoginId(),
                            currentProfile.getPhoneNo(),
                            currentProfile.getUrl(), currentProfile.getPartnerId(),
                            currentProfile.getRole());
                } else {
                    // With no loaded profile nothing is sent, but the result observer below is
                    // still registered, with a null profile.
                    profile = null;
                }
                if (profile != null) {
                    DorleRelViewModel viewModel = (DorleRelViewModel) viewModelDelegate.getValue();
                    // Loading is switched on before the coroutine starts on the view model's own
                    // scope and dispatcher, so the work is cancelled when the view model is
                    // cleared.
                    viewModel.onLoading(true);
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    UpdateProfileCoroutine updateProfile = new UpdateProfileCoroutine(fieldValue1, fieldValue2, viewModel);
                    BuildersKt.launch(scope, viewModel.getDispatcher(), kotlinx.coroutines.CoroutineStart.DEFAULT, updateProfile);
                }
                LiveData filters = ((DorleRelViewModel) viewModelDelegate.getValue()).filters;
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                ResultHandler handler = new ResultHandler(fragment, profile);
                if (resultObserver != null) {
                    filters.removeObserver(resultObserver);
                }
                resultObserver = new ResultObserverAdapter(handler);
                filters.observe(viewLifecycleOwner, resultObserver);
            }
        }
    }
}
