package links

/**
 * The web address that sign-in sends a customer to when the app can't serve them (an unsupported
 * country of residence opens it in the browser). A market registers its own through ApiRegistry;
 * without one, this default (the main site) is created and used.
 */
open class WebLinksApi {
    open fun url(): String = DEFAULT_URL

    companion object {
        const val DEFAULT_URL = "https://www.shop.example"
    }
}
