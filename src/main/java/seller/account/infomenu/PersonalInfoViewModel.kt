/*
 * Loads the seller's profile for a personal-info screen and exposes it through LiveData as an
 * account event, a list of menu rows with a click handler, and a loading flag. loadProfile first
 * checks PROFILE access through isCancelable. It then reuses the cached profile if there is one;
 * otherwise it requests the profile settings on the base class's dispatcher and combines the
 * response with the login state and the session store's partner id and role. showProfile caches
 * the profile and posts both the event and the menu rows, whose edit flags come from the access
 * checks and the account config. The three overrides each ask SellerAccessMessageHandler about
 * NavigationSection.PROFILE.
 */
package seller.account.infomenu

import seller.access.SellerAccessMessageHandler
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth3.LoginState
import app.seller.state2.SellerBaseViewModel
import com.miroro.glass.seller.account.ui.account.model.Profile
import com.miroro.glass.seller.account.ui.info.model.InfoMenuItem
import com.miroro.glass.seller.account.ui.info.model.ProfileDetailsInitiateResponse
import app.veldatia.SellerAccountConfigProvider.getSellerAccountConfig
import seller.contracts.SellerAppService
import seller.account.event.AccountEvent
import event.MenuState
import profilemenu.MenuItemType as InfoMenuStyle
import home.ScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.module3.ApiRegistry
import app.model.NavigationSection
import app.result.ApiError
import app.seller.auth.SellerSessionStore
import app.styledtext.StringsHelper
import app.seller.util.StringUtils

/**
 * The tag and Dispatchers.IO go to the base class; dispatcher, used by the launch below, is taken from it.
 */
class PersonalInfoViewModel : SellerBaseViewModel("PersonalInfoViewModel", Dispatchers.IO) {

    private val profileLiveData = MediatorLiveData<AccountEvent>()
    val profileData = profileLiveData
    private val menuLiveData = MediatorLiveData<MenuState>()
    val menuData = menuLiveData
    private val loadingLiveData = MutableLiveData<Boolean>()
    val loadingData = loadingLiveData
    private var menuItems: List<InfoMenuItem> = emptyList()
    /**
     * Set only by showProfile; once non-null, loadProfile shows it again without sending another
     * settings request.
     */
    @JvmField internal var currentProfile: Profile? = null
    /** The screen's entries, sent as the parameters of the profile settings request. */
    private val queryParams: LinkedHashMap<String, Any?>
        get() = LinkedHashMap(entries)


    /**
     * Created once with this view model and passed along with every MenuState.Loaded that
     * showProfile posts.
     */
    private val menuItemListener = InfoMenuClickHandler(this)

    /**
     * Whether the mobile row shows as editable: PROFILE access alone, as the name and password rows
     * check before their own config flags (the mobile number has no such flag).
     */
    private val isEditEnabled: Boolean
        get() = isLoading()


