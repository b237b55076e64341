package field.support;

import android.widget.EditText;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Extension function to determine if the input type is a password type */
public final class PasswordInputKt {
  /**
   * True only for the four listed input type values; a password variation combined with other
   * flags does not match.
   */
  public static final boolean isPasswordInputType(EditText $this$isPasswordInputType) {
    List passwordInputTypes =
        CollectionsKt.listOf(
            new Integer[] {
              18, // number password
              129, // text password
              145, // visible text password
              225 // web password
            });
    return passwordInputTypes.contains(Integer.valueOf($this$isPasswordInputType.getInputType()));
  }
}
