package app.dorreria.ui

import app.result.Result2
import auth.mapper.UserAddress
import kotlinx.coroutines.flow.Flow

/**
 * What the identity verification flow reads from the app while it runs, looked up through
 * ApiRegistry: the device location that the assist form's address autofill uses.
 */
interface DorreRiaState {

    val locationProvider: LocationProvider

    /** The device's current address, one result per location fix (or a failure). */
    interface LocationProvider {
        val locationFlow: Flow<Result2<UserAddress>>
    }
}
