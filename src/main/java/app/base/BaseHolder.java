/*
 * Abstract BaseModel subclass; its no-argument constructor passes zero to the parent.
 */
package app.base;

import app.tempo.module.BaseModel;

public abstract class BaseHolder extends BaseModel {
   public BaseHolder() {
      super(0);
   }

   public BaseHolder(int value) {
      super(value);
   }
}
