/*
 * Records timed navigation events for an Android view tree. The constructor notes the start
 * uptime, logs a start marker, walks the layout for EditText views and wraps each one's focus
 * listener, so every gain or loss of focus appends an event. Each event is a three-item JSONArray
 * of label, time and value, stored in a SyncedJSONArray; focus and clipboard events use
 * milliseconds since startTime. When listenToHierarchy is set, each ViewGroup walked gets this
 * object as its hierarchy listener, so EditTexts added later are wrapped too. reset empties the
 * events and restarts the clock, and getEvents returns a copy.
 */
package com.landalio.android;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.landalio.ClipboardCallback;
import com.landalio.FirstKeySource;
import com.landalio.FourthKeySource;
import com.landalio.SecondKeySource;
import com.landalio.StringDecoder;
import com.landalio.ThirdKeySource;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Records the events and aspects of the navigation through the application. Emphasis on focus changes and view
 * hierarchy changes.
 */
public class NavigationListener implements ViewGroup.OnHierarchyChangeListener {
    /**
     * All recorded triples, appended from listener callbacks and read back through getEvents.
     */
    private SyncedJSONArray events;
    /**
     * Uptime in milliseconds used as the zero point for elapsed times; reset moves it.
     */
    private long startTime;
    /**
     * Fixed at construction; it decides whether findEditTexts registers hierarchy listeners.
     */
    private boolean listenToHierarchy;
    /**
     * When set, supplies field names that replace the EditText description in focus events.
     */
    private BehavioButtonTouchListener touchListener = null;

    public NavigationListener(ViewGroup layout) {
        this(layout, false);
    }

    public NavigationListener(ViewGroup layout, boolean listenToHierarchy) {
        this.listenToHierarchy = listenToHierarchy;
        // startTime is set before the marker is recorded, so the marker's third value equals the
        // stored start.
        startTime = SystemClock.uptimeMillis();
        events = new SyncedJSONArray();
        // The start marker uses 0 as its time and the absolute start uptime as its third value.
        recordTiming(
                StringDecoder.decodeLong("h", (char) (FirstKeySource.key() ^ 0xd7fce31),
                        (char) (FirstKeySource.key() ^ 0xd7fceb9), (char) (SecondKeySource.key() ^ 0xc3769709)),
                0,
                startTime
        );
        // Besides collecting EditTexts, this walk registers the hierarchy listener on every
        // ViewGroup visited when the flag is set.
        List<EditText> editText = findEditTexts(layout);
        attachFocusListeners(editText);
    }

    /**
     * Called when a view is added to a group of this one.
     *
     * @param parent  The parent view in which the child view was added.
     * @param display the view that was added
     */
    @Override
    public void onChildViewAdded(View parent, View display) {
        // A new panel on the screen to attach our focus change listeners to the edit text.
        List<EditText> newViews = new ArrayList<EditText>();
        // A new ViewGroup is searched recursively and gets the hierarchy listener if the flag is
        // set. A single EditText is wrapped directly, and any other view adds nothing.
        if (display instanceof ViewGroup) {
            ViewGroup newContainer = (ViewGroup) display;
            newViews.addAll(findEditTexts(newContainer));
        } else if (display instanceof EditText) {
            newViews.add((EditText) display);
        }
        attachFocusListeners(newViews);
    }

    /**
     * Called when a view is removed from a group of this one.
     *
     * @param parent  The parent view from which the child was removed.
     * @param display the view that was removed
     */
    @Override
    public void onChildViewRemoved(View parent, View display) {
    }

