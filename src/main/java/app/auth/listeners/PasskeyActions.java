/*
 * Callbacks a passkey screen exposes: loading toggles, enabled state, dismissal, and ApiResult
 * values for its UI state and actions.
 */
package app.auth.listeners;

import app.analytics.info.ApiResult;

public interface PasskeyActions {
    void showLoading();

    void hideLoading();

    ApiResult getUiState();

    boolean isEnabled();

    ApiResult getPrimaryAction();

    ApiResult getSecondaryAction();

    void dismiss();

    ApiResult getFooterAction();
}
