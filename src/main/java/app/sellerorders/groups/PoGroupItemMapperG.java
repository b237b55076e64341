package app.sellerorders.groups;

import com.miroro.glass.seller.orders.service.PoGroupItem;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to {@link Function}, casting its result to {@link PoGroupItem}.
 */
public final class PoGroupItemMapperG implements Function {
    public final Function1 mapper;

    public PoGroupItemMapperG(Function1 mapper) {
        // The wrapped function is kept as given; a null argument only fails when apply is called.
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object item) {
        // Throws ClassCastException if the wrapped function returns anything other than a
        // PoGroupItem; a null result passes the cast.
        return (PoGroupItem) this.mapper.invoke(item);
    }
}
