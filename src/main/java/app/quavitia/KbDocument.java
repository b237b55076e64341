/*
 * Result of KbParser.parse; rules stays null when the input has none.
 */
package app.quavitia;

import java.util.List;

public final class KbDocument {
    public String kbVersion;
    public List<KbRule> rules;
    public String platform;

    public KbDocument() {
    }
}
