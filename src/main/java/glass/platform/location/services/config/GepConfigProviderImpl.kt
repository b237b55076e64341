/*
 * Backs both GepConfigProvider properties with preference delegates, so each property read goes
 * through its delegate; the flag defaults to false and the country-code list defaults to empty.
 */
package glass.platform.location.services.config

import app.config.api.booleanPreference
import app.config.api.stringListPreference

class GepConfigProviderImpl : GepConfigProvider {
    private val gepEnabledPref = booleanPreference("gep.enabled", false)
    private val gepTenantCountryCodesPref = stringListPreference("gep.tenantCountryCodes", emptyList())
    
    override val isGEPEnabled: Boolean by gepEnabledPref
    override val gepTenantCountryCodes: List<String> by gepTenantCountryCodesPref
}
