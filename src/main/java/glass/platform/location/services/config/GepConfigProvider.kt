/*
 * Exposes whether GEP is enabled and its tenant country codes.
 */
package glass.platform.location.services.config

interface GepConfigProvider {
    val isGEPEnabled: Boolean
    val gepTenantCountryCodes: List<String>
}
