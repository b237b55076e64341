/*
 * Supertype that lets the return-policy configs be passed as one Parcelable type.
 */
package com.miroro.glass.marketplace.api.returnpolicy

import android.os.Parcelable

interface ReturnPolicyDetailsConfig : Parcelable
