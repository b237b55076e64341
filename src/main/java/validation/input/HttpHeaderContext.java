/*
 * Apollo execution-context element that carries a list of HTTP headers under the shared KEY. The
 * combining and lookup methods all delegate to the interface's default implementations. getKey
 * returns KEY, so a lookup by that key finds this element.
 */
package validation.input;

import com.apollographql.apollo3.api.ExecutionContext;
import com.apollographql.apollo3.api.http.HttpHeader;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class HttpHeaderContext implements ExecutionContext.Element {
    /**
     * Key2 defines no equals, so key comparisons match only this one instance.
     */
    public static final Key2 KEY = new Key2();
    public final List<HttpHeader> headers;

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super ExecutionContext.Element, ? extends R> operation) {
        return ExecutionContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public final <E extends ExecutionContext.Element> E get(ExecutionContext.Key<E> key) {
        return ExecutionContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final ExecutionContext.Key<?> getKey() {
        return KEY;
    }

    @Override
    public final ExecutionContext minusKey(ExecutionContext.Key<?> key) {
        return ExecutionContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return ExecutionContext.Element.DefaultImpls.plus(this, context);
    }

    public HttpHeaderContext(List<HttpHeader> headers) {
        this.headers = headers;
    }

    /**
     * Marker type for the key, with no members of its own.
     */
    public static final class Key2 implements ExecutionContext.Key<HttpHeaderContext> {
    }
}
