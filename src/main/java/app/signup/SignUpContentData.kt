/*
 * Holds untyped content for a sign-up page, with every property nullable and defaulting to null so
 * any subset can be built.
 */
package app.signup

import app.callbacks2.Refreshable
import app.tempo.ProviderSource
import app.tempo.TempoAssetsMetaDataConfig
import marker2.ContentModule

/**
 * As a data class, its equality, hashing and copy cover all sixteen properties, including the
 * private assets config.
 */
data class SignUpContentData(
    val pageLogo: Any? = null,
    val pageTitle: Any? = null,
    val primaryCTAGroup: Any? = null,
    val twoStepRegistrationContent: Any? = null,
    val alreadyHaveAccountNudge: Any? = null,
    val loginIdentifierHeader: Any? = null,
    val requiredInputFieldTitle: Any? = null,
    val inputFieldsList: Any? = null,
    val phoneAndEmailFieldInfoContent: Any? = null,
    val passwordFieldInfoContent: Any? = null,
    val passwordRequirementList: Any? = null,
    val marketingCheckbox: Any? = null,
    val legalLinkList: Any? = null,
    val successToastText: Any? = null,
    val tempoAnalyticsMetadata: Any? = null,
    private val tempoAssetsConfig: Any? = null
) : ContentModule, Refreshable, ProviderSource {
    /**
     * Returns null regardless of the stored tempoAssetsConfig.
     */
    override fun getProvider(): TempoAssetsMetaDataConfig? {
        return null;
    }

    /**
     * Throws NullPointerException on every call instead of returning.
     */
    override fun refresh() {
        throw NullPointerException()
    }
}
