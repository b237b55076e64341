package location.consent;

/**
 * The type under which the location consent module provides its consent source
 * (ConsentModule.provideConsentProvider); no caller reads a member of it.
 */
public interface ConsentProvider {}
