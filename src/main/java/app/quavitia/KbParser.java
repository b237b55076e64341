/*
 * Turns knowledge-base JSON text into a KbDocument of KbRule objects. parse reads the top-level
 * fields and walks the rules array. For each rule it collects the actions, each with optional
 * parameters via parseParameters, and four device-matching blocks via parseMatchRules. Missing
 * optional keys become null rather than errors, but a rules entry that is not an object makes
 * parse throw. Every call fills the same result object, so parsing twice on one instance
 * overwrites its fields.
 */
package app.quavitia;

import app.quavitia.JsonArrays;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KbParser {
    /**
     * The root object from the most recent parse; it is set only when parse gets non-empty text.
     */
    public JSONObject document;
    /**
     * Returned by every parse call, including when the input is null or empty.
     */
    public final KbDocument result = new KbDocument();

    public static RuleParameters parseParameters(JSONObject object) {
        JSONObject parametersObject = null;
        try {
            // getJSONObject throws when the key is absent or not an object, and both cases end in
            // a null return.
            parametersObject = object.getJSONObject("parameters");
        } catch (JSONException e) {
        }
        if (parametersObject != null) {
            RuleParameters parameters = new RuleParameters();
            // Each field is null when its key is absent; non-string values come back in string
            // form.
            parameters.width = parametersObject.optString("width", null);
            parameters.height = parametersObject.optString("height", null);
            parameters.limited = parametersObject.optString("limited", null);
            parameters.settings = parametersObject.optString("settings", null);
            return parameters;
        }
        return null;
    }

    /**
     * Returns null when the named entry is absent; each missing list is passed to JsonArrays.toStringList as null.
     */
    public static ModelMatchRules parseMatchRules(String ruleName, JSONObject ruleObject) {
        JSONArray startsWithArray = null;
        JSONObject ruleObjectValue = null;
        try {
            // A missing key and a non-object value both give null, so callers cannot tell them
            // apart.
            ruleObjectValue = ruleObject.getJSONObject(ruleName);
        } catch (JSONException e) {
        }
        if (ruleObjectValue != null) {
            ModelMatchRules matchRules = new ModelMatchRules();

            JSONArray matchesArray = null;
            try {
                matchesArray = ruleObjectValue.getJSONArray("matches");
            } catch (JSONException e) {
            }

            JSONArray containsArray = null;
            try {
                containsArray = ruleObjectValue.getJSONArray("contains");
            } catch (JSONException e) {
            }

            try {
                startsWithArray = ruleObjectValue.getJSONArray("startsWith");
            } catch (JSONException e) {
            }


            matchRules.matches = JsonArrays.toStringList(matchesArray);
            matchRules.contains = JsonArrays.toStringList(containsArray);
            matchRules.startsWith = JsonArrays.toStringList(startsWithArray);
            return matchRules;
        }
        return null;
    }

    public final KbDocument parse(String str) throws JSONException {
        KbDocument document = this.result;
        // Null or empty text skips parsing and returns result with its fields as they were.
        if (str != null && !str.isEmpty()) {
            // Malformed JSON throws JSONException out of parse.
            this.document = new JSONObject(str);
            this.document.optString("docType", null);
            document.kbVersion = this.document.optString("kbVersion", null);
            document.platform = this.document.optString("platform", null);
            JSONArray rulesArray = null;
            try {
                rulesArray = this.document.getJSONArray("rules");
            } catch (JSONException ignored) {
            }
            ArrayList<KbRule> rules = null;
            // An absent or empty rules array leaves document.rules null rather than an empty list.
            if (rulesArray != null && rulesArray.length() > 0) {
                rules = new ArrayList<KbRule>();
                for (int i = 0; i < rulesArray.length(); i++) {
                    KbRule kbRule = new KbRule();
                    // Unlike the optional lookups, this throws when an entry is not an object, and
                    // that aborts the whole parse.
                    JSONObject ruleObject = rulesArray.getJSONObject(i);
                    JSONArray actionsArray = null;
                    try {
                        actionsArray = ruleObject.getJSONArray("actions");
                    } catch (JSONException e) {
                    }
                    ArrayList<RuleAction> actions = null;
                    // As with rules, an absent or empty actions array leaves the rule's actions
                    // null.
                    if (actionsArray != null && actionsArray.length() > 0) {
                        actions = new ArrayList<RuleAction>();
                        int actionIndex = 0;
                        // A bad action entry stops the loop but keeps the actions parsed before
                        // it. For example, with entries [object, 7, object], index 1 throws, so
                        // only the first action is kept.
                        while (true) {
                            if (actionIndex >= actionsArray.length()) {
                                break;
                            }
                            RuleAction ruleAction = new RuleAction();
                            try {
                                ruleAction.action = actionsArray.getJSONObject(actionIndex).optString("action", null);
                                ruleAction.parameters = parseParameters(actionsArray.getJSONObject(actionIndex));
                                actions.add(ruleAction);
                                actionIndex++;
                            } catch (JSONException e) {
                                e.printStackTrace();
                                break;
                            }
                        }
                    }
                    kbRule.actions = actions;
                    // Each matcher stays null when its key is absent from the rule.
                    kbRule.modelName = parseMatchRules("modelName", ruleObject);
                    kbRule.brand = parseMatchRules("brand", ruleObject);
                    kbRule.hardware = parseMatchRules("hardware", ruleObject);
                    kbRule.manufacturer = parseMatchRules("manufacturer", ruleObject);
                    // Version bounds are stored as raw strings; nothing here compares them.
                    kbRule.maxDMSDKVersion = ruleObject.optString("maxDMSDKVersion", null);
                    kbRule.minDMSDKVersion = ruleObject.optString("minDMSDKVersion", null);
                    kbRule.maxOSVersion = ruleObject.optString("maxOSVersion", null);
                    kbRule.minOSVersion = ruleObject.optString("minOSVersion", null);
                    kbRule.ruleName = ruleObject.optString("ruleName", null);
                    rules.add(kbRule);
                }
            }
            document.rules = rules;
        }
        return document;
    }
}
