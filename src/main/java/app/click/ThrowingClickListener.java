/*
 * Click listener whose onClick throws instead of handling the click.
 */
package app.click;

import android.view.View;

public final class ThrowingClickListener implements android.view.View.OnClickListener {
   @Override
   public final void onClick(View view) {
      throw null;
   }
}
