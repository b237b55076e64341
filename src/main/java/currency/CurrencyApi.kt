package currency

/**
 * The app's currency API, which UnitModule registers (as CurrencyService) with CurrencyProvider
 * behind it.
 */
interface CurrencyApi
