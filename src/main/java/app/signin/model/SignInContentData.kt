/*
 * Holds the optional content pieces of a sign-in page and refreshes them together as one module.
 */
package app.signin.model

import app.callbacks2.Refreshable
import marker2.ContentModule
import app.tempo.ProviderSource
import app.tempo.TempoAssetsMetaDataConfig
import app.tempo.TempoAssetsMetaDataConfig as TempoAssetsConfig
import app.assist.BaseMetaDataConfig as TempoAnalyticsMetadata

/**
 * SignIn content data
 */
data class SignInContentData (
  val pageLogo: WrapperData? = null,
  val pageTitle: TextData? = null,
  val primaryCTAGroup: CTAGroupData? = null,
  val signInBodyText: TextData? = null,
  val loginIdInputField: TextInputData = TextInputData(),
  val consentCheckbox: CTAGroupData? = null,
  val legalTermsText: TextData? = null,
  val successToastText: TextData? = null,
  val tempoAnalyticsMetadata: TempoAnalyticsMetadata? = null,
  val tempoAssetsConfig: TempoAssetsConfig? = null,
): ContentModule, Refreshable, ProviderSource {

  /**
   * Always reports no provider.
   */
  override fun getProvider(): TempoAssetsMetaDataConfig? = null

  /**
   * Refreshes each content piece that is present and skips absent ones; the two tempo metadata
   * fields are never refreshed.
   */
  override fun refresh() {
    pageLogo?.refresh()
    pageTitle?.refresh()
    primaryCTAGroup?.refresh()
    signInBodyText?.refresh()
    // No safe call is needed here because the login field defaults to an empty TextInputData and
    // can never be null.
    loginIdInputField.refresh()
    consentCheckbox?.refresh()
    legalTermsText?.refresh()
    successToastText?.refresh()
  }
}
