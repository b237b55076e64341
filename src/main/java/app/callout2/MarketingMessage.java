/*
 * Marketing-type message whose rules are the base rules followed by a marketing show rule and a
 * deeplink blocking rule; the combined list is built once in the constructor and returned by
 * getRules.
 */
package app.callout2;

import androidx.appcompat.app.AppCompatActivity;

import app.message.HighlightRequest;
import app.message.MarketingMessageFactory;
import app.rules.DeeplinkBlockingRule;
import app.rules.MarketingShowRule;
import app.rules2.RuleMarker;
import app.rules2.SuspendingItemRule;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MarketingMessage extends BaseMessage {
   public final MarketingMessageFactory factory;
   public final List<SuspendingItemRule> middlewares4;

   public MarketingMessage(HighlightRequest request, MarketingMessageFactory factory) {
      super(request, MessageType.MARKETING);
      this.factory = factory;
      // Both marketing rules come after every base rule, including the request's extra rules, with
      // the show rule ahead of the deeplink rule.
      this.middlewares4 = CollectionsKt.plus((Collection) this.middlewares, (Iterable) CollectionsKt.listOf(new RuleMarker[]{new MarketingShowRule(), new DeeplinkBlockingRule()}));
   }

   @Override
   public final void showIn(AppCompatActivity activity) {
      CalloutBundles.INSTANCE.createBundle(this.id, this.messageType, this.tag, null, null);

      this.factory.getClass();
      new WeakReference<>(activity);
      throw null;
   }

   @Override
   public final List<SuspendingItemRule> getRules() {
      return this.middlewares4;
   }
}
