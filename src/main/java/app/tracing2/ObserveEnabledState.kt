/*
 * Collects TracingFeature's enabled flow and copies each emitted value into the registry's enabled
 * field.
 */
package app.tracing2

import app.module3.ApiRegistry
import tracing2.TracingFeature

internal suspend fun TraceSessionRegistry.observeEnabledState() = ApiRegistry
  .requireApi(TracingFeature::class.java)
  .isEnabled().collect { enabled = it }
