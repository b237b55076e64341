/*
 * Adapts a lambda to UnitOfMeasureSelector.SelectionListener and passes on the selected unit,
 * quantity and decrement step unchanged, in the same order.
 */
package com.miroro.glass.ui.shared

import cart.UnitOfMeasure
import java.math.BigDecimal

class UnitOfMeasureSelectorListener(
  private val selectionCallback: (UnitOfMeasure, BigDecimal, BigDecimal) -> Unit
) : UnitOfMeasureSelector.SelectionListener {
  override fun onUnitOfMeasureSelected(selectedUnitOfMeasure: UnitOfMeasure, selectedQuantity: BigDecimal, decrementStep: BigDecimal) {
    selectionCallback(selectedUnitOfMeasure, selectedQuantity, decrementStep)
  }
}
