/*
 * Base for content modules that carry trigger, id, name, type and version metadata. Validity is
 * reported through validationErrorOrNull. Equality, hashing and a multi-line toString are all
 * built from the same fields, leaving out name.
 */
package app.tempo.module

import marker2.ContentModule
import glass.platform.tempo.api.content.module.tempo.TempoTrigger
import kotlin.ReplaceWith

abstract class TempoModule<T : BaseModel>(
  open var matchedTrigger: TempoTrigger? = null,
  var moduleId: String? = null,
  var name: String? = null,
  var type: String? = null,
  var version: Int? = null,
) : Configurable<T>, ContentModule {

  @Deprecated(
    message = "Deprecated in favor of validationErrorOrNull",
    replaceWith = ReplaceWith("getValidationErrorOrNull"),
  )
  open val isValid: Boolean
    get() = true

  /**
   * Null means no validation error; subclasses override this to return one.
   */
  open val validationErrorOrNull: ModuleValidationError?
    get() = null

  // The module name is not part of equality.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Instances of different TempoModule subclasses can be equal when the compared fields match.
    if (other !is TempoModule<*>) return false
    if (configs != other.configs) return false
    if (matchedTrigger != other.matchedTrigger) return false
    if (moduleId != other.moduleId) return false
    if (type != other.type) return false
    if (version != other.version) return false
    return true
  }

  override fun hashCode(): Int {
    // Hashes the same fields that equals compares; when all of them are null the result is 0.
    // Since they are vars, changing one changes the hash of an instance already stored in a
    // hash-based collection.
    var result = configs?.hashCode() ?: 0
    result = 31 * result + (matchedTrigger?.hashCode() ?: 0)
    result = 31 * result + (moduleId?.hashCode() ?: 0)
    result = 31 * result + (type?.hashCode() ?: 0)
    return 31 * result + (version?.hashCode() ?: 0)
  }

  override fun toString(): String {
    return "\n            " + javaClass.simpleName +
        "(\n                matchedTrigger: ${matchedTrigger}" +
        ",\n                moduleId: ${moduleId}" +
        ",\n                type: ${type}" +
        ",\n                version: ${version}" +
        ",\n                configs: ${configs}" +
        "\n            )"
  }

  companion object {
    const val SUB_TYPE = "type"
  }
}
