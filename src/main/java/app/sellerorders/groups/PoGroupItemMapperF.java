package app.sellerorders.groups;

import com.miroro.glass.seller.orders.service.PoGroupItem;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to {@link Function}, casting its result to {@link PoGroupItem}.
 */
public final class PoGroupItemMapperF implements Function {

    // Reference to the wrapped Kotlin function
    public final Function1 kotlinMapper;

    /**
     * The wrapped function is kept as given; a null argument only fails when apply is called.
     */
    public PoGroupItemMapperF(Function1 kotlinMapper) {
        this.kotlinMapper = kotlinMapper;
    }

    /**
     * Throws ClassCastException if the wrapped function returns something other than a
     * PoGroupItem; a null result passes the cast unchanged.
     */
    @Override
    public final Object apply(Object t) {
        // Type cast and delegate to Kotlin function
        return (PoGroupItem) this.kotlinMapper.invoke(t);
    }
}
