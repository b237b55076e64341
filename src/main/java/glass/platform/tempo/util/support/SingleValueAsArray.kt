package glass.platform.tempo.util.support

import com.squareup.moshi.JsonQualifier as MetaAnnotation

/**
 * This annotation can be applied to `single` values that will be encoded and decoded as
 * lists.
 */
@MetaAnnotation
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class SingleValueAsArray
