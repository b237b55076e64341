/*
 * Wraps another view and, on each touch, logs the event and passes it to that view. When there is
 * no wrapped view, it logs the action and, for an outside touch, also logs the time and pressure
 * and records the current uptime and pressure with BehaviorMonitor. Any event not consumed by the
 * wrapped view falls back to the standard View handling.
 */
package com.landalio.android;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.landalio.BehaviorMonitor;
import com.landalio.StringDecoder;
import com.landalio.WordStateRandom;
import com.landalio.SplitMix64;
import com.landalio.RandomSource;
import com.landalio.SeedGenerator;

public class DrawView extends View {
    public static int DrawView_checkModulus = 2;
    public static int DrawView_checkOffset = 1;
    /**
     * Set to 22 in the static block and read by the arithmetic checks there and in onTouchEvent.
     */
    public static int DrawView_checkFactor;
    public static int DrawView_checkResult;


    private static final String logTag;

    /**
     * Target that touch events are forwarded to; may be null, which switches onTouchEvent to the
     * logging and recording branch.
     */
    private final View wrappedView;

    static {
        DrawView_checkFactor = 22;
        char first = (char) (RandomSource.nextInt() ^ 0xc3769762);
        int second = WordStateRandom.nextInt() ^ 0xcbaf29a7;
        int factor = DrawView_checkFactor;
        // With the starting values, (1 + 22) * 22 = 506 and 506 % 2 = 0, which equals
        // getExpectedRemainder(), so the branch is skipped and DrawView_checkResult keeps its
        // default of 0.
        if ((DrawView_checkOffset + factor) * factor % DrawView_checkModulus != getExpectedRemainder()) {
            DrawView_checkFactor = 45;
            DrawView_checkResult = getFallbackValue();
        }
        // The two chars are computed before the check so the decode uses them whatever the branch
        // did.
        logTag = StringDecoder.decodeShort("", first, (char) second);
    }

    public DrawView(Context context, View originalView) {
        super(context);
        wrappedView = originalView;
    }

    public static int getExpectedRemainder() {
        return 0;
    }

    public static int getFallbackValue() {
        return 15;
    }

    @Override
    public boolean onTouchEvent(MotionEvent touchEvent) {
        StringDecoder.decodeLong("", (char) (RandomSource.nextInt() ^ 0xc3769707),
                (char) (RandomSource.nextInt() ^ 0xc37697a7),
                (char) (WordStateRandom.nextInt() ^ 0xcbaf29a5));
        // The event's string form is appended to the message, so every touch reaches the log
        // before any handling.
        LogBridge.d(StringDecoder.decodeLong("", (char) (SplitMix64.nextInt() ^ 0xd7fcea5),
                (char) (SeedGenerator.nextInt() ^ 0x695972ae), (char) (SeedGenerator.nextInt() ^ 0x6959722b)),
                StringDecoder.decodeLong("", (char) (SeedGenerator.nextInt() ^ 0x69597261),
                (char) (RandomSource.nextInt() ^ 0xc376974c),
                (char) (WordStateRandom.nextInt() ^ 0xcbaf29a7)) + touchEvent);
        boolean trackedEvent = false;

        // A wrapped view gets the event first, and its return value decides whether the fallback
        // below runs.
        if (wrappedView != null) {
            trackedEvent = wrappedView.dispatchTouchEvent(touchEvent);
        }
        else {
            int type = touchEvent.getAction();
            LogBridge.d(StringDecoder.decodeShort("", (char) (SeedGenerator.nextInt() ^ 0x6959729d),
                    (char) (WordStateRandom.nextInt() ^ 0xcbaf29a8)),
                    StringDecoder.decodeLong("",
                    (char) (SeedGenerator.nextInt() ^ 0x69597219), (char) (RandomSource.nextInt() ^ 0xc376979c),
                    (char) (0xcbaf29a7 ^ WordStateRandom.nextInt())) + type);
            // Only outside touches are recorded; other actions are just logged with their action
            // code.
            if (type == MotionEvent.ACTION_OUTSIDE) {
                float press = touchEvent.getPressure();
                String tag = StringDecoder.decodeShort("", (char) (SeedGenerator.nextInt() ^ 0x69597200),
                        (char) (WordStateRandom.nextInt() ^ 0xcbaf29a8));
                char first = (char) (SeedGenerator.nextInt() ^ 0x6959722e);
                char second = (char) (SeedGenerator.nextInt() ^ 0x6959729e);
                int factor = DrawView_checkFactor;
                // With the values left by the static block, 506 % 2 = 0 matches
                // DrawView_checkResult of 0, so nothing changes here.
                if ((DrawView_checkOffset + factor) * factor % DrawView_checkModulus != DrawView_checkResult) {
                    DrawView_checkFactor = getFallbackValue();
                    DrawView_checkResult = getFallbackValue();
                }
                LogBridge.d(tag, StringDecoder.decodeLong("", first, second,
                        (char) (SplitMix64.nextInt() ^ 0xd7fcefc)) + touchEvent.getEventTime()
                        + StringDecoder.decodeShort("", (char) (WordStateRandom.nextInt() ^ 0xcbaf2997),
                        (char) (SplitMix64.nextInt() ^ 0xd7fcefb)) + press);
                LogBridge.d(StringDecoder.decodeLong("", (char) (WordStateRandom.nextInt() ^ 0xcbaf2956),
                        (char) (SeedGenerator.nextInt() ^ 0x6959723e), (char) (WordStateRandom.nextInt() ^ 0xcbaf29a6)),
                        StringDecoder.decodeShort("", (char) (SplitMix64.nextInt() ^ 0xd7fce4b),
                        (char) (SplitMix64.nextInt() ^ 0xd7fcef2)) + press);
                // Uses uptimeMillis rather than the event's own time, so the stored time is when
                // this handler ran.
                BehaviorMonitor.setLastDown(getContext(), SystemClock.uptimeMillis(), press);
            }
        }

        // Also runs when the wrapped view returned false, so an unconsumed event still gets normal
        // View handling.
        if (!trackedEvent)
            trackedEvent = super.onTouchEvent(touchEvent);

        return trackedEvent;
    }

}
