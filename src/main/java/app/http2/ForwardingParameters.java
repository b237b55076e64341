/*
 * Presents a ParametersBuilder that stores URL-encoded names and values as plain text. Writes
 * encode names with spaces as %20 and values with spaces as '+'. Reads encode the lookup name the
 * same way and decode what comes back. For example, appendAll("a b", ["x y"]) stores "a%20b" with
 * "x+y", and getValues("a b") returns ["x y"].
 */
package app.http2;

import io.ktor.http.CodecsKt;

import app.http.values.ParametersBase;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class ForwardingParameters implements MutableParameters {
    /**
     * Typed as MutableParameters, so the ParametersBuilder passed in must implement that
     * interface.
     */
    public final MutableParameters delegate;

    public ForwardingParameters(ParametersBuilder parametersBuilder) {
        this.delegate = parametersBuilder;
        boolean z = parametersBuilder.caseInsensitiveName;
    }

    @Override
    public Set<Map.Entry<String, List<String>>> entries() {
        // Builds a new decoded copy on every call, so the returned entries are a snapshot that
        // later writes don't change.
        return ((ParametersBase) ParametersCopier.copyOf(this.delegate)).entries();
    }

    @Override
    public void appendAll(String str, Iterable<String> iterable) {
        // false here means a space becomes %20 in names.
        String obj = CodecsKt.encodeURLParameter(str, false);
       
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String decoded : iterable) {
            // true makes spaces in values '+'.
            arrayList.add(CodecsKt.encodeURLParameter(decoded, true));
        }
        this.delegate.appendAll(obj, (List) arrayList);
    }

    @Override
    public List<String> getValues(String str) {
        // The name is encoded exactly as appendAll encodes it, so lookups hit the stored key.
        String obj = CodecsKt.encodeURLParameter(str, false);
        List values = this.delegate.getValues(obj);

        // Stays null when the delegate has no such name, so callers see null rather than an empty
        // list.
        List list = null;
        if (values != null) {
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) values, 10));
            for (String decoded : (Iterable<String>) values) {
                // plusIsSpace true reverses the '+' written for spaces by appendAll.
                arrayList.add(CodecsKt.decodeURLQueryComponent(decoded, 0, decoded.length(), true, StandardCharsets.UTF_8));
            }
            list = (List) arrayList;
        }
        return list;
    }

    @Override
    public boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public Set<String> names() {
        Iterable<String> names = this.delegate.names();

        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(names, 10));
        for (String decoded : names) {
            // Names are decoded with '+' kept literal, matching the %20 encoding used on write.
            arrayList.add(CodecsKt.decodeURLQueryComponent(decoded, 0, decoded.length(), false, StandardCharsets.UTF_8));
        }
        return CollectionsKt.toSet((List) arrayList);
    }

    @Override
    public void clear() {
        this.delegate.clear();
    }
}
