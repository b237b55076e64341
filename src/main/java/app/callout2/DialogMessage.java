/*
 * Dialog-type message whose rules are the base rules followed by a single DialogShowRule; getRules
 * returns that combined list, built once in the constructor.
 */
package app.callout2;

import app.message.DialogMessageFactory;
import app.message.HighlightRequest;
import app.rules.DialogShowRule;
import app.rules2.SuspendingItemRule;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DialogMessage extends BaseMessage {
   public final DialogMessageFactory factory;
   public final List<SuspendingItemRule> middlewares3;

   public DialogMessage(HighlightRequest request, DialogMessageFactory dialogMessageFactory) {
      super(request, MessageType.DIALOG);
      this.factory = dialogMessageFactory;
      // The dialog rule sits after every base rule, including the request's extra rules.
      this.middlewares3 = CollectionsKt.plus((Collection) this.middlewares, (Iterable) CollectionsKt.listOf(new DialogShowRule()));
   }

   @Override
   public final void showIn(AppCompatActivity appCompatActivity) {
	   factory.getClass();
	   throw null;
   }

   @Override
   public final List<SuspendingItemRule> getRules() {
      return this.middlewares3;
   }
}
