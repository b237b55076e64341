/*
 * Read-only set of IAM switches and numeric callout limits; callers get the registered
 * implementation through the holder.
 */
package app.iam.flags;

public interface IamFeatureFlags {
   boolean isDiagnosticFailingRulesEnabled();

   int getCalloutMaxDisplay();

   boolean isAeRuleEnabled();

   int getCalloutMaxTotal();

   boolean isOverlayTrackerEnabled();

   boolean isQueueEnabled();

   int getCalloutWindowHours();

   boolean isCalloutEnabled();

   boolean isRulesEngineEnabled();
}
