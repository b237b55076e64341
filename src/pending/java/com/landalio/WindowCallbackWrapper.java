/*
 * Wraps a window's existing Window.Callback so that its events still reach that callback while
 * some of them also feed an EventSink and an EditTextHandler. Touches are handed to the sink
 * before being forwarded. Gaining window focus reattaches the sink to the root view, and every
 * focus change goes to the handler. Detaching from the window detaches the sink while tracking is
 * on. Each callback forwards to the wrapped callback when it is non-null; otherwise it logs a
 * warning through LogBridge and returns a fixed default: true for boolean handlers, null for views
 * and action modes.
 */
package com.landalio;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.landalio.android.EditTextHandler;
import com.landalio.android.LogBridge;

/**
 * Errors thrown by the sink or the handler are caught and logged with the session label, so such a
 * failure does not keep the event from reaching the wrapped callback. Many methods also read and
 * rewrite the shared static step fields declared below.
 */
public class WindowCallbackWrapper implements Window.Callback {
    /**
     * Built once when the class loads, by StringDecoder.decodeShort from two chars; each char is a
     * seed call XORed with a constant, and the (char) cast keeps only the low 16 bits of the
     * resulting int.
     */
    private static final String firstConstantText = StringDecoder.decodeShort("",
            (char)(SplitMix64.getSeed() ^ 0xd7fcec2),
            (char)(SplitMix64.getSeed() ^ 0xd7fcefc));
    private static final String secondConstantText = StringDecoder.decodeShort("",
            (char)(SeedGenerator.nextInt() ^ 0x695972bb),
            (char)(SplitMix64.getSeed() ^ 0xd7fcef2));
    /**
     * Set to true only by the five-argument constructor. It gates the sink detach in
     * onDetachedFromWindow and the reattach in onWindowFocusChanged, but not touch recording in
     * dispatchTouchEvent. It is public, so callers can switch it after construction.
     */
    public boolean trackingEnabled;
    /**
     * Placed inside the verbose focus message and every error message, so log lines can be tied to
     * one wrapped window.
     */
    private String sessionLabel;
    /**
     * Target of all forwarding; when it is null, each callback falls back to logging a warning and
     * returning its default. It can be null, and getWindowCallback hands it back as is.
     */
    private Window.Callback wrappedCallback;
    /**
     * Receives only window focus changes, from onWindowFocusChanged.
     */
    private EditTextHandler editTextHandler;
    /**
     * Gets attach, recordTouch and detach calls; each use is preceded by a null check, so a null
     * sink simply turns tracking off.
     */
    private EventSink sessionTracker;
    /**
     * Assigned only by the five-argument constructor and passed to every sink attach; it stays
     * null with the four-argument constructor, whose tracking flag keeps the reattach path from
     * running.
     */
    private ViewGroup rootView;

    /**
     * Attaches the sink to the root view at once, so touches are recorded before the first focus
     * gain, and each later focus gain calls attach again with the same view. This attach call is
     * not inside a try, so anything it throws escapes the constructor, unlike the guarded reattach
     * in onWindowFocusChanged.
     */
    public WindowCallbackWrapper(Window.Callback originalCallback, EditTextHandler ethInstance,
                   EventSink trackerInstance , ViewGroup rootView, String sessionLabel) {
        trackingEnabled = true;
        this.wrappedCallback = originalCallback;
        this.editTextHandler = ethInstance;
        this.sessionTracker = trackerInstance;
        this.rootView = rootView;
        if (this.sessionTracker != null) {
            this.sessionTracker.attach(this.rootView);
        }

        this.sessionLabel = sessionLabel;
    }

    /**
     * Leaves tracking off and rootView null and never attaches. A non-null sink given here still
     * receives every touch, because dispatchTouchEvent checks only that the sink is non-null.
     */
    public WindowCallbackWrapper(Window.Callback originalCallback, EditTextHandler ethInstance,
                   EventSink trackerInstance, String sessionLabel) {
        trackingEnabled = false;
        this.wrappedCallback = originalCallback;
        this.editTextHandler = ethInstance;
        this.sessionTracker =  trackerInstance;
        this.sessionLabel = sessionLabel;
    }

