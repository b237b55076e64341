/*
 * Abstract base for lambdas typed as functions from Any? to Any?.
 */
package app.pin

import kotlin.jvm.internal.Lambda

abstract class EmptyLambda protected constructor() : Lambda<Any?>(0), Function1<Any?, Any?>
