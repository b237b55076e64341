package app.signin.model

import app.callbacks2.Refreshable

/**
 * A text of the sign-in page's Tempo content ([SignInContentData]: the page title, the body text,
 * the legal terms and the success toast). The content refreshes it with the rest of the page; it
 * holds nothing that is reloaded, so it keeps [Refreshable]'s default.
 */
class TextData : Refreshable
