/*
 * Copies a MutableParameters into a new ParsedParameters, URL-decoding each name with '+' kept and
 * each value with '+' as a space. For example, name "a%20b" with value "x+y%21" becomes "a b" with
 * "x y!". Names are read back in their stored, encoded form.
 */
package app.http2;

import io.ktor.http.CodecsKt;

import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ParametersCopier {
    public static final Parameters copyOf(MutableParameters mutableParameters) {
        
        ParametersBuilder parametersBuilderFactory = ParametersBuilderFactory.create();
        for (String mangled : mutableParameters.names()) {
            List values = mutableParameters.getValues(mangled);
            // A name that reports no values still appears in the copy, with an empty list.
            if (values == null) {
                values = CollectionsKt.emptyList();
            }
            String decoded = CodecsKt.decodeURLQueryComponent(mangled, 0, mangled.length(), false, StandardCharsets.UTF_8);
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
            Iterator it = values.iterator();
            while (it.hasNext()) {
                String value = (String) it.next();
                arrayList.add(CodecsKt.decodeURLQueryComponent(value, 0, value.length(), true, StandardCharsets.UTF_8));
            }
            parametersBuilderFactory.appendAll(decoded, (List) arrayList);
        }
        // The result wraps the builder's values map, which the factory-made builder was used only
        // to fill.
        return new ParsedParameters(parametersBuilderFactory.values);
    }
}
