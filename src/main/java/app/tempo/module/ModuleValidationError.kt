/*
 * Holds a module's validation messages plus optional attributes, which default to an empty map.
 */
package app.tempo.module

data class ModuleValidationError(
  val errors: List<String>,
  val diagnosticAttributes: Map<String, Any> = emptyMap(),
) {
  override fun toString(): String =
    "TempoModuleValidationError(errors=$errors, diagnosticAttributes=$diagnosticAttributes)"
}
