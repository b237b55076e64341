/*
 * Wraps a non-null order name as a parcelable value that also implements Candidate.
 */
package com.miroro.glass.seller.orders.service

import android.os.Parcelable
import candidate.Candidate
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderType(val orderName: String) : Candidate, Parcelable
