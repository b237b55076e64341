/*
 * Loads the consent screen's state. It publishes LoadingState first, then asks the ScreenViewModel
 * platform API for a page count. If that call fails, an error state is published; if it succeeds,
 * a state wrapping the bundle is published.
 */
package auth.consent.ui

import android.os.Bundle
import app.result.LoadingState
import app.result.StateFactory
import app.result.ApiError
import app.module3.ApiRegistry
import home.ScreenViewModel

class ConsentLoadCoroutine(
    private val viewModel: ConsentViewModel,
    private val bundle: Bundle) {

    suspend fun run() {
        // Published before the network call, so observers see loading until one of the two
        // outcomes replaces it.
        viewModel.loadState.update(LoadingState)
        val result = ApiRegistry.getPlatformApi(ScreenViewModel::class.java).loadPageCount()
        if (!result.isSuccess()) {
            viewModel.loadState.update(StateFactory.error(result.error as ApiError))
        } else {
            (result.data as Number).toInt()
            viewModel.loadState.update(StateFactory.of(bundle))
        }
    }
}
