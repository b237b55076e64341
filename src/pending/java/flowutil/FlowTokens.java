package flowutil;

import kotlin.jvm.JvmField;

import kotlinx.coroutines.internal.x_2;

public final class FlowTokens
{
    /**
     * Distinct marker objects. The strings only label them.
     */
    @JvmField
    public static final x_2 NULL_TOKEN = new x_2("NULL");
    @JvmField
    public static final x_2 UNINITIALIZED_TOKEN = new x_2("UNINITIALIZED");
}
