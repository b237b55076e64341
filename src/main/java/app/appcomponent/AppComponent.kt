package app.appcomponent

/**
 * The app-level component that ServiceRegistry creates and hands to UnitModule, which passes it on
 * to CurrencyProvider. Its callers read no member of it; it only names the component they share.
 */
class AppComponent
