package viewmodel

import androidx.lifecycle.ViewModel

/**
 * Base of the app's plain view models; it adds nothing to ViewModel itself.
 */
abstract class BaseViewModel : ViewModel()
