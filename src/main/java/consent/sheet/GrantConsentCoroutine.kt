/*
 * Marks the view model's request as consent given, notifies its callback if set, then sets
 * consentStatus to true, repeating ConsentViewModel.giveConsent.
 */
package consent.sheet

import app.filter2.ConsentState
import app.module3.ApiRegistry
import glass.platform.consent.api.ConsentApi

class GrantConsentCoroutine(
  private val viewModel: ConsentViewModel,
) {

  suspend operator fun invoke() {
    ApiRegistry.getPlatformApi(ConsentApi::class.java).showConsent(
      viewModel.consentRequest,
      ConsentState.GIVEN
    )

    viewModel.callback?.onGiveConsent()

    viewModel.consentStatus.value = true
  }

}
