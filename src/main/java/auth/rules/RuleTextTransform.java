package auth.rules;

import auth.mapper.PasswordRulesEntry;

import kotlin.jvm.functions.Function1;

/**
 * A password rule's title, as the rule lists read out to accessibility services join them.
 */
public final class RuleTextTransform implements Function1<PasswordRulesEntry, CharSequence> {
    public static final RuleTextTransform INSTANCE = new RuleTextTransform();

    private RuleTextTransform() {
    }

    @Override
    public CharSequence invoke(PasswordRulesEntry entry) {
        return entry.getTitleString();
    }
}
