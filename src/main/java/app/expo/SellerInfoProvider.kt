/*
 * Fills an ExpoSnapshot with device, network, locale and seller account values, reading each from
 * a system service, a Build constant or an API looked up in ApiRegistry. Most getters query their
 * source on every access, so they follow the current session, orientation and network. The Build
 * fields are captured at construction. The operator name and launch count are computed on first
 * read and then kept. The fields carry the values their getters return, for example environment
 * holds the OS release and authToken holds the operator name.
 */
package app.expo

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import appinfo.AppInfo
import app.auth3.LoginState
import com.miroro.analytics.schema.OrientationEnum
import app.config.api.ExpoConfigRepository
import app.flags.PlatformInfo
import glass.platform.config.api.data.ExpoData
import glass.platform.location.api.DefaultStoreApi
import glass.platform.location.geofence.api.GeofenceApi
import glass.platform.location.geofence.api.PoiType
import glass.platform.location.geofence.api.WifiType
import home.ScreenViewModel
import logging.Logger3
import app.module3.ApiRegistry
import app.seller.auth.SellerSessionStore
import java.util.Locale

/**
 * Supplies device, network and seller account fields for analytics events.
 */
class SellerInfoProvider(
    private val context: Context,
) : ExpoSnapshot {
    /**
     * Lazy, so the telephony service is fetched only when the operator name is first read.
     */
    private val telephonyManager: TelephonyManager by lazy {
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    /**
     * Resolved eagerly at construction, so SellerSessionStore must already be registered when this
     * provider is created.
     */
    private val accountRepository: SellerSessionStore = ApiRegistry.getPlatformApi(SellerSessionStore::class.java)

    /**
     * Name of the current network operator.
     */
    private val networkOperatorName: String? by lazy {
        // Read once and cached for this instance's lifetime, so a later operator change is not
        // reflected.
        telephonyManager.networkOperatorName
    }

    private val osVersion: String = Build.VERSION.RELEASE
    private val deviceName: String = Build.DEVICE
    private val brand: String = Build.BRAND
    private val model: String = Build.MODEL
    /**
     * The launch count is fixed at its first read, so version returns that same number afterwards.
     */
    private val lazyCount by lazy { ApiRegistry.getPlatformApi(AppInfo::class.java).launchCount }

    override val isEnabled: Boolean?
        get() {
            // Returns null if the repository is not registered, has no current error value, or
            // that value's active flag is null.
            return ApiRegistry.getApi(ExpoConfigRepository::class.java)?.observeErrors()?.value?.active
        }

    override val environment: String?
        get() = osVersion

    override val format: String?
        get() = model

    override val platform: String?
        get() = deviceName

    override val source: String?
        get() = Locale.getDefault().toString()

    /**
     * Every account getter calls getMartAccounts separately, so fields read one after another may
     * come from different account states.
     */
    override val mart: String?
        get() = accountRepository.getMartAccounts()?.market

    override val internal: Boolean?
        get() = accountRepository.getSessionInfo()?.isInternal

    override val displayName: String?
        get() = ApiRegistry.getPlatformApi(GeofenceApi::class.java).findPoi(PoiType.STORE)?.id

    override val authToken: String?
        get() = networkOperatorName

    override val metadata: List<String>
        get() = emptyList()

    override val createdAt: Long?
        get() = accountRepository.getMartAccounts()?.partnerId?.toLong()

    override val version: Int
        get() = lazyCount

    override val storeId: String?
        get() = brand

    override val role: String?
        get() = accountRepository.getMartAccounts()?.role

    override val organizationName: String?
        get() = accountRepository.getMartAccounts()?.displayName

    override val international: Boolean?
        get() = accountRepository.getMartAccounts()?.internationalSeller

    override val isWfs: Boolean?
        get() = accountRepository.getMartAccounts()?.isWfsSeller

    override val accountStatus: String?
        get() = accountRepository.getMartAccounts()?.accountInfo?.status

    override val goLiveDate: Long?
        get() = accountRepository.getMartAccounts()?.goLiveDate?.toLong()

    /**
     * The platform API level as text, for example 33 becomes "33".
     */
    override val versionCode: String?
        get() = ApiRegistry.getPlatformApi(PlatformInfo::class.java).apiLevel.toString()

    override val isOptedIn: Boolean get() {
        // The safe cast turns any current item other than LoggedIn into null, which the line below
        // reports as false.
        val isAssociate = (ApiRegistry.getPlatformApi(ScreenViewModel::class.java).getCurrentItem() as? LoginState.LoggedIn)?.isAssociate

        return isAssociate ?: false
    }

    override val orientation: OrientationEnum? get() {
        // ORIENTATION_UNDEFINED, or any other value, maps to null.
        return when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> OrientationEnum.portrait
            Configuration.ORIENTATION_LANDSCAPE -> OrientationEnum.landscape
            else -> null
        }
    }

    override val title: String?
        get() = ApiRegistry.getPlatformApi(ScreenViewModel::class.java).getTitle()

    override val expoData: ExpoData?
        get() = ApiRegistry.getApi(ExpoConfigRepository::class.java)?.observeExpoData()?.value as ExpoData?

    override val items: List<Map<String, Any>>?
        get() = ApiRegistry.getApi(ExpoConfigRepository::class.java)?.observeErrors()?.value?.payloads

    /**
     * Suspends while DefaultStoreApi fetches the store id, which is returned here as the device
     * id.
     */
    override suspend fun fetchDeviceId(): String? {
        return ApiRegistry.getPlatformApi(DefaultStoreApi::class.java).fetchStoreId()
    }

    override suspend fun fetchRegion(): String? {
        return ApiRegistry.getPlatformApi(DefaultStoreApi::class.java).fetchStoreState()
    }

    override val wifiType: WifiType
        get() = ApiRegistry.getPlatformApi(GeofenceApi::class.java).observeWifiTypes().value

    override val buildType: String?
        get() {
            // The !! throws NullPointerException if the system returns no ConnectivityManager.
            val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            val types = mutableListOf<String>()

            // With no active network the capabilities are null, the list stays empty, and the
            // getter returns null.
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    types.add("wifi")
                }
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    try {
                        // On Android R and later, plain "cellular" is added; on older SDKs the
                        // network generation is used, falling back to "cellular" when it is null.
                        if (ApiRegistry.getPlatformApi(PlatformInfo::class.java).sdkVersion >= Build.VERSION_CODES.R) {
                            types.add("cellular")
                        } else {
                            types.add(NetworkTypeUtils.getNetworkGeneration(context) ?: "cellular")
                        }
                    } catch (e: IllegalStateException) {
                        Logger3.e("NetworkType", "Error getting network class: ${e.message}")
                    }
                }
            }
            // joinToString uses ", " as its separator, so a network with both transports yields
            // "wifi, cellular".
            return if (types.isNotEmpty()) types.joinToString() else null
        }
}
