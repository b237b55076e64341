/*
 * Carries an error's title and text, an optional button callback, registry and item identifiers
 * and a flag for going back, as a Parcelable.
 */
package com.miroro.glass.registry.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistryErrorPayLoad(
    val errorTitle: String,
    val errorText: String,
    val errorButtonListener: (() -> Unit)?,
    val itemId: String?,
    val buyBoxSuppression: Boolean?,
    val registryId: String,
    val registryType: String,
    val goBackToPreviousFragment: Boolean
) : Parcelable
