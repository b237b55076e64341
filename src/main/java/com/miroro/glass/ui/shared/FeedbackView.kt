package com.miroro.glass.ui.shared

class FeedbackView {
    /**
     * Shared callback that does nothing, for places requiring a no-argument action.
     */
    object EmptyAction : Function0<Unit> {
        override fun invoke() {

        }
    }
}