    /**
     * These step fields are static and public, so all wrapper instances share them. With the
     * starting values, the check used throughout evaluates (1 + 47) * 47 % 2 = 2256 % 2 = 0, so
     * branches that test for a nonzero result, or compare against expectedStep's default 0, leave
     * the fields alone.
     */
    public static int expectedStep;
    public static int stepOffset = 1;                  // Offset for first multiplication
    public static int stepModulus = 2;                 //  modulus value
    /**
     * The callbacks below reassign this to values such as 43, 16, 21, 49 and 96; later step checks
     * then read whatever value was last assigned.
     */
    public  static int stepCounter = 47;

    /**
     * Also serves as the divisor in onContentChanged, where dividing an int by it throws
     * ArithmeticException.
     */
    public static int getZero() {
        return 0;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getFortyThree() {
        return 43;
    }

    public static int getOne() {
        return 1;
    }

    /**
     * With no wrapped callback, it returns true, which tells the framework that the generic motion
     * event was consumed.
     */
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        if (wrappedCallback != null) {
            return wrappedCallback.dispatchGenericMotionEvent(motionEvent);
        } else {
            // Drawn before the step check; this value becomes the first char of the log tag below.
            int firstSeed = WordStateRandom.nextWord();
            // Worked number with the starting fields: (1 + 47) * 47 = 2256, and 2256 % 2 = 0, so
            // stepCounter and expectedStep are not reassigned here.
            if ((stepOffset + stepCounter) * stepCounter % stepModulus != 0) {
                stepCounter = getFortyThree();
                expectedStep = 25;
            }
            // The tag and the message are each decoded inline from two seed-derived chars just
            // before the warning is written.
            LogBridge.w(
                    StringDecoder.decodeShort("", (char)(firstSeed
                            ^ 0xcbaf29cd), (char)(SplitMix64.getSeed() ^ 0xd7fcef3)),
                    StringDecoder.decodeShort("", (char)(RandomSource.nextInt()
                            ^ 0xc37697c9), (char)(WordStateRandom.nextWord() ^ 0xcbaf29a3))
            );
            return true;
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (wrappedCallback != null) {
            // If a wrapped callback exists, dispatch the key event to it
            return wrappedCallback.dispatchKeyEvent(keyEvent);
        } else {
            // Both strings are built before the step check; decodeLong takes three chars where
            // decodeShort takes two.
            String tag = StringDecoder.decodeLong("",
                    (char)(SeedGenerator.nextInt() ^ 0x6959722e),
                    (char)(WordStateRandom.nextWord() ^ 0xcbaf295a),
                    (char)(WordStateRandom.nextWord() ^ 0xcbaf29a6));
            String message = StringDecoder.decodeLong("",
                    (char)(WordStateRandom.nextWord() ^ 0xcbaf29e1),
                    (char)(SeedGenerator.nextInt() ^ 0x695972c3),
                    (char)(SplitMix64.getSeed() ^ 0xd7fcefc));
            // This branch is the only place stepOffset is changed; it becomes 25, so stepOffset
            // stays odd in this class.
            if ((stepOffset + stepCounter) * stepCounter % stepModulus != 0) {
                stepCounter = 73;
                stepOffset = 25;
            }
            LogBridge.w(
                    tag,
                    message);
            // Reporting the key event as handled keeps the framework from passing it to any
            // further key handling.
            return true;
        }
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        if (wrappedCallback != null) {
            // If a wrapped callback exists, dispatch the key shortcut event to it
            return wrappedCallback.dispatchKeyShortcutEvent(keyEvent);
        } else {
            String tag = StringDecoder.decodeShort("",
                    (char)(SplitMix64.getSeed() ^ 0xd7fce38),
                    (char)(RandomSource.nextInt() ^ 0xc3769702));
            // This check compares with expectedStep rather than 0. While expectedStep holds its
            // default 0, the result 0 matches it and the branch is skipped.
            if ((stepOffset + stepCounter) * stepCounter % stepModulus != expectedStep) {
                stepCounter = 16;
                expectedStep = getFortyThree();
            }
            LogBridge.w(
                    tag,
                    StringDecoder.decodeShort("",
                            (char)(SeedGenerator.nextInt() ^ 0x69597269),
                            (char)(SplitMix64.getSeed() ^ 0xd7fcef2)));
            return true;
        }
    }

    /**
     * Without a wrapped callback, it reports the accessibility event as populated by returning
     * true, after logging.
     */
    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        if (wrappedCallback != null) {
            // If a wrapped callback exists, dispatch the populate accessibility event to it
            return wrappedCallback.dispatchPopulateAccessibilityEvent(accessibilityEvent);
        } else {
            String tag = StringDecoder.decodeLong("",
                    (char)(SplitMix64.getSeed() ^ 0xd7fce55),
                    (char)(RandomSource.nextInt() ^ 0xc37697e0),
                    (char)(SplitMix64.getSeed() ^ 0xd7fcefd));
            String message = StringDecoder.decodeLong("",
                    (char)(WordStateRandom.nextWord() ^ 0xcbaf292a),
                    (char)(SplitMix64.getSeed() ^ 0xd7fceb2),
                    (char)(SeedGenerator.nextInt() ^ 0x6959722f));

            // If expectedStep has been set to a nonzero value elsewhere in this class, this
            // comparison goes the other way and stepCounter becomes 21.
            if ((stepOffset + stepCounter) * stepCounter % stepModulus != expectedStep) {
                stepCounter = 21;
                expectedStep = getFortyThree();
            }

            LogBridge.w(
                    tag,
                    message);
            return true;
        }
    }

