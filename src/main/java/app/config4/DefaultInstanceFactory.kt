/*
 * Factory that builds a new AppConfig(0) on every invocation.
 */
package app.config4

val defaultInstanceFactory: () -> AppConfig = { AppConfig(0) }
