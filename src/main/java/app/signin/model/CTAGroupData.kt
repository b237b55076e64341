package app.signin.model

import app.callbacks2.Refreshable

/**
 * A group of calls to action in the sign-in page's Tempo content ([SignInContentData]: the primary
 * button group and the consent checkbox). The content refreshes it with the rest of the page; it
 * holds nothing that is reloaded, so it keeps [Refreshable]'s default.
 */
class CTAGroupData : Refreshable
