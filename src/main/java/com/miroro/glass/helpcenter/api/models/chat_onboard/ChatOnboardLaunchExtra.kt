/*
 * Sealed parcelable base whose subclasses each define their own parcel layout.
 */
package com.miroro.glass.helpcenter.api.models.chat_onboard

import android.os.Parcelable

sealed class ChatOnboardLaunchExtra : Parcelable
