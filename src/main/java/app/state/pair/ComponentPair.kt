/*
 * Pairs a component with a Bundle of properties, and hashCode is the component's hash times 31
 * plus the Bundle's hash.
 */
package app.state.pair

import android.os.Bundle

data class ComponentPair(
  val properties: Bundle,
  val component: Any
) {
  override fun hashCode(): Int = component.hashCode() * 31 + properties.hashCode()

  override fun toString(): String = "Component(component=$component, properties=$properties)"
}
