package bottomnav

class ViewModelResetAction(
    private val viewModel: NavigationWhenTopFragment<*>,
    manager: BottomNavigationManager
) : () -> Unit {
    /**
     * Always throws; the manager argument is not stored.
     */
    override fun invoke() {
        // Null-checks the view model, then fails unconditionally
        viewModel.javaClass
        throw NullPointerException()
    }
}
