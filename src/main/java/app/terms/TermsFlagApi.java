package app.terms;

/**
 * The terms flag as registered with ApiRegistry; the registry may hold none, which reads as off.
 */
public interface TermsFlagApi extends TermsFlag {
}
