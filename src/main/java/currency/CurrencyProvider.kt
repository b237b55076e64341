/*
 * Exposes the currency code for the app locale. The locale comes from AppInfo through ApiRegistry
 * and is resolved only once, on the first read.
 */
package currency

import android.icu.util.Currency
import app.module3.ApiRegistry
import appinfo.AppInfo
import app.appcomponent.AppComponent

class CurrencyProvider(appComponent: AppComponent) : CurrencyApi {
    val currencyCode: String by lazy { ApiRegistry.getApi(AppInfo::class.java).locale.let { Currency.getInstance(it).currencyCode } }
}
