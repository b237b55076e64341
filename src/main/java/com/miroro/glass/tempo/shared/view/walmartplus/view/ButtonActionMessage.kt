package com.miroro.glass.tempo.shared.view.walmartplus.view

import android.widget.Button

/** The message a Walmart+ banner button shows: its text (null clears it). */
internal var Button.actionMessage: String?
    get() = text?.toString()
    set(value) {
        text = value
    }
