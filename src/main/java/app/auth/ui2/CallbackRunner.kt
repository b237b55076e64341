package app.auth.ui2

import com.miroro.glass.auth.ui.signup.SignUpFormController
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import viewmodel.EmailOtpViewModel as SettingsViewModel

class CallbackRunner(
    private val target: Any,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        // Type 0 treats target as a SignUpFormController; any other type treats it as a
        // SettingsViewModel (the notification settings list) and launches its reload in its scope.
        when (type) {
            0 -> {
                (target as SignUpFormController).setupChangeButton()
            }
            else -> {
                val viewModel = target as SettingsViewModel
                viewModel.viewModelScope.launch {
                    viewModel.loadSettings()
                }
            }
        }
    }
}