    /**
     * Only here does a dispatch do its own work before forwarding. Each touch goes to the sink
     * first, whether or not tracking is enabled, so the sink sees the event even when the wrapped
     * callback later consumes it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (sessionTracker != null) {
            try {
                sessionTracker.recordTouch(motionEvent);
            } catch (Throwable error) {
                if ((stepOffset + stepCounter) * stepCounter % stepModulus != expectedStep) {
                    stepCounter = getFortyThree();
                    expectedStep = getFortyThree();
                }
                // The message puts sessionLabel between two decoded pieces, and the throwable goes
                // to LogBridge.e as its third argument.
                LogBridge.e(StringDecoder.decodeLong("",
                        (char)(SplitMix64.getSeed() ^ 0xd7fced3),
                        (char)(SplitMix64.getSeed() ^ 0xd7fcecd),
                        (char)(SplitMix64.getSeed() ^ 0xd7fcefc)),
                        StringDecoder.decodeShort("",
                        (char)(RandomSource.nextInt()
                                ^ 0xc37697c4), (char)(SeedGenerator.nextInt() ^ 0x6959722c))
                        + sessionLabel + StringDecoder.decodeShort("",
                        (char)(RandomSource.nextInt() ^ 0xc37697bb),
                        (char)(WordStateRandom.nextWord() ^ 0xcbaf29a8)), error);
            }
        }

        // This runs after recording, whatever happened in the sink.
        if (wrappedCallback != null) {
            // Delegate the event to the wrapped callback
            return wrappedCallback.dispatchTouchEvent(motionEvent);
        } else {
            LogBridge.w(StringDecoder.decodeShort("",
                    (char)(SeedGenerator.nextInt() ^ 0x69597276),
                    (char)(SeedGenerator.nextInt() ^ 0x69597224)), StringDecoder.decodeShort("",
                    (char)(WordStateRandom.nextWord() ^ 0xcbaf2940),
                    (char)(SeedGenerator.nextInt() ^ 0x6959722d)));
            return true;
        }
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        if (wrappedCallback != null) {
                // Dispatch the trackball event to the wrapped callback
            return wrappedCallback.dispatchTrackballEvent(motionEvent);
        } else {

            // Here the step check runs before the strings are decoded, whereas several siblings
            // decode first; either order leaves the logged warning the same.
            if ((stepOffset + stepCounter) * stepCounter % stepModulus != expectedStep) {
                stepCounter = getFortyThree();
                expectedStep = getFortyThree();
            }

            String tag = StringDecoder.decodeShort("",
                    (char)(SeedGenerator.nextInt() ^ 0x69597200),
                    (char)(RandomSource.nextInt() ^ 0xc3769702));
            String message = StringDecoder.decodeLong("",
                    (char)(RandomSource.nextInt() ^ 0xc3769744),
                    (char)(WordStateRandom.nextWord() ^ 0xcbaf29df),
                    (char)(SplitMix64.getSeed() ^ 0xd7fcefb));
            LogBridge.w(tag, message);
            return true;
        }
    }

    /**
     * Returns the callback given at construction, which may be null; the step check before it may
     * rewrite stepCounter and expectedStep as a side effect of reading.
     */
    public Window.Callback getWindowCallback() {
        if ((stepOffset + stepCounter) * stepCounter % stepModulus != 0) {
            stepCounter = 18;
            expectedStep = getFortyThree();
        }
        return wrappedCallback;
    }

