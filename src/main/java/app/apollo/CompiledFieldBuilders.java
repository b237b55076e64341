/*
 * Applies an alias and a selection list to the given builder and builds the field in one call.
 */
package app.apollo;

import com.apollographql.apollo3.api.CompiledField;

import java.util.List;

public final class CompiledFieldBuilders {
    public static CompiledField buildAliasedField(CompiledField.Builder builder, String alias, List selections) {
        return builder.alias(alias).selections(selections).build();
    }
}
