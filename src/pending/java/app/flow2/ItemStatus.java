/*
 * Computes a numeric status for one action item: 0 for hidden or unhandled types, 1 when the
 * step's done flag is set, 2 when it is not, and 3 when the needed rules are missing or the step
 * is disabled. A step is checked for being disabled by evaluating the item for the previous code,
 * so statuses recurse down the codes until a locked type, a type needing no check, or a code with
 * no type.
 */
package app.flow2;

import kotlin.UInt;

public final class ItemStatus {
   public final ActionItemType action;
   public final ActionItemData data;

   public ItemStatus(ActionItemType action, ActionItemData data) {
      this.action = action;
      this.data = data;
   }

   // Maps a flag to status 1 (set) or 2 (not set).
   public static int statusOf(boolean value) {
      return value ? 1 : 2;
   }

   /**
    * Hidden items return 0 before any data is read. Example: ordinal 6 with step6Done true gives
    * 1, unless the previous code evaluates to 2 or 3, which gives 3.
    */
   public final int computeStatus() {
      if (this.isHidden()) {
         return 0;
      } else {
         ActionItemType type = this.action;
         int ordinal = type.ordinal();
         ActionItemData data = this.data;
         int status;
         switch(ordinal) {
            case 2:
               status = statusOf(data.step2Done);
               break;
            case 3:
               status = statusOf(data.step3Done);
               break;
            case 5:
               // Ordinal 5 checks only for null rules and never calls isDisabledAt.
               PrimaryRules step5Rules = data.primaryRules;
               if (step5Rules != null) {
                  status = statusOf(step5Rules.step5Done);
               } else {
                  status = 3;
               }
               break;
            case 6:
               if (!this.hasNoPrimaryRule(type)) {
                  // primaryRules is non-null here because hasNoPrimaryRule is true whenever it is
                  // null.
                  status = statusOf(data.primaryRules.step6Done);
               } else {
                  status = 3;
               }
               break;
            case 7:
               if (!this.hasNoPrimaryRule(type)) {
                  status = statusOf(data.primaryRules.step7Done);
               } else {
                  status = 3;
               }
               break;
            case 8:
               if (!this.hasNoPrimaryRule(type)) {
                  status = statusOf(data.primaryRules.step8Done);
               } else {
                  status = 3;
               }
               break;
            case 9:
               if (!this.hasNoPrimaryRule(type)) {
                  status = statusOf(data.primaryRules.step9Done);
               } else {
                  status = 3;
               }
               break;
            case 10:
               if (!this.hasNoPrimaryRule(type)) {
                  status = statusOf(data.primaryRules.step10Done);
               } else {
                  status = 3;
               }
               break;
            case 11:
               if (!this.hasNoPrimaryRule(type)) {
                  status = statusOf(data.primaryRules.step11Done);
               } else {
                  status = 3;
               }
               break;
            case 12:
               if (!this.hasNoPrimaryRule(type)) {
                  status = statusOf(data.primaryRules.step12Done);
               } else {
                  status = 3;
               }
               break;
            case 13:
               if (!this.hasNoPrimaryRule(type)) {
                  status = statusOf(data.primaryRules.step13Done);
               } else {
                  status = 3;
               }
               break;
            case 14:
               if (!this.hasNoPrimaryRule(type)) {
                  PrimaryRules step14Rules = data.primaryRules;
                  // step14Available false also yields 3, so an unavailable step never reports 1 or
                  // 2.
                  if (step14Rules != null && step14Rules.step14Available) {
                     status = statusOf(step14Rules.step14Done);
                  } else {
                     status = 3;
                  }
               } else {
                  status = 3;
               }
               break;
            case 19:
               if (!this.hasNoSecondaryRule(type)) {
                  // Ordinals 16 to 19 read secondaryRules; ordinal 15 never gets here because
                  // isHidden catches it.
                  status = statusOf(data.secondaryRules.step19Done);
               } else {
                  status = 3;
               }
               break;
            case 16:
               if (!this.hasNoSecondaryRule(type)) {
                  status = statusOf(data.secondaryRules.step16Done);
               } else {
                  status = 3;
               }
               break;
            case 17:
               if (!this.hasNoSecondaryRule(type)) {
                  status = statusOf(data.secondaryRules.step17Done);
               } else {
                  status = 3;
               }
               break;
            case 18:
               if (!this.hasNoSecondaryRule(type)) {
                  status = statusOf(data.secondaryRules.step18Done);
               } else {
                  status = 3;
               }
               break;
            default:
               // Ordinal 0 and any ordinal above 19 report 0.
               status = 0;
         }

         return status;
      }
   }

   public final boolean hasNoPrimaryRule(ActionItemType type) {
      // The code is unboxed from the type's UInt before the lookup.
      return this.data.primaryRules == null || this.isDisabledAt(type.getCode().unbox_impl());
   }

   public final boolean hasNoSecondaryRule(ActionItemType type) {
      return this.data.secondaryRules == null || this.isDisabledAt(type.getCode().unbox_impl());
   }

   // A step is disabled while the previous step has status 2 or 3.
   public final boolean isDisabledAt(int code) {
      ActionItemType current = ActionItemType.Companion.fromCode(code);
      boolean disabled = false;
      // If this item's own action is locked and the code maps to a type, the result is false
      // without checking the previous step, which ends the recursion.
      if (current != null && this.isLocked()) {
         return false;
      } else {
         // Example: for code 7 the item with code 6 is evaluated; a status of 2 there disables
         // code 7, and no type for code 6 leaves it enabled.
         ActionItemType previous = ActionItemType.Companion.fromCode(code - 1);
         if (previous != null) {
            code = StatusEvaluator.evaluate(previous, this.data);
            if (code == 2 || code == 3) {
               disabled = true;
            }
         }

         return disabled;
      }
   }

   /**
    * Ordinals 1, 4 and 15 are hidden.
    */
   public final boolean isHidden() {
      int ordinal = this.action.ordinal();
      boolean result;
      if (ordinal != 1 && ordinal != 4 && ordinal != 15) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /**
    * Ordinals 2, 5, 11, 16 and 19 are locked, so isDisabledAt never disables them.
    */
   public final boolean isLocked() {
      int ordinal = this.action.ordinal();
      boolean result;
      if (ordinal != 2 && ordinal != 5 && ordinal != 11 && ordinal != 16 && ordinal != 19) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public static final class StatusEvaluator {
      public static int evaluate(ActionItemType type, ActionItemData data) {
         // A fresh ItemStatus makes the evaluated type's own hidden, locked and rule checks apply,
         // not the caller's.
         return (new ItemStatus(type, data)).computeStatus();
      }
   }
}
