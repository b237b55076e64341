/*
 * One rule action: its name and optional parameters, each possibly null.
 */
package app.quavitia;

public final class RuleAction {
    public String action;
    public RuleParameters parameters;

    public RuleAction() {
    }
}
