/*
 * Drives a view from an immutable state object that is replaced whole on every change, and polls
 * on a coroutine loop while that state is enabled. onReset and onResume start the loop. Each pass
 * waits a duration read from the registered TimedState. It then stops if the state was disabled,
 * or else takes a count from the index provider and renders it. onShow disables the state, so a
 * running loop ends after its current delay. isAttached reports the enabled flag and isReady
 * reports the refreshing flag.
 */
package lanvodor

import app.module3.ApiRegistry
import app.seller.timing.TimedState
import com.miroro.glass.tempo.shared.component.lanvodor.ui.view.LanvoDorView
import hero.pov.LanvoDor
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import controller.BaseController
import kotlinx.coroutines.launch

open class LanvoDorController<M : LanvoDorState>(
    enabled: Boolean,
    private val indexProvider: (() -> Int)?,
    count: Int,
) : BaseController<LanvoDorView, LanvoDorState>(TAG), LanvoDorAdView {

    /**
     * Starts with index -1 and no view state; only the enabled flag and the count come from the
     * constructor.
     */
    private var state: M = LanvoDorStateImpl(enabled, count, LanvoDorUpdate.RotationStateUpdate.INSTANCE, -1, null, null) as M
    private var refreshing = false
    private var loop: Job? = null

    override fun onReset() {
        // Only a disabled state is rebuilt as enabled; an already enabled state returns here
        // without starting a loop.
        if (state.isEnabled()) return
        state = LanvoDorStateImpl(
            true,
            state.getCount(),
            state.getUpdate(),
            state.getIndex(),
            state.getViewState(),
            null /* onStateChanged */,
        ) as M
        // Prevents a second concurrent loop when an earlier one is still running.
        if (loop?.isActive == true) return
        loop = this.launch(block = { pollLoop() })
    }

    override fun onResume() {
        super.onResume()
        if (state.isEnabled()) loop = this.launch(block = { pollLoop() })
    }

    override fun render() {
        runOnView {
            viewRef.get()?.setViewState(
                LanvoDorUiState(state.getCount(), state.getUpdate(), state.getIndex(), state.getViewState()),
            )
        }
    }

    private suspend fun pollLoop() {
        while (true) {
        // Set before the delay; isReady reports it until the loop ends or the view hides.
        refreshing = true
        // The duration is read again on each pass, so a changed value applies from the next wait.
        val timed = ApiRegistry.requireApi(TimedState::class.java).getDurationMillis()
        delay(timed)
        // Checked after the delay, so disabling ends the loop at most one delay later.
        if (!state.isEnabled()) {
            refreshing = false
            return
        }
        // The provider's index plus one becomes the count, so an index of 2 gives a count of 3; -1
        // or a null provider leaves the state unchanged and skips rendering.
        indexProvider?.invoke()
            ?.takeIf { it != -1 }
            ?.let { i ->
                state = LanvoDorStateImpl(
                    state.isEnabled(),
                    i + 1,
                    LanvoDorUpdate.RotationStateUpdate.INSTANCE,
                    state.getIndex(),
                    state.getViewState(),
                    null /* onStateChanged */,
                ) as M
                render()
            }
        // keeps polling until the state is disabled
        }
    }

    override fun bind(hero: LanvoDor, index: Int, count: Int) = Unit

    override fun onShow() {
        state = LanvoDorStateImpl(
            false,
            state.getCount(),
            state.getUpdate(),
            state.getIndex(),
            state.getViewState(),
            null /* onStateChanged */,
        ) as M
    }

    override fun onHide() {
        refreshing = false
    }

    override fun isAttached(): Boolean = state.isEnabled()

    override fun isReady(): Boolean = refreshing

    companion object {
        private const val TAG = "LanvoDorViewControllerImpl"
    }
}