    fun loadProfile() {
        // Without PROFILE resource access nothing is fetched or cached; only the no-access state
        // is shown.
        if (!isCancelable()) {
            showNoAccess(true)
        } else {
            val lp = currentProfile
            if (null != lp) {
                // A cached profile is re-shown as a copy of its first nine fields and its
                // isAssociate flag.
                showProfile(Profile(lp.fullName, lp.firstName, lp.lastName, lp.password, lp.loginId,
                        lp.phoneNo, lp.url, lp.partnerId, lp.role, isAssociate = lp.isAssociate))
            } else {
                // Runs on the dispatcher given to the base class, off the main thread, so every
                // LiveData update below uses postValue.
                viewModelScope.launch(dispatcher) {
                    loadingLiveData.postValue(true)
                    var role = StringUtils.safeString()
                    var partnerId = StringUtils.safeString()
                    val userState = ApiRegistry.getPlatformApi(ScreenViewModel::class.java).events.value
                    // The user counts as an associate only when the platform events hold a
                    // LoginState.LoggedIn that reports it; any other state, including null, gives
                    // false.
                    val isAssociate = (userState is LoginState.LoggedIn) && (userState.isAssociate)
                    val marketInfo = ApiRegistry.getPlatformApi(SellerSessionStore::class.java).martAccounts
                    // If the session store has no accounts, partnerId and role keep the values
                    // from the no-argument safeString call.
                    marketInfo?.let {
                        partnerId = StringUtils.safeString(it.partnerId)
                        role = StringUtils.safeString(it.role)
                    }
                    val resp = ApiRegistry.requireApi(SellerAppService::class.java)
                            .buildSettings(queryParams).execute()
                    if (resp.isSuccess()) {
                        val resData = (resp.data as ProfileDetailsInitiateResponse).profileInfo
                        loadingLiveData.postValue(false)
                        val fName = resData.firstName ?: ""
                        val lName = resData.lastName ?: ""
                        var fullName = ""
                        // Joins the non-blank names with a space: "Ana" and "Lee" give "Ana Lee",
                        // "Ana" and " " give "Ana", and two blank names leave fullName empty.
                        when {
                            fName.isNotBlank() && lName.isNotBlank() -> {
                                fullName = "$fName $lName"
                            }
                            fName.isNotBlank() -> {
                                fullName = fName
                            }
                            lName.isNotBlank() -> {
                                fullName = lName
                            }
                        }
                        val name = StringUtils.safeString(fullName)
                        val firstName = StringUtils.safeString(resData.firstName)
                        val lastName = StringUtils.safeString(resData.lastName)
                        // The password row shows this string resource rather than any value from
                        // the response.
                        val userState = StringsHelper.getString(R.string.seller_account_details_password_hidden)
                        // Because the Profile arguments below are positional, resData.loginId ends
                        // up in Profile.loginId and resData.phoneNumber in Profile.phoneNo,
                        // whatever the local names say.
                        val mobile = StringUtils.safeString(resData.loginId)
                        val loginId = StringUtils.safeString(resData.phoneNumber)
                        val imageUrl = StringUtils.safeString(resData.profilePictureURL)
                        val updatedPartnerId = StringUtils.safeString(partnerId)
                        val updatedRole = StringUtils.safeString(role)
                        showProfile(
                                Profile(name, firstName, lastName, userState,
                                        mobile, loginId, imageUrl, updatedPartnerId, updatedRole, isAssociate = isAssociate))
                    }
                    if (resp.isFailure()) {
                        val error = resp.error as ApiError
                        loadingLiveData.postValue(false)
                        // The retry action calls loadProfile again, so the access check and the
                        // cache check run before any new request.
                        handleFailure(error, true, {
                            loadProfile()
                        })
                    }
                }
            }
        }
    }

    private fun showProfile(profile: Profile) {
        currentProfile = profile
        profileLiveData.postValue(AccountEvent.LoadAccountInfo(profile))
        // The name and password rows are editable only with canAccessResource plus their own
        // config flag; the role and primary phone rows take InfoMenuItem's default style and
        // editability.
        val menu = listOf(
                InfoMenuItem(R.string.seller_account_details_name, profile.fullName, InfoMenuStyle.Simple, isLoading() && getSellerAccountConfig().isEditNameEnabled()),
                InfoMenuItem(R.string.seller_account_details_password, profile.password, InfoMenuStyle.Encrypted, isLoading() && getSellerAccountConfig().isEditPasswordEnabled()),
                InfoMenuItem(R.string.seller_account_details_role, profile.role),
                InfoMenuItem(R.string.seller_account_details_mobile, profile.loginId, InfoMenuStyle.Encrypted, isEditEnabled),
                InfoMenuItem(R.string.seller_account_details_primary_phone, profile.phoneNo)
        )
        menuItems = menu
        menuLiveData.postValue(MenuState.Loaded(menuItems, menuItemListener))
    }

     /**
      * Each access override returns false when getApi finds no SellerAccessMessageHandler.
      */
     override fun isErrorShown(): Boolean {
          return ApiRegistry.getApi(SellerAccessMessageHandler::class.java)?.isResourceRestricted(NavigationSection.PROFILE)
                  ?: false
     }

    override fun isLoading(): Boolean {
        return  ApiRegistry.getApi(SellerAccessMessageHandler::class.java)?.canAccessResource(NavigationSection.PROFILE)
                ?: false
    }

    override fun isCancelable(): Boolean {
        return  ApiRegistry.getApi(SellerAccessMessageHandler::class.java)?.hasResourceAccess(NavigationSection.PROFILE)
                ?: false
    }
}
