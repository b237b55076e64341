/*
 * Adapts a two-argument Kotlin function to a BiConsumer so Map.forEach can call it once per key
 * and value.
 */
package app.permissions;

import java.util.function.BiConsumer;

import kotlin.jvm.functions.Function2;

public final class Function2Consumer implements BiConsumer {
    public final Function2 function;

    public Function2Consumer(ConsentSheetInvoker invoker) {
        this.function = invoker;
    }

    @Override
    public final void accept(Object key, Object value) {
        this.function.invoke(key, value);
    }
}
