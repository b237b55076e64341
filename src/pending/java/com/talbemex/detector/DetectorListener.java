/*
 * Receives detector callbacks for a DMSDetectorView: both outcomes clear the view's busy state,
 * and a failure is also translated into a result code and a localized message that the view's
 * error presenter shows.
 */
package com.talbemex.detector;

import barcode.gs1.BarcodeData;

import scanning.DetectorErrorMessages;

import app.detector.core.DetectorCallback;
import app.detector.core.DetectorState;
import app.detector.core.DetectorStatus;

import android.content.Context;

import com.talbemex.dms.internal.SdkInitProvider;

public final class DetectorListener
        implements DetectorCallback {
    public final DMSDetectorView view;

    public DetectorListener(final DMSDetectorView view) {
        this.view = view;
    }

    @Override
    public void onResolved(final DetectorState state) {
        // The busy flag is only cleared and redrawn when the view has an indicator.
        if (view.busyIndicator != null) {
            view.busy = false;
            view.updateBusyIndicator();
        }
    }

    @Override
    public void onResolverFailure(final BarcodeData data, final DetectorStatus.DetectorError result) {
        if (view.busyIndicator != null) {
            view.busy = false;
            view.updateBusyIndicator();
        }

        final DMSDetectorView.ResultCode code;
        DMSDetectorView.ResultCode tmp;
        // Table indexed by the error's ordinal; values 1 to 3 pick a specific result code and any
        // other value falls back to Network_Error.
        switch (DetectorSwitchMaps.detectorErrorMap[result.ordinal()]) {
            case 1: {
                tmp = DMSDetectorView.ResultCode.None;
                break;
            }
            case 2: {
                tmp = DMSDetectorView.ResultCode.Invalid_License_Key;
                break;
            }
            case 3: {
                tmp = DMSDetectorView.ResultCode.Unsupported_Resolver;
                break;
            }
            default: {
                tmp = DMSDetectorView.ResultCode.Network_Error;
                break;
            }
        }
        code = tmp;

        final Context context = SdkInitProvider.instance.context;
        final String text;
        // A second table, also keyed by ordinal, picks the message; values outside 1 to 6 use the
        // default string.
        switch (DetectorErrorMessages.detectorErrorMap[result.ordinal()]) {
            case 1: {
                text = context.getString(2131952386);
                break;
            }
            case 2: {
                text = context.getString(2131952357);
                break;
            }
            case 3: {
                text = context.getString(2131952379);
                break;
            }
            case 4: {
                text = context.getString(2131952383);
                break;
            }
            case 5: {
                text = context.getString(2131952384);
                break;
            }
            case 6: {
                text = context.getString(2131952382);
                break;
            }
            default: {
                text = context.getString(2131952378);
                break;
            }
        }

        // The code and chosen message are shown together with one fixed string resource used for
        // every failure.
        view.errorPresenter.showError(code, 2131952356, text);
    }
}
