package app.terms;

/**
 * Whether the subscription savings banner links to its terms; while it is on, a tap on the banner
 * also logs a view of the terms link.
 */
public interface TermsFlag {
    boolean isEnabled();
}
