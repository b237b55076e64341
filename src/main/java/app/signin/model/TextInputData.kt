package app.signin.model

import app.callbacks2.Refreshable

/**
 * The login-id input field of the sign-in page's Tempo content ([SignInContentData], which always
 * holds one and starts from a fresh one). The content refreshes it with the rest of the page; it
 * holds nothing that is reloaded, so it keeps [Refreshable]'s default.
 */
class TextInputData : Refreshable
