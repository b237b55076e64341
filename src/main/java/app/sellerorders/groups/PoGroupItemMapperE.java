package app.sellerorders.groups;

import com.miroro.glass.seller.orders.service.PoGroupItem;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to {@link Function}, casting its result to {@link PoGroupItem}.
 */
public final class PoGroupItemMapperE implements Function {

    // Reference to the wrapped Kotlin function
    public final Function1 mapper;

    /**
     * The wrapped function is kept as given; a null argument only fails when apply is called.
     */
    public PoGroupItemMapperE(Function1 mapper) {
        this.mapper = mapper;
    }

    /**
     * Throws ClassCastException if the wrapped function returns something other than a
     * PoGroupItem; a null result passes the cast.
     */
    @Override
    public final Object apply(Object t) {
        // Delegate to the wrapped Kotlin function
        return (PoGroupItem) this.mapper.invoke(t);
    }
}
