package app.password;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlinx.coroutines.Dispatchers;

import seller.password.update.SellerPasswordUpdateResult;

import rules.RuleItem;

import app.seller.state2.SellerBaseViewModel;

/**
 * View model for the edit-password screen. The state field holds the password update result, and
 * observableState is the same object exposed under another name. The errors field holds the list
 * of RuleItem values to show. The base class is given this class name and the IO dispatcher.
 */
public final class EditPasswordViewModel extends SellerBaseViewModel {
    public final MutableLiveData<SellerPasswordUpdateResult> state = new MutableLiveData<>();
    public final MutableLiveData observableState = state;
    public final MutableLiveData<List<RuleItem>> errors = new MutableLiveData<>();

    public EditPasswordViewModel() {
        super("EditPasswordViewModel", Dispatchers.getIO());
    }
}
