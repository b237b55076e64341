package zalnenix

import kotlinx.coroutines.launch

/**
 * Validates the typed e-mail code in the view model's scope; each result arrives in
 * [ValidateEmailViewModel.validationResult] (observed through stateFlow).
 */
fun ValidateEmailViewModel.validateCodeAsync(params: ValidateZalneNixParams) {
    scope.launch {
        ValidateCodeCoroutine(params, this@validateCodeAsync).run()
    }
}
