/*
 * Shared singleton FeatureRegistry, built by passing FeatureConfigBlock.INSTANCE as the Function1
 * the registry's constructor takes.
 */
package app.lambda;

import kotlin.jvm.functions.Function1;

import app.startup.FeatureRegistry;

public final class LambdaFunctionWrapper extends FeatureRegistry {
    public static final LambdaFunctionWrapper INSTANCE = new LambdaFunctionWrapper(FeatureConfigBlock.INSTANCE);

    public LambdaFunctionWrapper(Function1 function1) {
        super(function1);
    }
}
