/*
 * Builds log tags from the current thread name, e.g. tag "Foo" on thread main gives
 * LOCSERV(main)/Foo.
 */
@file:JvmName("LocationServicesApiKt")

package glass.platform.location.api

fun formatLogTag(tag: String) = "LOCSERV(${Thread.currentThread().name})/$tag"