    /**
     * Void callbacks like this one have no result to fake, so the fallback only writes a warning.
     */
    @Override
    public void onActionModeFinished(ActionMode actionMode) {
        if (wrappedCallback != null) {
            wrappedCallback.onActionModeFinished(actionMode);
        } else {
            String tag = StringDecoder.decodeShort("",
                    (char)(WordStateRandom.nextWord() ^ 0xcbaf292c),
                    (char)(SeedGenerator.nextInt() ^ 0x6959722f));
            String message = StringDecoder.decodeLong("",
                    (char)(SeedGenerator.nextInt() ^ 0x69597272),
                    (char)(RandomSource.nextInt() ^ 0xc3769743),
                    (char)(RandomSource.nextInt() ^ 0xc376970e));
            LogBridge.w(tag, message);
        }
    }

    /**
     * Plain forwarding, with the same log-only fallback as onActionModeFinished.
     */
    @Override
    public void onActionModeStarted(ActionMode actionMode) {
        if (wrappedCallback != null) {
            wrappedCallback.onActionModeStarted(actionMode);
        } else {
            String tag = StringDecoder.decodeLong("",
                    (char)(SeedGenerator.nextInt() ^ 0x6959728c),
                    (char)(WordStateRandom.nextWord() ^ 0xcbaf29a4),
                    (char)(RandomSource.nextInt() ^ 0xc376970f));
            String message = StringDecoder.decodeShort("",
                    (char)(RandomSource.nextInt() ^ 0xc37697f2),
                    (char)(RandomSource.nextInt() ^ 0xc3769702));
            LogBridge.w(tag, message);
        }
    }

    /**
     * The wrapper does no attach work of its own here; the sink is attached in the constructor and
     * on focus gain instead.
     */
    @Override
    public void onAttachedToWindow() {
        if (wrappedCallback != null) {
            wrappedCallback.onAttachedToWindow();
        } else {
            String tag = StringDecoder.decodeLong("",
                    (char)(SplitMix64.getSeed() ^ 0xd7fcea2),
                    (char)(SeedGenerator.nextInt() ^ 0x69597280),
                    (char)(RandomSource.nextInt() ^ 0xc3769709));
            String message = StringDecoder.decodeShort("",
                    (char)(WordStateRandom.nextWord() ^ 0xcbaf2914),
                    (char)(SplitMix64.getSeed() ^ 0xd7fcef3));
            LogBridge.w(tag, message);
        }
    }

    /**
     * Forwards first; only when a wrapped callback exists do the two division loops run afterward,
     * so the wrapped callback always gets the content change before they execute.
     */
    @Override
    public void onContentChanged() {
        if (wrappedCallback != null) {
            wrappedCallback.onContentChanged();
            int count = 4;
            // Each loop ends at once with an ArithmeticException
            try {
                while (true) {
                    count = count / getZero();
                }
            } catch (Exception _ex) {
                // Reached through the ArithmeticException from the first division, because
                // catching Exception covers it.
                stepCounter = 17;
                try {
                    while (true) {
                        count = count / getZero();
                    }
                } catch (Exception _ex1) {
                    // After each content change with a wrapped callback, stepCounter ends at 43,
                    // and (1 + 43) * 43 % 2 = 1892 % 2 = 0.
                    stepCounter = getFortyThree();
                }
            }
        } else {
            String tag = StringDecoder.decodeShort("",
                    (char)(SeedGenerator.nextInt() ^ 0x69597219),
                    (char)(SeedGenerator.nextInt() ^ 0x6959722b));
            String message = StringDecoder.decodeShort("",
                    (char)(SplitMix64.getSeed() ^ 0xd7fcea4),
                    (char)(WordStateRandom.nextWord() ^ 0xcbaf29a9));
            LogBridge.w(tag, message);
        }
    }

