/*
 * Holds the isIndigoEnabled setting. indigoFlag is a boolean preference made with key
 * seller.indigo and value true, and delegatedProperties holds that property's metadata at index 0.
 */
package app.indigo;

import scan.engine.ConfigProperty;

import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

import app.config.api.PreferenceDelegatesKt;

public final class IndigoSettings {
   public static final KProperty<Object>[] delegatedProperties;
   public final ConfigProperty indigoFlag;

   static {
      delegatedProperties = new KProperty[]{ScheduledExecutorProvider.createProperty(IndigoSettings.class, "isIndigoEnabled", "isIndigoEnabled()Z", 0)};
   }

   public IndigoSettings() {
      this(0);
   }

   /**
    * The int argument is ignored, so both constructors build the same preference.
    */
   public IndigoSettings(int i) {
      this.indigoFlag = PreferenceDelegatesKt.booleanPreference("seller.indigo", true);
   }
}
