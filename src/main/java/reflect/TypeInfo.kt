/*
 * Value holder pairing a KClass with its Java reflection Type and an optional KType, with equality
 * and hashing defined over all three.
 */
package reflect

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

class TypeInfo(
  val kotlinClass: KClass<*>,
  val reifiedType: Type,
  val kotlinType: KType?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TypeInfo) return false

    if (kotlinClass != other.kotlinClass) return false
    if (reifiedType != other.reifiedType) return false
    if (kotlinType != other.kotlinType) return false

    return true
  }

  /**
   * Uses a 31-multiplier hash over the same three fields that equals compares. A null kotlinType
   * contributes 0, so equal objects hash equally.
   */
  override fun hashCode(): Int {
    var result = kotlinClass.hashCode()
    result = 31 * result + reifiedType.hashCode()
    result = 31 * result + (kotlinType?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "TypeInfo(" +
        "type=$kotlinClass, " +
        "reifiedType=$reifiedType, " +
        "kotlinType=$kotlinType" +
        ")"
  }
}