    /**
     * Without a wrapped callback, it returns true, which lets the framework go on to display the
     * panel menu.
     */
    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        if (wrappedCallback != null) {
            return wrappedCallback.onCreatePanelMenu(featureId, menu);
        } else {
            String tag = StringDecoder.decodeLong("",
                    (char)(SeedGenerator.nextInt() ^ 0x695972ea),
                    (char)(RandomSource.nextInt() ^ 0xc376976d),
                    (char)(SeedGenerator.nextInt() ^ 0x6959722b));
            String message = StringDecoder.decodeLong("",
                    (char)(WordStateRandom.nextWord() ^ 0xcbaf2928),
                    (char)(WordStateRandom.nextWord() ^ 0xcbaf29cd),
                    (char)(SeedGenerator.nextInt() ^ 0x6959722d));

            // Checked after both strings are decoded; a mismatch sets both fields to 43.
            if ((stepOffset + stepCounter) * stepCounter % stepModulus != expectedStep) {
                stepCounter = getFortyThree();
                expectedStep = getFortyThree();
            }

            LogBridge.w(tag, message);
            return true;
        }
    }

    /**
     * The step check runs before the null test, so it may rewrite the statics even when the call
     * is simply forwarded.
     */
    @Override
    public View onCreatePanelView(int featureId) {
        if ((stepOffset + stepCounter) * stepCounter % stepModulus != getZero()) {
            stepCounter = 49;
            expectedStep = 91;
        }

        if (wrappedCallback != null) {
           return wrappedCallback.onCreatePanelView(featureId);
        } else {
            String tag = StringDecoder.decodeShort("",
                    (char)(RandomSource.nextInt() ^ 0xc376972c),
                    (char)(WordStateRandom.nextWord() ^ 0xcbaf29a2));
            String message = StringDecoder.decodeLong("",
                    (char)(RandomSource.nextInt() ^ 0xc3769787),
                    (char)(RandomSource.nextInt() ^ 0xc376974c),
                    (char)(SeedGenerator.nextInt() ^ 0x69597228));
            LogBridge.w(tag, message);
            // Returning null leaves the framework to create its default panel view.
            return null;
        }
    }

    /**
     * The sink is detached before the wrapped callback hears of the detach, and only when tracking
     * was enabled at construction or later switched on.
     */
    @Override
    public void onDetachedFromWindow() {
                if (trackingEnabled && sessionTracker != null) {
                    try {
                        sessionTracker.detach();
                    } catch (Throwable error) {
                        String tag = StringDecoder.decodeShort("",
                                (char)(SeedGenerator.nextInt() ^ 0x6959723d),
                                (char)(SplitMix64.getSeed() ^ 0xd7fceff));
                        // The session label is joined to the decoded prefix here; the decoded
                        // suffix is added in the LogBridge.e call below.
                        String messageStart = StringDecoder.decodeLong("",
                                (char)(SeedGenerator.nextInt() ^ 0x695972b9),
                                (char)(WordStateRandom.nextWord() ^ 0xcbaf296f),
                                (char)(WordStateRandom.nextWord() ^ 0xcbaf29a7))
                                + sessionLabel;

                        // Uses getOne() where other checks read stepOffset; with stepCounter 47
                        // this is 48 * 47 % 2 = 0.
                        if ((getOne() + stepCounter) * stepCounter % stepModulus != expectedStep) {
                            stepCounter = 49;
                            expectedStep = getFortyThree();
                        }

                        LogBridge.e(tag, messageStart + StringDecoder.decodeShort("",
                                (char)(RandomSource.nextInt() ^ 0xc3769748),
                                (char)(0xd7fceff ^ SplitMix64.getSeed())), error);
                    }
                }

                // Forwarding happens after the sink work, whether detach succeeded or not.
                if (wrappedCallback != null) {
                    wrappedCallback.onDetachedFromWindow();
                } else {
                    LogBridge.w(StringDecoder.decodeShort("",
                            (char)(SeedGenerator.nextInt() ^ 0x69597245),
                            (char)(SplitMix64.getSeed() ^ 0xd7fcefe)),
                            StringDecoder.decodeShort("",
                            (char)(RandomSource.nextInt() ^ 0xc37697ae),
                            (char)(WordStateRandom.nextWord() ^ 0xcbaf29a9) ));
                }
    }

    /**
     * As in onCreatePanelView, the step check comes before forwarding, so it runs on every call.
     */
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem menuItem) {
        if ((stepOffset + stepCounter) * stepCounter % stepModulus != 0) {
            stepCounter = 61;
            expectedStep = getFortyThree();
        }

        if (wrappedCallback != null) {
            return wrappedCallback.onMenuItemSelected(featureId, menuItem);
        } else {
            String tag = StringDecoder.decodeLong("",
                    (char)(WordStateRandom.nextWord() ^ 0xcbaf295b),
                    (char)(SeedGenerator.nextInt() ^ 0x6959724a),
                    (char)(SeedGenerator.nextInt() ^ 0x6959722f));
            String message = StringDecoder.decodeLong("",
                    (char)(RandomSource.nextInt() ^ 0xc37697ff),
                    (char)(SplitMix64.getSeed() ^ 0xd7fce1b),
                    (char)(WordStateRandom.nextWord() ^ 0xcbaf29a1));
            LogBridge.w(tag, message);
            return true;
        }
    }

    /**
     * Written with an early return instead of else; everything after this if is the fallback path.
     */
    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (wrappedCallback != null) {
            return wrappedCallback.onMenuOpened(featureId, menu);
        }
        String tag = StringDecoder.decodeLong("",
                (char)(RandomSource.nextInt() ^ 0xc3769714),
                (char)(SplitMix64.getSeed() ^ 0xd7fce6d),
                (char)(WordStateRandom.nextWord() ^ 0xcbaf29a4));
        String message = StringDecoder.decodeLong("",
                (char)(RandomSource.nextInt() ^ 0xc37697da),
                (char)(WordStateRandom.nextWord() ^ 0xcbaf29d2),
                (char)(RandomSource.nextInt() ^ 0xc376970e));

         // With the starting values, 48 * 47 % 2 = 0, so neither field changes before the warning.
         if ((stepOffset + stepCounter) * stepCounter % stepModulus != 0) {
            stepCounter = getFortyThree();
            expectedStep = getFortyThree();
        }
        // Log the warning and return true
        LogBridge.w(tag, message);
        return true;
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        if (wrappedCallback != null) {
            wrappedCallback.onPanelClosed(featureId, menu);
        } else {
            String tag = StringDecoder.decodeLong("",
                    (char)(RandomSource.nextInt() ^ 0xc3769764),
                    (char)(SplitMix64.getSeed() ^ 0xd7fce44),
                    (char)(RandomSource.nextInt() ^ 0xc376970b));
            String message = StringDecoder.decodeShort("",
                    (char)(RandomSource.nextInt() ^ 0xc376979d),
                    (char)(SplitMix64.getSeed() ^ 0xd7fcefa));

            // This is n * (n + 1) % 2 for n = stepCounter. One factor is even, and int overflow
            // keeps parity, so for any int the remainder is 0; for n = 47 it is 2256 % 2 = 0.
            if ((getOne() + stepCounter) * stepCounter % stepModulus != getZero()) {
                stepCounter = getFortyThree();
                expectedStep = getFortyThree();
            }

            LogBridge.w(tag, message);
        }
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        if (wrappedCallback != null) {
            return wrappedCallback.onPreparePanel(featureId, view, menu);
        } else {
            String tag = StringDecoder.decodeShort("",
                    (char)(SplitMix64.getSeed() ^ 0xd7fce17),
                    (char)(RandomSource.nextInt() ^ 0xc3769709));
            String message = StringDecoder.decodeLong("",
                    (char)(WordStateRandom.nextWord() ^ 0xcbaf29ea),
                    (char)(RandomSource.nextInt() ^ 0xc37697a2),
                    (char)(WordStateRandom.nextWord() ^ 0xcbaf29a4));

            // Uses the constant 43 in place of stepCounter: (1 + 43) * 43 = 1892, and 1892 % 2 =
            // 0, which is then compared with expectedStep.
            if ((stepOffset + getFortyThree()) * getFortyThree() % stepModulus != expectedStep) {
                stepCounter = 65;
                expectedStep = getFortyThree();
            }

            LogBridge.w(tag, message);
            return true;
        }
    }

    /**
     * Layout parameter changes are only forwarded; with no wrapped callback they are logged and
     * dropped.
     */
    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        if (wrappedCallback != null) {
            wrappedCallback.onWindowAttributesChanged(layoutParams);
        } else {
            String tag = StringDecoder.decodeShort("",
                    (char)(RandomSource.nextInt() ^ 0xc3769795),
                    (char)(SplitMix64.getSeed() ^ 0xd7fcefe));
            String message = StringDecoder.decodeLong("",
                    (char)(RandomSource.nextInt() ^ 0xc37697b6),
                    (char)(WordStateRandom.nextWord() ^ 0xcbaf2962),
                    (char)(SeedGenerator.nextInt() ^ 0x6959722e));

            if ((stepOffset + stepCounter) * stepCounter % stepModulus != expectedStep) {
                stepCounter = getFortyThree();
                // Unlike its siblings, a mismatch here sets expectedStep to 2 rather than 43.
                expectedStep = 2;
            }

            LogBridge.w(tag, message);
        }
    }

    /**
     * Works in a fixed order: log the change at verbose level, reattach the sink on focus gain,
     * tell the handler, then forward. The wrapped callback therefore hears of the focus change
     * after the sink and the handler.
     */
    @Override
    public void onWindowFocusChanged(boolean z) {
        // Decoded once and reused in the verbose message and in both error messages below.
        String detailText = StringDecoder.decodeShort("",
                (char)(WordStateRandom.nextWord() ^ 0xcbaf2953),
                (char)(SeedGenerator.nextInt() ^ 0x6959722e));
        String tag = StringDecoder.decodeShort("",
                (char)(SplitMix64.getSeed() ^ 0xd7fce30),
                (char)(SeedGenerator.nextInt() ^ 0x6959722d));



        // The verbose line joins decoded pieces with sessionLabel, detailText and the focus flag
        // z, whose boolean concatenates as true or false.
        String str = StringDecoder.decodeLong("",
                (char)(RandomSource.nextInt() ^ 0xc3769759),
                (char)(SeedGenerator.nextInt() ^ 0x69597201),
                (char)(SeedGenerator.nextInt() ^ 0x69597228)) + sessionLabel
                + StringDecoder.decodeShort("",
                (char)(WordStateRandom.nextWord() ^ 0xcbaf2958),
                (char)(SeedGenerator.nextInt() ^ 0x69597225)) + detailText
                + StringDecoder.decodeLong("",
                (char)(SplitMix64.getSeed() ^ 0xd7fcef1),
                (char)(SeedGenerator.nextInt() ^ 0x6959729c),
                (char)(WordStateRandom.nextWord() ^ 0xcbaf29a5)) + z
                + StringDecoder.decodeShort("",
                (char)(RandomSource.nextInt() ^ 0xc376978a),
                (char)(WordStateRandom.nextWord() ^ 0xcbaf29a6));
        if ((stepOffset + stepCounter) * stepCounter % stepModulus != expectedStep) {
            stepCounter = 96;
            expectedStep = 49;
        }

        LogBridge.v(tag, str);
        // Reattaches only when focus is gained; losing focus leaves the sink attached until
        // onDetachedFromWindow.
        if (trackingEnabled && z) {
                try {
                    if (sessionTracker != null) {
                        sessionTracker.attach(rootView);
                    }
                } catch (Throwable attachError) {
                    // The error text repeats the session label, detail text and focus flag so the
                    // failed reattach can be matched to its verbose line.
                    LogBridge.e( StringDecoder.decodeLong("",(char)(SplitMix64.getSeed() ^ 0xd7fceaf),(char)(SeedGenerator.nextInt() ^ 0x6959729e),(char)(SeedGenerator.nextInt() ^ 0x6959722e)),  StringDecoder.decodeLong("",(char)(RandomSource.nextInt() ^ 0xc376976f),(char)(SplitMix64.getSeed() ^ 0xd7fce72),(char)(WordStateRandom.nextWord() ^ 0xcbaf29a1)) + sessionLabel + StringDecoder.decodeShort("",(char)(SeedGenerator.nextInt() ^ 0x6959726e),(char)(SeedGenerator.nextInt() ^ 0x6959722c)) + detailText + StringDecoder.decodeLong("",(char)(SeedGenerator.nextInt() ^ 0x69597244),(char)(SplitMix64.getSeed() ^ 0xd7fce03),(char)(RandomSource.nextInt() ^ 0xc3769708)) + z +StringDecoder.decodeLong("",(char)(WordStateRandom.nextWord() ^ 0xcbaf29ba),(char)(SplitMix64.getSeed() ^ 0xd7fcea4),(char)(SeedGenerator.nextInt() ^ 0x6959722d)), attachError);
                }

            }
         // The handler hears both gains and losses, and tracking has no effect on this; its
         // failure is caught so forwarding still happens.
         if (editTextHandler != null) {
            try {
                editTextHandler.onWindowFocusChanged(z);
            } catch (Throwable handlerError) {
                LogBridge.e(StringDecoder.decodeShort("",(char)(SplitMix64.getSeed() ^ 0xd7fce27),(char)(WordStateRandom.nextWord() ^ 0xcbaf29a6)),  StringDecoder.decodeShort("",(char)(SplitMix64.getSeed() ^ 0xd7fce29),(char)(WordStateRandom.nextWord() ^ 0xcbaf29a0)) + sessionLabel +  StringDecoder.decodeLong("",(char)(SplitMix64.getSeed() ^ 0xd7fce04),(char)(WordStateRandom.nextWord() ^ 0xcbaf29e5),(char)(SeedGenerator.nextInt() ^ 0x69597229)) + detailText +  StringDecoder.decodeShort("",(char)(SplitMix64.getSeed() ^ 0xd7fce89),(char)(WordStateRandom.nextWord() ^ 0xcbaf29a7)) + z +  StringDecoder.decodeShort("",(char)(SplitMix64.getSeed() ^ 0xd7fce81),(char)(RandomSource.nextInt() ^ 0xc376970e)), handlerError);

            }
        }

        // Forwarding comes last, after all sink and handler work, and is skipped only when no
        // wrapped callback exists.
        if (wrappedCallback != null) {
            wrappedCallback.onWindowFocusChanged(z);
        } else {
            LogBridge.w(StringDecoder.decodeLong("",(char)(RandomSource.nextInt() ^ 0xc3769760),(char)(SeedGenerator.nextInt() ^ 0x695972e0),(char)(SeedGenerator.nextInt() ^ 0x6959722a)),  StringDecoder.decodeShort("",(char)(SeedGenerator.nextInt() ^ 0x69597291),(char)(SeedGenerator.nextInt() ^ 0x69597228)));
        }

    }

    /**
     * Without a wrapped callback, it returns true, which the framework reads as the search having
     * been started.
     */
    @Override
    public boolean onSearchRequested(SearchEvent event) {
        if (wrappedCallback != null) {
            return wrappedCallback.onSearchRequested(event);
        } else {
            String tag = StringDecoder.decodeShort("",
                    (char)(WordStateRandom.nextWord() ^ 0xcbaf29a2),
                    (char)(SplitMix64.getSeed() ^ 0xd7fcef3));
            String message = StringDecoder.decodeShort("",
                    (char)(WordStateRandom.nextWord() ^ 0xcbaf2941),
                    (char)(SplitMix64.getSeed() ^ 0xd7fceff));
            LogBridge.w(tag, message);
            return true;
        }
    }

    /**
     * This no-argument overload follows the same forward-or-log pattern and also returns true when
     * unwrapped.
     */
    @Override
    public boolean onSearchRequested() {
        if (wrappedCallback != null) {
            return wrappedCallback.onSearchRequested();
        } else {
            String tag = StringDecoder.decodeShort("",
                    (char)(SplitMix64.getSeed() ^ 0xd7fce5c),
                    (char)(RandomSource.nextInt() ^ 0xc376970c));
            LogBridge.w(tag, StringDecoder.decodeShort("",
                    (char)(SplitMix64.getSeed() ^ 0xd7fce68),
                    (char)(RandomSource.nextInt() ^ 0xc376970d)));
            return true;
        }
    }

    /**
     * Returning null leaves the system to present the action mode in its usual way.
     */
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        if (wrappedCallback != null) {
            return wrappedCallback.onWindowStartingActionMode(callback);
        } else {
            String tag = StringDecoder.decodeShort("",
                    (char)(SeedGenerator.nextInt() ^ 0x695972d4),
                    (char)(SeedGenerator.nextInt() ^ 0x69597228));
            String message = StringDecoder.decodeShort("",
                    (char)(RandomSource.nextInt() ^ 0xc376979f),
                    (char)(SplitMix64.getSeed() ^ 0xd7fceff));
            LogBridge.w(tag, message);
            return null;
        }
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        if (wrappedCallback != null) {
            return wrappedCallback.onWindowStartingActionMode(callback, type);
        } else {
            // Drawn before the step check; this value feeds the first char of the tag below, as
            // firstSeed does in dispatchGenericMotionEvent.
            int firstSeed = RandomSource.nextInt();

            if ((stepOffset + stepCounter) * stepCounter % stepModulus != 0) {
                stepCounter = getFortyThree();
                // A mismatch here sets expectedStep to 69, a value no other method assigns.
                expectedStep = 69;
            }

            String tag = StringDecoder.decodeShort("",
                    (char)(firstSeed ^ 0xc3769751),
                    (char)(WordStateRandom.nextWord() ^ 0xcbaf29a5));
            LogBridge.w(tag,  StringDecoder.decodeShort("",
                    (char)(SeedGenerator.nextInt() ^ 0x69597250),
                    (char)(SplitMix64.getSeed() ^ 0xd7fceff)));
            return null;
        }
    }
}
