package app.settings.menu

/**
 * A no-argument action that puts the settings view model into its loading state.
 */
internal class ShowLoadingAction(
    private val viewModel: SettingsMenuViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.setLoading(true)
    }
}
