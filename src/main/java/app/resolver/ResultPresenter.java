/*
 * Delivers resolver outcomes to a DetectorCallback on the main thread. Messages posted to
 * messageHandler carry either a DetectorState with what code 1 or a ResultPair of request and
 * error with what code 2. The handler forwards them only while the presenter is still reachable
 * and enabled is true.
 */
package app.resolver;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import barcode.gs1.BarcodeData;

import app.detector.core.DetectorCallback;
import app.detector.core.DetectorState;
import app.detector.core.DetectorStatus;

import java.lang.ref.WeakReference;

public final class ResultPresenter {

  public final DetectorCallback callback;

  public final MessageHandler messageHandler;

  /**
   * False by default, so nothing reaches the callback until it is set to true.
   */
  public boolean enabled;

  public ResultPresenter(@NonNull DetectorCallback callback) {
    messageHandler = new ResultPresenter.MessageHandler(this);
    this.callback = callback;
  }

  public static final class MessageHandler
    extends Handler {
    public final WeakReference<ResultPresenter> presenterRef;

    public MessageHandler(ResultPresenter presenter) {
      super(Looper.getMainLooper());
      // Holds the presenter weakly, so queued messages do not keep it alive. Once the presenter is
      // collected, messages are dropped.
      presenterRef = new WeakReference<>(presenter);
    }

    @Override
    public final void handleMessage(@NonNull Message message) {
      ResultPresenter presenter = presenterRef.get();
      if (presenter != null) {
        switch (message.what) {
          case 1:
            DetectorState data = null;
            // A message object of the wrong type is printed and dropped, so it does not crash the
            // main thread.
            try {
              data = (DetectorState) message.obj;
            } catch (Exception e) {
              e.printStackTrace();
            }

            if (data != null && presenter.enabled) {
              presenter.callback.onResolved(data);
            }
            break;
          case 2:
            ResultPresenter.ResultPair stat = null;
            try {
              stat = (ResultPresenter.ResultPair) message.obj;
            } catch (Exception e) {
              e.printStackTrace();
            }

            if (stat != null && presenter.enabled) {
              presenter.callback.onResolverFailure(stat.request, stat.error);
            }
            break;
          default:
            super.handleMessage(message);
        }
      }
    }
  }

  /**
   * Carries a failed request and its error as one message object for what code 2.
   */
  public static final class ResultPair {
    public final BarcodeData request;

    public final DetectorStatus.DetectorError error;

    public ResultPair(@NonNull BarcodeData request, DetectorStatus.DetectorError error) {
      this.request = request;
      this.error = error;
    }
  }
}
