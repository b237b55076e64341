/*
 * Invokes PXDoctorActivity.x0 when set, then nulls it so it cannot run twice.
 */
package app.doctor.ui

import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity

object ClearPendingDoctorCallback : () -> Unit {
  override fun invoke() {
    PXDoctorActivity.x0?.invoke()
    PXDoctorActivity.x0 = null
  }
}
