package app.settings.menu

import account.model.AccountInfo
import account.model.DefaultAppConfig
import account.model.FeedbackItem
import account.model.FooterItems
import account.model.ProfileAllInfo
import account.model.ProfileEvent
import account.model.StatusTag
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth3.LoginState
import app.module3.ApiRegistry
import app.nav.items.BottomItem
import app.nav.items.MidItem
import app.nav.items.TopItem
import app.seller.auth.SellerSessionStore
import app.seller.state2.SellerBaseViewModel
import app.seller.util.TagStyle
import app.styledtext.StringsHelper
import app.veldatia.SellerAccountConfig
import app.veldatia.SellerAccountConfigProvider
import app.veldatia.TelemetryComponent
import candidate.Candidate
import com.miroro.glass.seller.account.ui.account.model.Profile
import home.ScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.createEventLiveData

/**
 * Posts [value] to the observers of this LiveData; the menu's click handlers call it from the
 * main thread or from background work alike.
 */
internal fun <T> MutableLiveData<T>.emit(value: T) = postValue(value)

/**
 * The seller account screen: builds the account menu (profile card, settings and more sections,
 * feedback, footer links, version) from the signed-in seller and the account config, and carries
 * the screen's one-off events.
 */
class SettingsMenuViewModel : SellerBaseViewModel("SettingsMenuViewModel", Dispatchers.IO) {

    /**
     * The account menu to show (LoadAccountInfo) and where a menu click leads, each delivered once: a
     * page view that Back re-creates takes no earlier click again, and gets the menu that the page
     * builds again on coming back.
     */
    val navigationEvents = MutableLiveData<ProfileEvent>().createEventLiveData()

    /** Links built into the app, used when the remote account config leaves one empty. */
    val fallbackUrls: TelemetryComponent = SellerAccountConfig()

    /** The seller's storefront id, appended to the storefront link that is shared. */
    val urlSuffix: String
        get() = ApiRegistry.getPlatformApi(SellerSessionStore::class.java).martAccounts?.storeFrontId.orEmpty()

    private var signedIn = ApiRegistry.getPlatformApi(SellerSessionStore::class.java).isSignedIn()

    private val menuItemListener = MenuItemClickHandler(this)

    init {
        loadAccountInfo()
    }

    /**
     * Builds the menu again: for a pull to refresh ([loading]; the page shows its refresh spinner
     * until the menu comes) or a change of the signed-in session, such as a partner switch.
     */
    fun setLoading(loading: Boolean) = loadAccountInfo()

    /**
     * Clearing the flag of a signed-in seller starts the sign-out (the prompt and refresh of the
     * base view model).
     */
    fun setSignedIn(isSignedIn: Boolean) {
        val wasSignedIn = signedIn
        signedIn = isSignedIn
        if (wasSignedIn && !isSignedIn) {
            checkSignOutPrompt()
        }
    }

    /** Builds the menu off the main thread and posts it as one LoadAccountInfo event. */
    fun loadAccountInfo() {
        viewModelScope.launch(dispatcher) {
            navigationEvents.emit(ProfileEvent.LoadAccountInfo(menuItemListener, buildMenu()))
            onLoading(false)
        }
    }

    private fun buildMenu(): List<Candidate> {
        val config = SellerAccountConfigProvider.getSellerAccountConfig()
        val menu = arrayListOf<Candidate>(profileCard())

        menu.add(TopItem(StringsHelper.getString(R.string.seller_account_settings_section)))
        if (config.isPersonalInfoEnabled()) {
            menu.add(MidItem(text = StringsHelper.getString(R.string.accountSettingsItemText)))
        }
        if (config.isNotificationsEnabled()) {
            menu.add(BottomItem(text = StringsHelper.getString(R.string.notificationItemText)))
        }

        menu.add(TopItem(StringsHelper.getString(R.string.seller_account_more_section)))
        if (config.isShareStorefrontEnabled()) {
            menu.add(MidItem(text = StringsHelper.getString(R.string.shareStorefrontItemText), isLink = true))
        }
        menu.add(MidItem(text = StringsHelper.getString(R.string.shareTheAppItemText), isLink = true))
        // The sign-out row is only offered to a signed-in seller.
        if (signedIn) {
            menu.add(BottomItem(text = StringsHelper.getString(R.string.signOutItemText), showNavIcon = false))
        }

        if (config.isGiveFeedbackEnabled()) {
            menu.add(FeedbackItem(StringsHelper.getString(R.string.seller_account_give_feedback)))
        }
        menu.add(FooterItems(StringsHelper.getString(R.string.terms_of_use)))
        menu.add(FooterItems(StringsHelper.getString(R.string.privacy_and_security)))
        menu.add(DefaultAppConfig())
        return menu
    }

    /** The profile card of the signed-in seller: name from the login, the rest from the mart account. */
    private fun profileCard(): ProfileAllInfo {
        val login = ApiRegistry.getPlatformApi(ScreenViewModel::class.java).events.value as? LoginState.LoggedIn
        val account = ApiRegistry.getPlatformApi(SellerSessionStore::class.java).martAccounts
        val fullName = listOfNotNull(login?.firstName, login?.lastName).filter { it.isNotBlank() }.joinToString(" ")
        val status = account?.accountInfo?.status.orEmpty()
        val profile = Profile(
            fullName = fullName,
            firstName = login?.firstName.orEmpty(),
            lastName = login?.lastName.orEmpty(),
            loginId = login?.email.orEmpty(),
            partnerId = account?.partnerId.orEmpty(),
            role = account?.role.orEmpty(),
            orgName = account?.displayName.orEmpty(),
            isAssociate = login?.isAssociate ?: false,
            status = status,
        )
        return ProfileAllInfo(
            showShimmer = account == null,
            profile = profile,
            accountInfo = AccountInfo(),
            statusTag = StatusTag(status, statusStyle(status)),
        )
    }

    /** Active accounts get a green tag, suspended or deactivated ones a red tag, others grey. */
    private fun statusStyle(status: String): TagStyle = when (status.uppercase()) {
        "ACTIVE" -> TagStyle.TERTIARY_GREEN
        "SUSPENDED", "DEACTIVATED", "INACTIVE" -> TagStyle.TERTIARY_RED
        else -> TagStyle.TERTIARY_GREY
    }
}
