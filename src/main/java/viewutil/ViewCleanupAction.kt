package viewutil

import android.view.View
import android.view.ViewGroup

class ViewCleanupAction(
    view: ViewGroup,
    private val onCleanup: Function1<View, Unit>
) : () -> Unit {
        private val view: View

        init {
            this.view = view
        }

        /**
         * Each listener is removed before its tag is cleared, so no stale listener keeps running
         * after cleanup.
         */
        override fun invoke() {
            val attachListener =
                this.view.getTag(2131363837) as? View.OnAttachStateChangeListener
            if (attachListener != null) {
                this.view.removeOnAttachStateChangeListener(attachListener)
                this.view.setTag(
                    2131363837,
                    null
                )
            }

            val listener =
                this.view.getTag(2131363839) as? View.OnLayoutChangeListener
            if (listener != null) {
                this.view.removeOnLayoutChangeListener(listener)
                this.view.setTag(
                    2131363839,
                    null
                )
            }

            // Both helper tags are reset whether or not the listeners above were present.
            KeyboardHelper.clearScrollListener(
                2131363838,
                this.view
            )
            KeyboardHelper.clearScrollListener(
                2131363840,
                this.view
            )

            // Runs last, after all listeners and helpers have been detached from the view.
            this.onCleanup.invoke(this.view)
        }
    }
