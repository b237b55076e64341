package com.miroro.glass.item.api.model

import android.os.Parcelable

/**
 * Marker interface. Each implementer supplies its own writeToParcel and creator.
 */
interface BankingPromotionsData : Parcelable
