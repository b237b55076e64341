/*
 * Common base for in-app messages: the constructor copies bucket and tag from a HighlightRequest,
 * stamps a random id and the enqueue time, and builds the shared rule list that each subclass
 * extends with its own display rules. The getters expose these fixed values, while subclasses
 * supply showIn and getRules.
 */
package app.callout2;

import app.inappmessaging.InAppMessage;
import app.message.FeatureType;
import app.message.HighlightRequest;
import app.rules.CurrentActivityRule;
import app.rules.PageAllowRule;
import app.rules.PageDenyRule;
import app.rules.PageLoadPriorityRule;
import app.rules2.RuleMarker;
import app.rules2.SuspendingItemRule;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class BaseMessage implements InAppMessage {
   public final MessageType messageType;
   public final String id;
   public final long enqueuedTimestamp;
   public final FeatureType bucket;
   public final String tag;
   public final List<SuspendingItemRule> middlewares;


   public BaseMessage(HighlightRequest request, MessageType displayType) {
      this.messageType = displayType;
      // A fresh random UUID per instance, so two messages built from the same request still get
      // distinct ids.
      this.id = UUID.randomUUID().toString();
      this.enqueuedTimestamp = System.currentTimeMillis();
      this.bucket = request.bucket;
      this.tag = request.tag;
      // Base rules in fixed order: current activity, page load priority for the bucket, page allow
      // list, then page deny list (an empty list when the request has none). The request's extra
      // rules are appended after all four.
      this.middlewares = CollectionsKt.plus((Collection) CollectionsKt.listOf(new RuleMarker[]{
	      new CurrentActivityRule(),
	      new PageLoadPriorityRule(this.bucket),
	      new PageAllowRule(request.allowedPages),
	      new PageDenyRule(request.deniedPages != null ? request.deniedPages : CollectionsKt.emptyList())}),
               (Iterable) request.extraRules);
   }

   @Override
   public final long getEnqueuedTimestamp() {
      return this.enqueuedTimestamp;
   }

   @Override
   public String getId() {
      return this.id;
   }

   @Override
   public final MessageType getDisplayType() {
      return this.messageType;
   }

   @Override
   public final FeatureType getCategory() {
      return this.bucket;
   }

   @Override
   public final String getTag() {
      return this.tag;
   }

   @Override
   public String toString() {
      return "Message(messageType=" + this.messageType + ", id=" + this.getId() + ", enqueuedTimestamp=" + this.enqueuedTimestamp + ", bucket=" + this.bucket + ", tag=" + this.tag + ")";
   }

   @Override
   public Map<String, Object> getAttributes() {
      // None of the subclasses shown override this, so each of them reports an empty attribute
      // map.
      return MapsKt.emptyMap();
   }
}
