/*
 * Delivers barcode detector callbacks on the main thread. A WeakHandler unpacks a HandlerMessage
 * from Message.obj and calls the listener's onResult for code 1 or onEvent for code 2. Once the
 * host is garbage collected, messages still queued are dropped before reaching the listener.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import barcode.detector.Contents;
import barcode.detector.DetectionListener;
import barcode.detector.Detector;

import java.lang.ref.WeakReference;

public class WeakMessageHost {
   public final WeakHandler handler = new WeakHandler(this);


   public static final class HandlerMessage {
      public final DetectionListener listener;
      public final Object payload;
      public final Detector.ResultInfo result;

      /**
       * payload is stored as Object; the handler casts it to Contents for code 1 and to
       * Detector.DetectorEventType for code 2, so the sender must pair each payload type with the
       * matching code.
       */
      public HandlerMessage(DetectionListener listener, MessageRegistry payload, Detector.ResultInfo result) {
         this.listener = listener;
         this.payload = payload;
         this.result = result;
      }
   }

   // main-looper handler that keeps only a weak reference to its host; messages 1 and 2 carry a HandlerMessage in Message.obj
   public static final class WeakHandler extends Handler {
      public final WeakReference ref;

      public WeakHandler(WeakMessageHost ref) {
			super(Looper.getMainLooper());
         this.ref = new WeakReference(ref);
      }

      @Override
      public final void handleMessage(Message msg) {
         // With the host collected the message is ignored entirely, including codes other than 1
         // and 2.
         WeakMessageHost caller = (WeakMessageHost)this.ref.get();
         if (caller != null) {
            HandlerMessage handlerMessage;
            switch (msg.what) {
               case 1:
               case 2:
                  try {
                     // An obj of the wrong type is caught here, printed, and treated as no
                     // message.
                     handlerMessage = (HandlerMessage) msg.obj;
                  } catch (Exception e) {
                     e.printStackTrace();
                     handlerMessage = null;
                  }

                  if (handlerMessage != null) {
                     DetectionListener listener = handlerMessage.listener;
                     // A null listener drops the message without any callback.
                     if (listener != null) {
	                     switch (msg.what) {
		                     case 1:
			                     listener.onResult((Contents)handlerMessage.payload, handlerMessage.result);
			                     break;
		                     case 2:
			                     listener.onEvent((Detector.DetectorEventType)handlerMessage.payload);
			                     break;
		                     }
                     }
                  }
                  break;
               default:
                  // Other codes go to the default Handler behavior.
                  super.handleMessage(msg);
            }
         }
      }
   }
}
