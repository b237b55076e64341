/*
 * Message built from a BottomSheetMessageFactory with the BOTTOM_SHEET display type; its rules
 * match BottomSheetMessage's: the base rules plus a bottom-sheet show rule and an arbitration rule
 * for the request's bucket.
 */
package app.callout2;

import androidx.appcompat.app.AppCompatActivity;

import app.message.BottomSheetMessageFactory;
import app.message.HighlightRequest;
import app.rules.ArbitrationEngineRule;
import app.rules.BottomSheetShowRule;
import app.rules2.RuleMarker;
import app.rules2.SuspendingItemRule;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ModalMessage extends BaseMessage {
   public final BottomSheetMessageFactory factory;
   public final List<SuspendingItemRule> middlewares2;

   public ModalMessage(HighlightRequest request, BottomSheetMessageFactory factory) {
      // getDisplayType therefore reports the same type as BottomSheetMessage.
      super(request, MessageType.BOTTOM_SHEET);
      this.factory = factory;
      this.middlewares2 = CollectionsKt.plus((Collection) this.middlewares, (Iterable) CollectionsKt.listOf(new RuleMarker[]{new BottomSheetShowRule(), new ArbitrationEngineRule(request.bucket)}));
   }

   @Override
   public final void showIn(AppCompatActivity activity) {
      this.factory.getClass();
      throw null;
   }

   @Override
   public final List<SuspendingItemRule> getRules() {
      return this.middlewares2;
   }
}
