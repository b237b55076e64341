package app.iam.flags;

/**
 * Read-only view of the IAM switches and limits; callers obtain the registered instance through
 * IamFeatureFlagsHolder.
 */
public interface IamFeatureFlags {
   boolean isDiagnosticFailingRulesEnabled2();

   int getCalloutMaxDisplay2();

   boolean isAeRuleEnabled2();

   int getCalloutMaxTotal2();

   boolean isOverlayTrackerEnabled2();

   boolean isQueueEnabled2();

   int getCalloutWindowHours2();

   boolean isCalloutEnabled2();

   boolean isRulesEngineEnabled();
}
