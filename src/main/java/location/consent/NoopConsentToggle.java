/*
 * Empty ConsentProvider implementation; ConsentModule.provideConsentProvider returns a new
 * instance of it.
 */
package location.consent;

public final class NoopConsentToggle implements ConsentProvider {}
