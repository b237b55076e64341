package auth.consent.state

import marker2.ContentModule

/**
 * The consent-to-third-party module of the consent page's Tempo layout. The screen binds it with
 * the signed-in e-mail and its own texts, so the module carries no fields that the screen reads;
 * its class is what the page's content delegate matches modules by.
 */
class ConsentViewState : ContentModule
