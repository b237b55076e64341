/*
 * Holds two shared Symbol sentinels named NULL and UNINITIALIZED, each a single instance.
 */
package flowutil;

import kotlin.jvm.JvmField;

import kotlinx.coroutines.internal.Symbol;

public final class FlowTokens
{
    @JvmField
    public static final Symbol NULL_TOKEN = new Symbol("NULL");
    @JvmField
    public static final Symbol UNINITIALIZED_TOKEN = new Symbol("UNINITIALIZED");
}
