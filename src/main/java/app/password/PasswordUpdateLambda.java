package app.password;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of the edit-password submit button: sends the change and posts its result to the
 * view model (see PasswordUpdateKt.updatePassword).
 */
public final class PasswordUpdateLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String currentPassword;
    public final String newPassword;
    public final EditPasswordViewModel viewModel;

    public PasswordUpdateLambda(String currentPassword, String newPassword, EditPasswordViewModel viewModel) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return PasswordUpdateKt.updatePassword(this.currentPassword, this.newPassword, this.viewModel, continuation);
    }
}
