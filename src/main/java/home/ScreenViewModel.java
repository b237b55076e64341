/*
 * Platform API contract for a screen: a mutable state flow, a read-only LoginState event flow,
 * text and loading accessors, user-action callbacks, and a suspend page-count load.
 */
package home;

import app.auth3.LoginState;

import app.module3.PlatformApi;

import app.result.ApiError;
import app.result.ApiResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public interface ScreenViewModel extends PlatformApi {
   MutableStateFlow getState();

   StateFlow<LoginState> getEvents();

   boolean isLoading();

   String getTitle();

   String getSubtitle();

   void onRefresh();

   void onClear();

   LoginState getCurrentItem();

   /**
    * Completes with an ApiResult that holds either the Integer count or an ApiError.
    */
   Object loadPageCount(Continuation<? super ApiResult<Integer, ? extends ApiError>> continuation);

   Unit onDismiss();

   void onRetry();
}
