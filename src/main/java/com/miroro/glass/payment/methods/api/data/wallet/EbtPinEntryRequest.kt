package com.miroro.glass.payment.methods.api.data.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The EBT PIN entry's request, which [EbtPinEntryResponse] only carries (no file reads a field of it). */
@Parcelize
class EbtPinEntryRequest : Parcelable
