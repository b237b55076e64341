/*
 * Builds the ItemStatus list for one ActionItemData by walking every ActionItemType in declaration
 * order. Ordinals 0 to 4 and 15 are always added; which of the others are added depends on the
 * DefenderType ordinal.
 */
package app.flow2;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import app.download2.DefenderType;

public final class ActionItemList {
   public final ArrayList<ItemStatus> items = new ArrayList<>();

   public ActionItemList(ActionItemData data, DefenderType defenderType) {
      for(ActionItemType type : ActionItemType.values()) {
         int ordinal = type.ordinal();
         if (ordinal == 15 || ordinal == 0 || ordinal == 1 || ordinal == 2 || ordinal == 3 || ordinal == 4) {
            this.items.add(new ItemStatus(type, data));
         } else {
            // The remaining steps depend on the defender type.
            ordinal = defenderType.ordinal();
            // Defender ordinal 0 adds ordinals 5 to 10 and 16 to 18, and ordinal 1 adds 11 to 14
            // and 19. Any other defender ordinal throws at the first type outside the shared set,
            // so ordinal 12 is added only for defender ordinal 1.
            if (ordinal != 0) {
               if (ordinal != 1) {
                  throw new NoWhenBranchMatchedException();
               }

               ordinal = type.ordinal();
               if (ordinal == 19 || ordinal == 11 || ordinal == 12 || ordinal == 13 || ordinal == 14) {
                  this.items.add(new ItemStatus(type, data));
               }
            } else {
               ordinal = type.ordinal();
               if (ordinal != 5 && ordinal != 6 && ordinal != 7 && ordinal != 8 && ordinal != 9 && ordinal != 10 && ordinal != 16 && ordinal != 17 && ordinal != 18) {
                  continue;
               }

               this.items.add(new ItemStatus(type, data));
            }
         }
      }

   }
}
