/*
 * Static Android helpers that turn off autofill for the window hosting a Context.
 * disableAutofill() finds the Activity through findActivity(), which recurses through
 * ContextWrapper base contexts, and then marks that activity's decor view so that it and all views
 * under it are excluded from autofill, logging each step through LogBridge. ensureViewGroup()
 * hands back a view as a ViewGroup, or a new FrameLayout when it is not one. Log tags and messages
 * are built at run time with StringDecoder from values returned by the constant provider classes.
 */
package com.landalio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.landalio.android.LogBridge;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class AutofillHelper {
    public static int guardOne = 1;
    public static int guardModulus = 2;
    public static int guardSeed = 49;
    public static int guardResidue;

    public static int getSeedA() { return 29; }

    private static final String logTag;

    static {
        char firstKey = (char) (ConstantProviderA.getKeyA() ^ 0xcbaf2952);
        int secondSeed = ConstantProviderB.getSeed();
        if ((guardOne + guardSeed) * guardSeed % guardModulus != guardResidue) { guardSeed = getSeedA(); guardResidue = getSeedA(); }
        logTag = StringDecoder.decodeLong("", firstKey, (char) (secondSeed ^ 0xd7fcea5), (char) (ConstantProviderA.getKeyA() ^ 0xcbaf29a6));
    }

    public static int getZero() { return 0; }

    /**
     * A private constructor, since the class offers only static methods.
     */
    private AutofillHelper() {
    }

    public static final void disableAutofill(Context context) {
        // This message prefix joins decoded text with the context's string form, and every log
        // call below reuses it.
        String fctn = StringDecoder.decodeLong("", (char) (ConstantProviderB.getSeed() ^ 0xd7fcef3), (char) (ConstantProviderC.nextInt() ^ 0x69597297), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefb)) + context + StringDecoder.decodeShort("", (char) (ConstantProviderC.nextInt() ^ 0x695972d1), (char) (ConstantProviderB.getSeed() ^ 0xd7fcef2));

        Activity activity = null;
        try {
            // The result is null for a null context or for a wrapper chain that ends in something
            // that is not an Activity.
            activity = findActivity(context);
            LogBridge.d(StringDecoder.decodeLong("", (char) (ConstantProviderD.nextInt() ^ 0xc3769711), (char) (ConstantProviderB.getSeed() ^ 0xd7fcebf), (char) (ConstantProviderC.nextInt() ^ 0x6959722b)), fctn + StringDecoder.decodeLong("", (char) (ConstantProviderB.getSeed() ^ 0xd7fce30), (char) (ConstantProviderD.nextInt() ^ 0xc37697eb), (char) (ConstantProviderD.nextInt() ^ 0xc376970d)) + activity);
            // Without an activity there is no window to change, so the method returns after the
            // log line above.
            if (activity == null) {
                return;
            }

            Window window = activity.getWindow();
            String s_1 = StringDecoder.decodeLong("", (char) (ConstantProviderA.getKeyA() ^ 0xcbaf2933), (char) (ConstantProviderC.nextInt() ^ 0x69597254), (char) (ConstantProviderA.getKeyA() ^ 0xcbaf29a5));
            String s_2 = fctn + StringDecoder.decodeLong("", (char) (ConstantProviderB.getSeed() ^ 0xd7fceb8), (char) (ConstantProviderA.getKeyA() ^ 0xcbaf2976), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefd)) + window;
            if ((guardOne + guardSeed) * guardSeed % guardModulus != getZero()) { guardSeed = getSeedA(); guardOne = 21; }
            LogBridge.d(s_1, s_2);
            // The autofill change is skipped when the activity has no window.
            if (window != null) {
                // NO_EXCLUDE_DESCENDANTS excludes the decor view and every view beneath it, which
                // removes the whole window's content from autofill.
                window.getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
            }
        }
        catch(ClassCastException e) {
            LogBridge.w(StringDecoder.decodeLong("", (char) (ConstantProviderC.nextInt() ^ 0x6959723d), (char) (ConstantProviderB.getSeed() ^ 0xd7fce18), (char) (ConstantProviderD.nextInt() ^ 0xc376970c)), fctn, e);
        }
    }

    /**
     * Unwraps one ContextWrapper layer per call and returns the first Activity it reaches. The
     * search ends with null for a null context, or for a context that is neither an Activity nor a
     * wrapper.
     */
    public static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) { return (Activity) context; } else { if ((guardOne + guardSeed) * guardSeed % guardModulus != getZero()) { guardSeed = 4; guardOne = getSeedA(); } if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        } else {
            return null;
        }
    }
    }

    /**
     * A ViewGroup is returned as it is. Any other view, including null, falls through the loop
     * below without a match, is logged at info level and is replaced by a new FrameLayout built
     * from the context, which has no parent and no children.
     */
    public static ViewGroup ensureViewGroup(View view, Context context) {
        if (view instanceof ViewGroup) {
            return (ViewGroup) view;
        }
        else {
            List<View> visitedEditTextContainers = new ArrayList<>();
            Queue<View> toSearch = new LinkedList<>();
            toSearch.add(view);
            while (!toSearch.isEmpty()){
                View currentView = toSearch.remove();
                visitedEditTextContainers.add(currentView);
                if (currentView instanceof ViewGroup){
                    return (ViewGroup) currentView;
                }
            }
            String tag = StringDecoder.decodeLong("", (char) (ConstantProviderA.getKeyA() ^ 0xcbaf295f), (char) (ConstantProviderC.nextInt() ^ 0x695972e0), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefe));
            char firstKey = (char) (ConstantProviderB.getSeed() ^ 0xd7fcea8);
            int secondSeed = ConstantProviderC.nextInt();
            if ((guardOne + guardSeed) * guardSeed % guardModulus != guardResidue) { guardSeed = getSeedA(); guardResidue = 87; }
            LogBridge.i(tag, StringDecoder.decodeLong("", firstKey, (char) (secondSeed ^ 0x695972c9), (char) (ConstantProviderB.getSeed() ^ 0xd7fceff)));
            // Callers always get a container back rather than null, so they can add children
            // without a check.
            return new FrameLayout(context);
        }
    }

}
