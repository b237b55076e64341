/*
 * Candidate that pairs the help shortcut settings from FeatureFlags with a label and an enabled
 * flag, where a bit mask can override the passed values.
 */
package seller.help.config;

import app.context.DrawableSource;

import candidate.Candidate;

import flags.FeatureFlags;

public final class HelpConfig implements Candidate {
    public final DrawableSource settings;
    public final String label;
    public final boolean enabled;

    public HelpConfig() {
        // Mask 7 has bits 2 and 4 set, so label becomes "" and enabled becomes false whatever is
        // passed.
        this(7, null, false);
    }

    public HelpConfig(int flags, String label, boolean enabled) {
        FeatureFlags featureFlags = FeatureFlags.INSTANCE;
        DrawableSource value = featureFlags.getHelpShortcutSettings();
        // bit 2 and bit 4 of the mask select the defaults for label and enabled
        String labelValue = (flags & 2) != 0 ? "" : label;
        boolean enabledValue = (flags & 4) != 0 ? false : enabled;
        this.settings = value;
        this.label = labelValue;
        this.enabled = enabledValue;
    }
}
