package app.seller.auth

import android.net.Uri
import app.auth.CalviTraRepository
import app.auth3.LoginState
import app.cache.CacheRegistry
import app.cache2.PageCache
import app.inject.CalviTraApi
import app.inject.CalviTraApiImpl
import app.result.ApiError
import com.miroro.glass.seller.auth.InvalidRefreshKeyFailure
import com.miroro.glass.seller.auth.api.model.AuthSessionInfo
import com.miroro.glass.seller.auth.api.model.Market
import com.miroro.glass.seller.auth.api.model.MartAccounts
import com.miroro.glass.seller.auth.api.model.ProfileInfo
import com.miroro.glass.seller.auth.api.model.ReAuthState
import com.miroro.glass.seller.auth.api.model.RefreshToken
import com.miroro.glass.seller.auth.api.model.SellerLoginStatus
import com.miroro.glass.seller.auth.api.model.SellerSignOutResult
import com.miroro.glass.seller.auth.api.model.SellerStatus
import com.miroro.glass.seller.auth.api.model.SessionInfo
import com.miroro.glass.seller.auth.service.ProfileSessionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger3
import seller.auth.request.AuthUrlRequest
import seller.auth.request.FetchListRequest
import seller.auth.request.RefreshTokenRequest
import seller.auth.request.SellerSignOutRequest
import seller.auth.request.SwitchPartnerRequest
import seller.auth.request.ValidateRequest

/**
 * The seller session that CalviTraModule registers as CalviTraService: it keeps the signed-in
 * seller's tokens and accounts, stores them through CalviTraRepository, puts the session headers
 * into CacheRegistry.entries for every request, and reports the session through its flows.
 * Background work runs in [scope], the module's lifecycle scope.
 */
