package auth.passcode;

import android.text.InputFilter;
import android.text.Spanned;

import com.miroro.glass.auth.ui.views.PasscodeView;

import kotlin.text.StringsKt;

/**
 * Input filter that drops every non-digit character from inserted text.
 */
public final class DigitsOnlyFilter implements InputFilter {

	@Override
	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
		int state = PasscodeView.DEFAULT_STATE;
		// Keeps only the digit characters of the input.
		StringBuilder builder = new StringBuilder();
		// Only the inserted range from start to end is scanned; an empty range yields an empty
		// result.
		int length = source.length();
		for (int i = start; i < end && i < length; i++) {
			char c = source.charAt(i);
			if (StringsKt.contains("0123456789", c, false)) {
				builder.append(c);
			}
		}
		// Returning the builder replaces the inserted text, even when nothing was removed.
		return builder;
	}

}
