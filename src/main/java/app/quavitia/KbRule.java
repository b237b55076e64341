/*
 * One knowledge-base rule: device matchers, version bounds kept as strings, and the actions to
 * apply. Any field is null when its key was absent.
 */
package app.quavitia;

import java.util.List;

public final class KbRule {
    public List<RuleAction> actions;
    public ModelMatchRules brand;
    public ModelMatchRules hardware;
    public ModelMatchRules manufacturer;
    public ModelMatchRules modelName;
    public String maxDMSDKVersion;
    public String minDMSDKVersion;
    public String maxOSVersion;
    public String minOSVersion;
    public String ruleName;

    public KbRule() {
    }
}
