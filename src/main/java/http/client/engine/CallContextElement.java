/*
 * Wraps a CoroutineContext so that it can be stored inside another coroutine context under one
 * static key. Folding, lookup, removal and combining are all delegated to the standard Element
 * default implementations. Those treat this element as a one-entry context matched by getKey.
 */
package http.client.engine;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine context element that holds the current call's context.
 */
public final class CallContextElement implements CoroutineContext.Element {
    /**
     * Every instance shares this key, so a context holds at most one CallContextElement, and
     * adding another replaces it.
     */
    public static final Key key = new Key();
    /**
     * The call context.
     */
    public final CoroutineContext context;

    public CallContextElement(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public final <R> R fold(R o, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function) {
        return CoroutineContext.Element.DefaultImpls.fold(this, o, function);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        // Returning the shared key lets get and minusKey match this element.
        return key;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    /**
     * Key of this element.
     */
    public static final class Key implements CoroutineContext.Key<CallContextElement> {}
}