class InternalCalviTraApiImpl(
    private val scope: CoroutineScope,
    private val pageCache: PageCache,
) : CalviTraService {

    private val repository = CalviTraRepository()

    private val api: CalviTraApi by lazy { CalviTraApiImpl() }

    private var profileInfo: ProfileInfo? = null

    private var authSessionInfo: AuthSessionInfo? = null

    private val authFlow = MutableStateFlow<SellerStatus>(SellerStatus.NotSet)

    private val userFlow = MutableStateFlow<LoginState>(LoginState.LoggedOut())

    private val loginStatusFlow = MutableStateFlow<ReAuthState>(ReAuthState.Completed(true))

    private val loginStatusUpdates = MutableStateFlow<SellerLoginStatus>(SellerLoginStatus.NotStarted)

    override fun getAuthApi(): CalviTraApi = api

    override fun getAuthFlow(): MutableStateFlow<SellerStatus> = authFlow

    override fun getUserFlow(): MutableStateFlow<LoginState> = userFlow

    override fun getLoginStatusFlow(): MutableStateFlow<ReAuthState> = loginStatusFlow

    override fun getLoginStatusUpdates(): MutableStateFlow<SellerLoginStatus> = loginStatusUpdates

    override fun setLoginStatus(loginStatus: SellerLoginStatus) {
        loginStatusUpdates.value = loginStatus
    }

    override fun getSessionInfo(): SessionInfo? = authSessionInfo?.sessionInfo

    /** The time of the last token refresh; the interceptor re-authenticates once it is too old. */
    override fun getSessionExpiry(): Long? = authSessionInfo?.sessionInfo?.lastRefreshTokenTimestamp

    /** The seller's account in the session's marketplace. */
    override fun getMartAccounts(): MartAccounts? {
        val market = authSessionInfo?.sessionInfo?.primaryMarketplace ?: return null
        return profileInfo?.martAccounts?.get(Market.from(market))
    }

    override fun getSellerId(): String = getMartAccounts()?.partnerId.orEmpty()

    override fun createAuthRequest(martId: String, itemId: String, params: Map<String, String>): ValidateRequest =
        ValidateRequest(martId, itemId, params)

    override fun fetchAccountList(headers: LinkedHashMap<String, String>, martId: String): FetchListRequest =
        FetchListRequest(headers, martId)

    override fun fetchSellerProfile(headers: LinkedHashMap<String, String>, martId: String): SwitchPartnerRequest =
        SwitchPartnerRequest(headers, martId)

    /**
     * Restores the session stored by an earlier run; without one the seller stays signed out, unless a
     * sign-in completed while the store was read.
     */
    override fun refreshSession() {
        scope.launch {
            val session = repository.loadSessionInfo()
            if (session != null && session.isLoggedIn) {
                applySession(repository.loadProfileInfo() ?: ProfileInfo(), session)
                loginStatusUpdates.value = SellerLoginStatus.Completed
            } else if (authSessionInfo == null) {
                userFlow.value = LoginState.LoggedOut()
            }
        }
    }

    /** Takes the accounts and tokens of a completed sign-in and keeps them. */
    override suspend fun saveProfile(profile: ProfileInfo, authInfo: AuthSessionInfo) {
        applySession(profile, authInfo)
        repository.saveProfileInfo(profile)
        repository.saveSessionInfo(authInfo)
    }

    /**
     * Takes the reply of a partner switch: new accounts, market and org id, under the tokens the
     * session already has.
     */
    override suspend fun saveSessionInfo(profileSessionInfo: ProfileSessionInfo) {
        val current = authSessionInfo
        val switched = profileSessionInfo.authSession.sessionInfo
        val session = current?.copy(
            sessionInfo = current.sessionInfo.copy(
                primaryMarketplace = switched.primaryMarketplace,
                orgId = switched.orgId,
            )
        ) ?: profileSessionInfo.authSession
        saveProfile(profileSessionInfo.profileInfo, session)
        val accounts = getMartAccounts()
        authFlow.value = SellerStatus.SellerSwitched(accounts?.partnerId, accounts?.displayName)
    }

    /**
     * Starts re-authentication with the refresh key: the tokens are replaced and the login status
     * flow goes from InProgress to Completed, whose isSuccess tells whether it worked. A refresh
     * key that the server no longer takes ends the session.
     */
    override fun clearSessionInfo() {
        loginStatusFlow.value = ReAuthState.InProgress
        scope.launch {
            val current = authSessionInfo
            val refreshKey = current?.refreshAuthKey
            if (current == null || refreshKey == null) {
                loginStatusFlow.value = ReAuthState.Completed(false)
                return@launch
            }
            val result = RefreshTokenRequest(refreshKey, mapOf("sellerPageName" to "background")).executeRequest()
            if (result.isSuccess()) {
                val token = result.data as RefreshToken
                val session = current.copy(
                    auth = token.authToken,
                    signature = token.signature,
                    refreshAuthKey = token.refreshAuthKey ?: refreshKey,
                    sessionInfo = current.sessionInfo.copy(lastRefreshTokenTimestamp = System.currentTimeMillis()),
                )
                applySession(profileInfo ?: ProfileInfo(), session)
                repository.saveSessionInfo(session)
                loginStatusFlow.value = ReAuthState.Completed(true)
            } else {
                val error = result.error as ApiError
                Logger3.error(TAG, "re-auth failed: ${error.message}", null)
                if (error == InvalidRefreshKeyFailure) {
                    clearLocalSession()
                }
                loginStatusFlow.value = ReAuthState.Completed(false)
            }
        }
    }

    /**
     * Signs out at the server; the local session ends when the server confirms it, or when it no
     * longer knows the refresh key.
     */
    override suspend fun signOut(): SellerSignOutResult {
        val refreshKey = authSessionInfo?.refreshAuthKey
        if (refreshKey == null) {
            clearLocalSession()
            return SellerSignOutResult()
        }
        val result = SellerSignOutRequest(refreshKey).executeRequest()
        val signOutResult = if (result.isSuccess()) {
            result.data as SellerSignOutResult
        } else {
            SellerSignOutResult(failure = result.error as ApiError)
        }
        if (signOutResult.failure == null || signOutResult.failure == InvalidRefreshKeyFailure) {
            clearLocalSession()
        }
        return signOutResult
    }

    /** Drops the session here, without a call to the server. */
    override fun clearCache() {
        scope.launch { clearLocalSession() }
    }

    /** The signed-in web link for [uri]; without a session, or when the service fails, [uri] itself. */
    override suspend fun parseRedirectToken(uri: Uri): String {
        val refreshKey = authSessionInfo?.refreshAuthKey ?: return uri.toString()
        val result = AuthUrlRequest(refreshKey, uri).executeRequest()
        return (if (result.isSuccess()) result.data as String? else null) ?: uri.toString()
    }

    private fun applySession(profile: ProfileInfo, session: AuthSessionInfo) {
        profileInfo = profile
        authSessionInfo = session
        putHeader(HEADER_AUTH, session.auth)
        putHeader(HEADER_SIGNATURE, session.signature)
        putHeader(HEADER_MARKET, session.sessionInfo.primaryMarketplace)
        userFlow.value = LoginState.LoggedIn(
            email = session.sessionInfo.loginId,
            cid = session.principalId,
            spid = getSellerId(),
            // An internal user (an associate) may act for any partner: the account card offers the switch.
            isAssociate = session.sessionInfo.isInternal,
        )
    }

    private suspend fun clearLocalSession() {
        val signedOutId = authSessionInfo?.principalId
        profileInfo = null
        authSessionInfo = null
        CacheRegistry.entries.keys.removeAll(listOf(HEADER_AUTH, HEADER_SIGNATURE, HEADER_MARKET))
        repository.loadAuthState()
        pageCache.clear()
        authFlow.value = SellerStatus.NotSet
        loginStatusUpdates.value = SellerLoginStatus.NotStarted
        userFlow.value = LoginState.LoggedOut(signedOutUserCid = signedOutId)
    }

    private fun putHeader(name: String, value: String?) {
        val headers: MutableMap<Any?, Any?> = CacheRegistry.entries
        if (value == null) headers.remove(name) else headers[name] = value
    }

    internal companion object {
        const val TAG = "InternalCalviTraApiImpl"
        const val HEADER_AUTH = "WM_AURORA.AUTH"
        const val HEADER_SIGNATURE = "WM_AURORA.SIGNATURE"
        const val HEADER_MARKET = "WM_MP"
    }
}
