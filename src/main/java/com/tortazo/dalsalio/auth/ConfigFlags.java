/*
 * Holds shared mutable static counters and flags with default values, and its private constructor
 * prevents instantiation.
 */
package com.tortazo.dalsalio.auth;

public class ConfigFlags {

  public static int pendingCount = 0;
  public static boolean resolvedFlag = false;
  public static boolean loadedFlag = false;
  public static boolean checkedFlag = false;

  private ConfigFlags() {
  }
  
}
