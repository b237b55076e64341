package com.miroro.glass.seller.wfs.ui.inventoryDetails

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import lifecycle.EventLiveData

/** Observes one-shot events: the observer gets only values posted while it is registered. */
fun <T> EventLiveData<T>.observeEvent(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner, observer)
}
