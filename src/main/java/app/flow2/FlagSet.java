/*
 * Mutable holder of four layout flags, each false until set.
 */
package app.flow2;

public final class FlagSet {
   public boolean hasHeader;
   public boolean hasFooter;
   public boolean hasBadge;
   public boolean hasDivider;
}
