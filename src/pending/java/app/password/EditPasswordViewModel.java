package app.password;

import androidx.lifecycle.I_2;
import androidx.lifecycle.J_2;

import java.util.List;

import kotlinx.coroutines.Y_2;

import seller.password.update.SellerPasswordUpdateResult;

import rules.RuleItem;

import app.seller.state2.SellerBaseViewModel;

/**
 * Holds the password update result and the list of rule errors for the edit-password screen.
 */
public final class EditPasswordViewModel extends SellerBaseViewModel {
    public final I_2<SellerPasswordUpdateResult> state = new I_2<>();
    /**
     * Refers to the same object as state.
     */
    public final I_2 observableState = state;
    public final J_2<List<RuleItem>> errors = new J_2<>();

    public EditPasswordViewModel() {
        super("EditPasswordViewModel", Y_2.c);
    }
}
