/*
 * Holds one resource identifier in a public single-element int array.
 */
package resource.ids;

public final class ResourceIds {
  public static final int[] ids = new int[] {
   2130971337
  };


}
