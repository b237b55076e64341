/*
 * Builds a StyledString for a given Context.
 */
package app.styledtext;

import android.content.Context;

public interface TextProvider {

    StyledString build(Context ctx);

}