    private void attachFocusListeners(List<EditText> editTexts) {
        for (EditText e : editTexts) {
            // The existing listener is captured so the wrapper can pass each callback on to it. If
            // the same EditText is passed again, the new wrapper wraps the old one, and each focus
            // change is recorded once per wrap.
            final View.OnFocusChangeListener previousListener = e.getOnFocusChangeListener();
            View.OnFocusChangeListener newListener = new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The earlier listener runs before the event is recorded.
                    if (previousListener != null) previousListener.onFocusChange(v, hasFocus);

                    // The value is looked up once and shared by both branches.
                    String viewValue = getViewText(NavigationListener.this, v);

                    // The time is elapsed since start; with startTime 10000 and focus at uptime
                    // 12500, 2500 is recorded.
                    if (hasFocus) {
                        recordEventFor(NavigationListener.this,
                                StringDecoder.decodeShort("V", (char) (ThirdKeySource.key() ^ 0x6959724b),
                                        (char) (FourthKeySource.key() ^ 0xcbaf29a4)),
                                SystemClock.uptimeMillis() - getStartTime(NavigationListener.this),
                                viewValue
                        );
                    } else {
                        recordEventFor(NavigationListener.this,
                                StringDecoder.decodeLong("\\", (char) (ThirdKeySource.key() ^ 0x69597297),
                                        (char) (ThirdKeySource.key() ^ 0x6959722a),
                                        (char) (FourthKeySource.key() ^ 0xcbaf29a1)),
                                SystemClock.uptimeMillis() - getStartTime(NavigationListener.this),
                                viewValue
                        );
                    }
                }
            };
            // This replaces the view's listener; the previous one is reached only through the
            // wrapper.
            e.setOnFocusChangeListener(newListener);
        }
    }

    /**
     * The returned text will be a field name, the string form of the edit text, or an empty string.
     */
    public static String getViewText(NavigationListener navigationListener, View view) {
        // Static entry point so the anonymous listeners reach the private lookup through an
        // explicit instance.
        return navigationListener.getEditTextValue(view);
    }

    public static int getBaseState() {
        return 1;
    }

    public static int getMaxState() {
        return 85;
    }

    /**
     * Returns a copy of the events array.
     */
    public JSONArray getEvents() {
        // Deep copy, so events recorded afterward do not appear in the returned array.
        return events.getJSONArray();
    }

    /**
     * Affects only values looked up after this call; earlier events keep what they recorded.
     */
    public void setBehavioButtonTouchListener(BehavioButtonTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void recordEndOfSession() {
        // The third value is the absolute uptime; for example, with start 10000 and now 70000 it
        // records 60000 and 70000.
        long now = SystemClock.uptimeMillis();
        recordTiming(
                StringDecoder.decodeShort("\u007F", (char) (SecondKeySource.key() ^ 0xc37697af),
                        (char) (FirstKeySource.key() ^ 0xd7fcef2)),
                now - startTime,
                now
        );
    }

    /**
     * Same shape as the end marker with its own label; each call appends one more entry.
     */
    public void recordDuration() {
        long now = SystemClock.uptimeMillis();
        recordTiming(
                StringDecoder.decodeShort("d", (char) (FourthKeySource.key() ^ 0xcbaf2954),
                        (char) (SecondKeySource.key() ^ 0xc3769702)),
                now - startTime,
                now
        );
    }

    /**
     * No new start marker is written, and focus listeners already attached stay in place.
     */
    public void reset() {
        events.clear();
        startTime = SystemClock.uptimeMillis();
    }

    private List<EditText> findEditTexts(ViewGroup layout) {
        List<EditText> result = new ArrayList<EditText>();

        // Registration happens for every group visited, including nested ones, because the method
        // recurses.
        if (listenToHierarchy) {
            layout.setOnHierarchyChangeListener(this);
        }

        int count = layout.getChildCount();
        // Depth-first walk, so the result follows child order within each group.
        for (int i = 0; i < count; i++) {
            View child = layout.getChildAt(i);

            if (child instanceof ViewGroup) {
                ViewGroup childLayout = (ViewGroup) child;
                result.addAll(findEditTexts(childLayout));
            } else if (child instanceof EditText) {
                result.add((EditText) child);
            }
        }

        return result;
    }

    private String getEditTextValue(View view) {
        if (view instanceof EditText) {
            // A non-null field name from the touch listener wins. Otherwise the View's own
            // toString description is used, not the typed text.
            if (touchListener != null && touchListener.lookupFieldName((EditText) view) != null) {
                return touchListener.lookupFieldName((EditText) view);
            } else {
                return ((EditText) view).toString();
            }
        } else {
            // Views that are not EditText give an empty string.
            return "";
        }
    }

    // Record this event into the events array.
    private void recordEvent(String what, long when, String where) {
        // Triple order is label, elapsed time, then a string value.
        events.put(new JSONArray().put(what).put(when).put(where));
    }

    private void recordTiming(String what, long when, long where) {
        // Same triple shape, but the third item is a numeric uptime instead of a string.
        events.put(new JSONArray().put(what).put(when).put(where));
    }

    /**
     * Static wrapper so anonymous inner classes can record through an explicit instance.
     */
    public static void recordEventFor(NavigationListener navigationListener, String what, long when, String where) {
        navigationListener.recordEvent(what, when, where);
    }

    // Simple accessor for the session start time.
    public static long getStartTime(NavigationListener navigationListener) {
        // Read on each callback, so events after reset measure from the new start.
        return navigationListener.startTime;
    }

    /**
     * Each callback records its own label, the elapsed time and the given navId as the value.
     */
    private ClipboardCallback createClipboardCallback(final String navId) {
        return new ClipboardCallback() {
            @Override
            public void onCopy() {
                recordEventFor(NavigationListener.this,
                        StringDecoder.decodeShort("~", (char) (FirstKeySource.key() ^ 0xd7fcebf),
                                (char) (FirstKeySource.key() ^ 0xd7fcef3)),
                        SystemClock.uptimeMillis() - getStartTime(NavigationListener.this),
                        navId
                );
            }

            @Override
            public void onPaste() {
                recordEventFor(NavigationListener.this,
                        StringDecoder.decodeShort("S", (char) (SecondKeySource.key() ^ 0xc37697d8),
                                (char) (FirstKeySource.key() ^ 0xd7fcefd)),
                        SystemClock.uptimeMillis() - getStartTime(NavigationListener.this),
                        navId
                );
            }

            @Override
            public void onCut() {
                recordEventFor(NavigationListener.this,
                        StringDecoder.decodeShort("W", (char) (ThirdKeySource.key() ^ 0x6959725f),
                                (char) (ThirdKeySource.key() ^ 0x6959722b)),
                        SystemClock.uptimeMillis() - getStartTime(NavigationListener.this),
                        navId
                );
            }
        };
    }
}
