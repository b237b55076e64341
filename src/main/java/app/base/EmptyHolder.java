/*
 * Final BaseHolder with one shared instance, EMPTY, built with value zero.
 */
package app.base;

public final class EmptyHolder extends BaseHolder {
   public static final EmptyHolder EMPTY;

   static {
      EMPTY = new EmptyHolder(0);
   }

   public EmptyHolder(int value) {
      super(value);
   }
}
