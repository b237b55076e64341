package app.session2

import app.module3.ApiRegistry
import app.navigation9.ScreenProvider

class RefreshStateCoroutine(private val viewModel: LanleLorViewModel) {
    suspend fun run2() {
        // The provider is looked up from the registry on every run rather than held, so each
        // refresh reads the currently registered instance.
        val api = ApiRegistry.get(ScreenProvider::class.java).navApi()
        viewModel.run {
            mutableLoading.value = api.loadingState()
            mutableRefreshing.value = api.refreshingState()
        }
    }
}
