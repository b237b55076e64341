/*
 * Parcelable enrollment frequency made of an optional id, a value and a unit of measure.
 */
package com.miroro.glass.ui.product.tile.section

import android.os.Parcelable

@kotlinx.parcelize.Parcelize
data class EnrollmentFrequency private constructor(
  val id: String?,
  val value: Int?,
  val unitOfMeasure: String?
) : Parcelable {

  /**
   * Takes value first and forwards the arguments to the private constructor, which takes id first.
   */
  constructor(value: Int?, id: String?, unitOfMeasure: String?) : this(id, value, unitOfMeasure)

  constructor() : this(0, null, null)
}
