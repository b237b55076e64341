package app.signin.model

import app.callbacks2.Refreshable

/**
 * A wrapped element of the sign-in page's Tempo content ([SignInContentData]: the page logo). The
 * content refreshes it with the rest of the page; it holds nothing that is reloaded, so it keeps
 * [Refreshable]'s default.
 */
class WrapperData : Refreshable
