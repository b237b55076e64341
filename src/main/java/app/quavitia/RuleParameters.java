/*
 * Action parameters kept as raw strings; absent keys stay null.
 */
package app.quavitia;

public final class RuleParameters {
    public String height;
    public String width;
    public String limited;
    public String settings;

    public RuleParameters() {
    }
}
