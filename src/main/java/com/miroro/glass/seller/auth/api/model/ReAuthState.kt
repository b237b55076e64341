/*
 * Either InProgress, or Completed with an isSuccess flag that defaults to false.
 */
package com.miroro.glass.seller.auth.api.model

sealed class ReAuthState {
    object InProgress : ReAuthState()
    data class Completed(val isSuccess: Boolean = false) : ReAuthState()
}
