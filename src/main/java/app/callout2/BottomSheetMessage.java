/*
 * In-app message shown as a bottom sheet fragment built by the factory. Its rules are the base
 * rules plus a bottom-sheet show rule and an arbitration rule for the request's bucket. showIn
 * tags the sheet's arguments with callout data before showing it.
 */
package app.callout2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.message.BottomSheet2MessageFactory;
import app.message.HighlightRequest;
import app.rules.ArbitrationEngineRule;
import app.rules.BottomSheetShowRule;
import app.rules2.RuleMarker;
import app.rules2.SuspendingItemRule;

import glass.platform.android.components.container.BaseBottomSheetDialogFragment2;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BottomSheetMessage extends BaseMessage {
   public final BottomSheet2MessageFactory factory;
   public final List<SuspendingItemRule> bottomSheetMiddlewares;

   public BottomSheetMessage(HighlightRequest item, BottomSheet2MessageFactory factory) {
      super(item, MessageType.BOTTOM_SHEET);
      this.factory = factory;
      this.bottomSheetMiddlewares = CollectionsKt.plus((Collection) this.middlewares, (Iterable) CollectionsKt.listOf(new RuleMarker[]{
              new BottomSheetShowRule(),
	      new ArbitrationEngineRule(item.bucket)}));
   }

   @Override
   public final void showIn(AppCompatActivity appCompatActivity) {
	      // A new sheet comes from the factory on each call; its existing arguments are kept and
	      // the callout bundle is merged over them, so keys with the same name are replaced by the
	      // callout values.
	      BaseBottomSheetDialogFragment2 bottomSheet = this.factory.getBottomSheetFactory().invoke();
	      Bundle eventBundle = bottomSheet.getArguments();
	      if(eventBundle == null) eventBundle = new Bundle();
	      eventBundle.putAll(CalloutBundles.INSTANCE.createBundle(this.id, this.messageType, this.tag, null, null));
	      bottomSheet.setArguments(eventBundle);
	      bottomSheet.show(appCompatActivity.getSupportFragmentManager(), bottomSheet.getTAG());
   }

   @Override
   public final List<SuspendingItemRule> getRules() {
      return this.bottomSheetMiddlewares;
   }
}
