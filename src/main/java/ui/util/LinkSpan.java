/*
 * Clickable span that runs a callback on tap and draws without an underline. The static helper
 * finds the first occurrence of a link string in a TextView's text, attaches the span there and
 * makes sure the view has a link movement method so taps reach the span.
 */
package ui.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Clickable span.
 */
public final class LinkSpan extends ClickableSpan {
  public static final int DEFAULT_VALUE;
  public final Function0<Unit> action;

  static {
    DEFAULT_VALUE = 0;
  }

  @Override
  public final void onClick(View widget) {
    // Any exception from the callback propagates to the click dispatch.
    action.invoke();
  }

  @Override
  public final void updateDrawState(TextPaint ds) {
    super.updateDrawState(ds);
    // super keeps the default link styling; only the underline is switched off afterwards.
    ds.setUnderlineText(false);
  }

  public LinkSpan(Function0 action) {
    this.action = action;
  }

  public static final class LinkSpanHelper {
    public static void linkify(TextView $this$linkify, String link, Function0 action) {
      CharSequence text = $this$linkify.getText();
      String textLocalVar = text.toString();

      // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      int status = 33;
      LinkSpan linkSpan = new LinkSpan(action);
      // Case-sensitive search for the first match only; later occurrences stay plain. Example:
      // "Read the terms" with link "terms" gives start 9 and end 14.
      int start = StringsKt.indexOf(textLocalVar, link, 0, false);
      int end = link.length() + start;
      // With no match nothing changes, not even the movement method.
      if (start != -1) {
        // Spannable text is changed in place; other text is copied into a SpannableString that
        // replaces the view's text.
        if (text instanceof Spannable) {
          ((Spannable)text).setSpan(linkSpan, start, end, status);
        } else {
          CharSequence spannableText = SpannableString.valueOf(text);
          ((Spannable)spannableText).setSpan(linkSpan, start, end, status);
          $this$linkify.setText(spannableText);
        }

        MovementMethod movementMethod = $this$linkify.getMovementMethod();
        // Without a LinkMovementMethod, taps do not reach the ClickableSpan; an existing one is
        // kept.
        if (!(movementMethod instanceof LinkMovementMethod)) {
          $this$linkify.setMovementMethod(LinkMovementMethod.getInstance());
        }
      }

    }
  }
}
