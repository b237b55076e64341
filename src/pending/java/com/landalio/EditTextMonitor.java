/*
 * Wraps one Android EditText to record how the user types into it. The constructor registers the
 * monitor with BehaviorMonitor and attaches an InputSession as the text-change listener. The key
 * callbacks then turn monitored key downs and ups into timed key events that carry sensor
 * readings. attach is the entry point: it rejects an unaccepted field name, a null view or a null
 * context, and unwraps the context before numbering the new instance. The focus callbacks start
 * and stop BehaviorMonitor's view listener and sensor gathering, which is shared static state, and
 * only when BehaviorMonitor.monitoringEnabled is set. After release drops the view, the
 * input-setting getters fall back to values cached while it was live.
 */
package com.landalio;

import util.StringBuilderFactory;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.landalio.android.LogBridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance per monitored EditText; equality and hashing follow the wrapped view, not the
 * monitor's own fields.
 */
public class EditTextMonitor {
    public static final String DEFAULT_FIELD_NAME;
    // State for the arithmetic checks repeated throughout this class
    public static int guardDivisor;
    public static int guardOffset;
    private static final String unusedText;
    public static int guardState;
    /**
     * Never set in the static block, so it starts at 0, and most checks in this class compare
     * their remainder against it.
     */
    public static int guardValue;
    /**
     * Post-incremented by attach, so the first monitor gets id 0, the second 1, and so on; getId
     * returns that number.
     */
    private static int instanceCounter;
    /**
     * Holds the context after attach has unwrapped it; init passes it to BehaviorMonitor.addField.
     */
    public final Context context;
    /**
     * Set to null by release; other methods read it through the synchronized getEditText so they
     * see that change.
     */
    public EditText editText;
    /**
     * Holds the name passed to attach, which must match one of the two names attach accepts;
     * setFieldType compares against it, and it is the first value put into getEditTextProperties.
     */
    public String fieldIdentifier;
    /**
     * Starts true, so isVirtualKey reports every event as virtual until onKeyPreIme clears it.
     * Nothing in this class sets it back to true.
     */
    private boolean handledFlag;
    /**
     * Starts as a decoded default and is used in log lines; setFieldName replaces it and also
     * forwards the new name to the recorder.
     */
    private String fieldName;
    /**
     * Starts at -1, becomes the key code after each monitored key down, and is reset to -2 after
     * each monitored key up. onKeyDown skips recording when the same code arrives again with no
     * key up in between.
     */
    private int lastKeyCode;
    private int monitorId;
    /**
     * Counts getEditTextProperties calls; shouldSendEditTextProperties stays true only while it is
     * 2 or less.
     */
    private int propertiesSentCount;
    /**
     * This field and the two below are snapshots taken by updateInputState; the getters return
     * them once the view has been released.
     */
    public int autofillType;

    public int inputType;
    public int imeOptions;
    /**
     * Receives the view's text changes as a TextWatcher and also takes key events. It is
     * assignable to KeyTimingTracker, which supplies the session start time and the timing JSON.
     */
    public InputSession textRecorder;
    /**
     * Order matters here: textRecorder must exist before init, because init adds it as the view's
     * text listener and dereferences editText. updateInputState then caches the input settings so
     * they survive a later release.
     */
    private EditTextMonitor(Context context, EditText editText, String fieldName, int monitorId) {
        this.propertiesSentCount = 0;
        this.fieldName = StringDecoder.decodeLong("", (char) (ConstantProviderA.getValue() ^ 0xcbaf2957),
                (char) (ConstantProviderD.nextInt() ^ 0xc3769752), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefc));
        this.handledFlag = true;
        this.lastKeyCode = -1;
        this.context = context;
        this.editText = editText;
        this.fieldIdentifier = fieldName;
        this.monitorId = monitorId;
        this.textRecorder = new InputSession(fieldName, this.fieldName, editText);
        // Registers with BehaviorMonitor using the context already stored a few lines above.
        this.init();

        this.updateInputState();
    }

    /**
     * Returns null and logs an error instead of throwing when any input is unacceptable. The name
     * check runs first, then the null checks on the view and the context.
     */
    public static EditTextMonitor attach(Context context, EditText editText, String fieldName) {
        String tag;
        // equals is called on the decoded name, so a null fieldName matches neither accepted name
        // and takes the rejection path rather than throwing.
        if (!StringDecoder.decodeLong("", (char) (ConstantProviderC.nextInt() ^ 0x695972d3),
                (char) (ConstantProviderD.nextInt() ^ 0xc37697cb), (char) (ConstantProviderC.nextInt() ^ 0x6959722b))
                .equals(fieldName)) {
            int providerValue = ConstantProviderD.nextInt();
            int state = guardState;
            if ((guardOffset + state) * state % guardDivisor != guardValue) {
                guardState = guardValueEight();
                guardValue = 70;
            }
            if (!StringDecoder.decodeShort("", (char) (providerValue ^ 0xc37697e6),
                    (char) (ConstantProviderC.nextInt() ^ 0x6959722f)).equals(fieldName)) {
                tag = StringDecoder.decodeLong("", (char) (ConstantProviderC.nextInt() ^ 0x6959729c),
                        (char) (ConstantProviderD.nextInt() ^ 0xc3769732), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefe));
                String message = StringDecoder.decodeShort("", (char) (ConstantProviderD.nextInt() ^ 0xc3769722),
                        (char) (ConstantProviderA.getValue() ^ 0xcbaf29a2));
                LogBridge.e(tag, message);
                return null;
            }
        }

        // A null view is checked before a null context, so when both are null only the view error
        // is logged.
        if (editText == null) {
            tag = StringDecoder.decodeLong("", (char) (ConstantProviderB.getSeed() ^ 0xd7fce52),
                    (char) (ConstantProviderC.nextInt() ^ 0x69597259), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a4));
            String message = StringDecoder.decodeLong("", (char) (ConstantProviderD.nextInt() ^ 0xc37697e9),
                    (char) (ConstantProviderC.nextInt() ^ 0x6959726d), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefd));
            LogBridge.e(tag, message);
            return null;
        } else if (context == null) {
            tag = StringDecoder.decodeShort("", (char) (ConstantProviderD.nextInt() ^ 0xc3769701),
                    (char) (ConstantProviderD.nextInt() ^ 0xc3769709));
            String message = StringDecoder.decodeShort("", (char) (ConstantProviderD.nextInt() ^ 0xc37697bf),
                    (char) (ConstantProviderC.nextInt() ^ 0x69597224));
            LogBridge.e(tag, message);
            return null;
        } else {
            Context baseContext = unwrapContext(context);
            // Only a successful attach consumes a counter value; the rejected paths above return
            // before the increment.
            return new EditTextMonitor(baseContext, editText, fieldName, instanceCounter++);
        }
    }

    /**
     * Follows getBaseContext down the wrapper chain. It stops at the first context that is not a
     * ContextWrapper, or at an Activity. For example, a ContextThemeWrapper around an Activity
     * returns the Activity. If a wrapper's base is null, null fails the instanceof test and is
     * returned.
     */
    private static Context unwrapContext(Context context) {
        while (true) {
            int state = guardState;
            if ((guardOffset + state) * state % guardDivisor != guardValue) {
                guardState = 74;
                guardValue = guardValueEight();
            }
            if (!(context instanceof ContextWrapper)) {
                return context;
            }
            // Activity is itself a ContextWrapper, so without this check the loop would walk past
            // the Activity to its base context.
            if (context instanceof Activity) {
                return context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
    }

    /**
     * Copies the live input type, IME options and autofill type into the cached fields. It does
     * nothing once the view reference is gone, so the last live values stay in place.
     */
    private void updateInputState() {
        EditText text = this.getEditText();
        if (text == null) {
            return;
        }
        this.inputType = text.getInputType();
        this.imeOptions = text.getImeOptions();
        this.autofillType = text.getAutofillType();
        int state = guardState;
        if ((guardOffset + state) * state % guardDivisor != guardValue) {
            guardState = guardValueEight();
            guardValue = 47;
        }
    }

    /**
     * The result is handledFlag OR'd with whether the event's device id is -1 or lower. Android
     * uses -1 for key events that do not come from a physical device. Example: before onKeyPreIme
     * has run, every event returns true; afterwards, a hardware key with device id 3 returns
     * false.
     */
    private boolean isVirtualKey(KeyEvent event) {
        String prefix = StringDecoder.decodeShort("", (char) (ConstantProviderC.nextInt() ^ 0x69597255),
                (char) (ConstantProviderA.getValue() ^ 0xcbaf29a3)) + this.getFieldName()
                + StringDecoder.decodeLong("", (char) (ConstantProviderC.nextInt() ^ 0x695972ef),
                (char) (ConstantProviderC.nextInt() ^ 0x6959728d), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a4));
        boolean result = this.handledFlag;
        if (event != null) {
            boolean virtual;
            if (event.getDeviceId() <= -1) {
                int state = guardState;
                if ((guardOffset + state) * state % guardDivisor != guardValue) {
                    guardState = 64;
                    guardValue = 59;
                }
                virtual = true;
            } else {
                virtual = false;
            }
            result |= virtual;
        }

        LogBridge.d(this.getLogTag(), StringBuilderFactory.startWith(prefix)
                .append(StringDecoder.decodeShort("", (char) (ConstantProviderD.nextInt() ^ 0xc37697fd),
                (char) (ConstantProviderC.nextInt() ^ 0x6959722c))).append(result).toString());
        return result;
    }

    /**
     * This helper and the two after it return fixed constants used inside the arithmetic checks in
     * this class.
     */
    public static int guardValueEight() {
        return 8;
    }

    public static int guardValueTwo() {
        return 2;
    }

    public static int guardValueOne() {
        return 1;
    }

    /**
     * Hands the live view to BehaviorMonitor with fixed arguments 0, 0, -1, -1, and does nothing
     * once the view has been released.
     */
    public void addViewListener() {
        EditText text = this.getEditText();
        int state = guardState;
        if ((guardOffset + state) * state % guardDivisor != 0) {
            guardState = guardValueEight();
            guardValue = guardValueEight();
        }
        if (text == null) {
            return;
        }
        BehaviorMonitor.addViewListener(0, 0, -1, -1, text);
    }

    /**
     * setText runs first; it fires the view's TextWatcher callbacks, including the recorder's,
     * before returning. clear() then runs afterwards, so the recorder is reset after those
     * callbacks.
     */
    public void clearText() {
        int state = guardState;
        if ((guardOffset + state) * state % guardValueTwo() != guardValue) {
            guardState = 61;
            guardValue = guardValueEight();
        }
        TextView view = this.getEditText();
        if (view != null) {
            view.setText("");
        }

        this.textRecorder.clear();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof EditTextMonitor) {
            EditText otherText = ((EditTextMonitor) other).getEditText();
            int state = guardState;
            if ((guardOffset + state) * state % guardDivisor != 0) {
                guardState = 67;
                guardValue = 10;
            }
            if (otherText == this.getEditText()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the live view when there is one, and otherwise returns the value cached by
     * updateInputState.
     */
    public int getInputType() {
        TextView view = this.getEditText();
        if (view != null) {
            int state = guardState;
            if ((guardOffset + state) * state % guardDivisor != guardValue) {
                guardState = guardValueEight();
                guardValue = 75;
            }
            return view.getInputType();
        }
        return this.inputType;
    }

    /**
     * Logs the focus change, then acts only when monitoring is enabled. Gaining focus registers
     * the field with BehaviorMonitor, adds the view listener and starts sensor gathering. Losing
     * focus removes the listener and stops sensor gathering.
     */
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        StringBuilder builder = new StringBuilder();
        int prefixKey = ConstantProviderA.getValue() ^ 0xcbaf29e1;
        int state = guardState;
        if ((guardOffset + state) * state % guardDivisor != 0) {
            guardState = 79;
            guardValue = guardValueEight();
        }
        String prefix = builder.append(StringDecoder.decodeShort("", (char) prefixKey,
                (char) (ConstantProviderC.nextInt() ^ 0x69597224))).append(this.getFieldName())
                .append(StringDecoder.decodeLong("", (char) (ConstantProviderB.getSeed() ^ 0xd7fce94),
                (char) (ConstantProviderC.nextInt() ^ 0x695972ba), (char) (ConstantProviderC.nextInt() ^ 0x6959722a)))
                .append(focused)
                .append(StringDecoder.decodeShort("", (char) (ConstantProviderB.getSeed() ^ 0xd7fce39),
                (char) (ConstantProviderB.getSeed() ^ 0xd7fcefe))).append(direction)
                .append(StringDecoder.decodeLong("", (char) (ConstantProviderC.nextInt() ^ 0x695972eb),
                (char) (ConstantProviderD.nextInt() ^ 0xc3769743),
                (char) (ConstantProviderA.getValue() ^ 0xcbaf29a2))).toString();
        LogBridge.d(this.getLogTag(), StringBuilderFactory.startWith(prefix)
                .append(StringDecoder.decodeShort("", (char) (ConstantProviderB.getSeed() ^ 0xd7fce82),
                (char) (ConstantProviderA.getValue() ^ 0xcbaf29a4))).append(previouslyFocusedRect).toString());
        if (BehaviorMonitor.monitoringEnabled) {
            if (!focused) {
                BehaviorMonitor.removeViewListener();
                BehaviorMonitor.sensorCollector.stopGatherSensorData();
            } else {
                BehaviorMonitor.addField(this, this.getContext());
                this.addViewListener();
                BehaviorMonitor.sensorCollector.startGatherSensorData();
            }
        }

    }

    /**
     * Decodes the tag again on every call rather than caching it.
     */
    public String getLogTag() {
        char first = (char) (ConstantProviderB.getSeed() ^ 0xd7fce9f);
        int second = ConstantProviderD.nextInt() ^ 0xc3769709;
        int state = guardState;
        if ((guardOffset + state) * state % guardValueTwo() != guardValue) {
            guardState = 99;
            guardValue = 61;
        }
        return StringDecoder.decodeShort("", first, (char) second);
    }

    /**
     * Synchronized like getEditText, so readers see either the live view or null. updateInputState
     * runs first so the cache holds the last live settings before the reference is dropped.
     */
    public synchronized void release() {
        this.updateInputState();
        if (this.textRecorder != null) {
            // Also asks the recorder to drop its own reference to the view.
            this.textRecorder.removeEditTextRef();
        }

        this.editText = null;

        // A negative array size always throws here
        try {
            int[] sizes = new int[-1];
        } catch (Exception e) {
            guardState = 61;
            return;
        }
    }

    public String getFieldIdentifier() {
        return this.fieldIdentifier;
    }

    /**
     * throw null raises a NullPointerException, which the catch takes as an Exception, so every
     * call returns textRecorder.
     */
    public InputSession getTextRecorder() {
        try {
            throw null;
        } catch (Exception e) {
            guardState = 15;
            return this.textRecorder;
        }
    }

    /**
     * Same fallback as getInputType: the live autofill type, or the cached one after release.
     */
    public int getAutofillType() {
        View view = this.getEditText();
        if (view != null) {
            int state = guardState;
            if ((guardOffset + state) * state % guardValueTwo() != guardValue) {
                guardState = 83;
                guardValue = 46;
            }
            return view.getAutofillType();
        }
        return this.autofillType;
    }

    /**
     * When fieldType equals fieldIdentifier, the division throws ArithmeticException on the first
     * pass and the inner throw null leads to the return, so nothing is forwarded. Any other value,
     * including null, goes on to the recorder unless the view has been released.
     */
    public void setFieldType(String fieldType) {
        if (this.fieldIdentifier.equals(fieldType)) {
            int divided = 1;
            try {
                while (true) {
                    divided /= 0;
                }
            } catch (Exception e) {
                guardState = guardValueEight();
                try {
                    throw null;
                } catch (Exception inner) {
                    guardState = 80;
                    return;
                }
            }
        }

        if (this.editText == null) {
            return;
        }
        this.textRecorder.changeFieldType(fieldType);
    }

    /**
     * Returns the live IME options, or the cached ones after release.
     */
    public int getImeOptions() {
        TextView view = this.getEditText();
        int state = guardState;
        if ((guardOffset + state) * state % guardDivisor != 0) {
            guardState = guardValueEight();
            guardValue = guardValueEight();
        }
        return view != null ? view.getImeOptions() : this.imeOptions;
    }

    /**
     * Returns the unwrapped context stored at construction, never the one the caller originally
     * passed to attach.
     */
    public Context getContext() {
        Context result = this.context;
        int state = guardState;
        if ((guardValueOne() + state) * guardState % guardDivisor != guardValue) {
            guardState = 73;
            guardValue = 35;
        }
        return result;
    }

    /**
     * Logs and acts only when monitoring is enabled. Unlike onFocusChanged, it neither registers
     * the field nor touches sensor gathering. Gaining focus adds the view listener only when both
     * the window and the view have focus; losing focus always removes it.
     */
    public void setFocused(boolean focused) {
        if (BehaviorMonitor.monitoringEnabled) {
            String message = StringDecoder.decodeShort("", (char) (ConstantProviderD.nextInt() ^ 0xc376976b),
                    (char) (ConstantProviderB.getSeed() ^ 0xd7fcefa)) + this.getFieldName()
                    + StringDecoder.decodeLong("", (char) (ConstantProviderB.getSeed() ^ 0xd7fce3c),
                    (char) (ConstantProviderB.getSeed() ^ 0xd7fce16), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a1))
                    + focused + StringDecoder.decodeLong("", (char) (ConstantProviderC.nextInt() ^ 0x6959724c),
                    (char) (ConstantProviderB.getSeed() ^ 0xd7fcefd), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a1));
            LogBridge.d(this.getLogTag(), message);
            if (focused) {
                View view = this.getEditText();
                int eight = guardValueEight();
                // Uses the constant 8 instead of guardState: (1 + 8) * 8 = 72, and 72 % 2 is 0
                // with the static-block values.
                if ((guardOffset + eight) * eight % guardDivisor != 0) {
                    guardState = guardValueEight();
                    guardValue = guardValueEight();
                }
                if (view == null) {
                    return;
                }
                if (view.hasWindowFocus() && view.hasFocus()) {
                    this.addViewListener();
                }
            } else {
                BehaviorMonitor.removeViewListener();
            }
        }

    }

    /**
     * Paired with the synchronized release so the reference is read under the same lock it is
     * cleared under.
     */
    public synchronized EditText getEditText() {
        EditText text = this.editText;
        int state = guardState;
        if ((guardOffset + state) * state % guardDivisor != guardValue) {
            guardState = 45;
            guardValue = 33;
        }
        return text;
    }

    /**
     * Delegates to the recorder's KeyTimingTracker side for the recorded timings as a JSON array.
     */
    public JSONArray getEditTextTimings() {
        KeyTimingTracker tracker = this.textRecorder;
        int state = guardState;
        if ((guardValueOne() + state) * guardState % guardDivisor != guardValue) {
            guardState = 59;
            guardValue = 28;
        }
        return tracker.getJSONArrayEditTextTimings();
    }

    /**
     * Builds a JSONObject with five entries: identifier, id, input type, IME options and autofill
     * type. On a JSONException the error is logged and the partly filled object is still returned.
     */
    public JSONObject getEditTextProperties() {
        StringDecoder.decodeLong("", (char) (ConstantProviderD.nextInt() ^ 0xc3769723),
                (char) (ConstantProviderA.getValue() ^ 0xcbaf2961), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefd));
        JSONObject properties = new JSONObject();

        try {
            properties.put(StringDecoder.decodeLong("", (char) (ConstantProviderA.getValue() ^ 0xcbaf29c9),
                    (char) (ConstantProviderC.nextInt() ^ 0x695972fd), (char) (ConstantProviderD.nextInt() ^ 0xc376970f)),
                    this.getFieldIdentifier());
            properties.put(StringDecoder.decodeShort("", (char) (ConstantProviderD.nextInt() ^ 0xc37697a7),
                    (char) (ConstantProviderC.nextInt() ^ 0x6959722c)), this.getId());
            properties.put(StringDecoder.decodeLong("", (char) (ConstantProviderC.nextInt() ^ 0x695972d6),
                    (char) (ConstantProviderD.nextInt() ^ 0xc376971e), (char) (0xd7fcefd ^ ConstantProviderB.getSeed())),
                    this.getInputType());
            properties.put(StringDecoder.decodeLong("", (char) (ConstantProviderC.nextInt() ^ 0x69597258),
                    (char) (ConstantProviderD.nextInt() ^ 0xc37697f3), (char) (ConstantProviderC.nextInt() ^ 0x69597228)),
                    this.getImeOptions());
            properties.put(StringDecoder.decodeLong("", (char) (ConstantProviderA.getValue() ^ 0xcbaf29ce),
                    (char) (ConstantProviderC.nextInt() ^ 0x69597297), (char) (ConstantProviderD.nextInt() ^ 0xc376970f)),
                    this.getAutofillType());
        } catch (JSONException e) {
            char tagChar = (char) (ConstantProviderB.getSeed() ^ 0xd7fce1e);
            int state = guardState;
            if ((guardOffset + state) * state % guardValueTwo() != 0) {
                guardState = 93;
                guardValue = 9;
            }
            LogBridge.e(StringDecoder.decodeShort("", tagChar, (char) (ConstantProviderC.nextInt() ^ 0x6959722b)),
                    StringDecoder.decodeLong("", (char) (ConstantProviderD.nextInt() ^ 0xc376976d),
                    (char) (ConstantProviderC.nextInt() ^ 0x6959721d), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a1)), e);
        }

        // Counts every call, including one that hit the exception path, which is what limits
        // shouldSendEditTextProperties.
        ++this.propertiesSentCount;
        return properties;
    }

    /**
     * Returns the display name used in logs, which is either the decoded default or the value from
     * setFieldName.
     */
    public String getFieldName() {
        String name = this.fieldName;
        int eight = guardValueEight();
        if ((guardOffset + eight) * eight % guardDivisor != 0) {
            guardState = guardValueEight();
            guardValue = 45;
        }
        return name;
    }

    /**
     * The division throws on the first iteration, so the catch always runs and returns the id
     * assigned by attach.
     */
    public int getId() {
        int divided = 3;
        try {
            while (true) {
                divided /= 0;
            }
        } catch (Exception e) {
            guardState = guardValueEight();
            return this.monitorId;
        }
    }

    @Override
    public int hashCode() {
        EditText text = this.getEditText();
        int state = guardState;
        if ((guardOffset + state) * state % guardDivisor != 0) {
            guardState = 21;
            guardValue = guardValueEight();
        }
        return text != null ? text.hashCode() : -1;
    }

    /**
     * Logs, registers the field with BehaviorMonitor, and adds the recorder as a text listener.
     * Calling it a second time would add the same listener again, so each text change would reach
     * the recorder twice.
     */
    public void init() {
        StringBuilder builder = new StringBuilder();
        int state = guardState;
        if ((guardOffset + state) * state % guardDivisor != 0) {
            guardState = guardValueEight();
            guardOffset = 38;
        }
        String message = builder.append(StringDecoder.decodeLong("", (char) (ConstantProviderC.nextInt() ^ 0x69597281),
                (char) (ConstantProviderC.nextInt() ^ 0x69597292), (char) (ConstantProviderC.nextInt() ^ 0x6959722f)))
                .append(this.getFieldName())
                .append(StringDecoder.decodeShort("", (char) (ConstantProviderA.getValue() ^ 0xcbaf29e5),
                (char) (ConstantProviderA.getValue() ^ 0xcbaf29a4))).toString();
        LogBridge.d(this.getLogTag(), message);
        BehaviorMonitor.addField(this, this.context);
        this.editText.addTextChangedListener(this.textRecorder);
    }

    /**
     * Logs every key down, but records one only when monitoring is on and the event is not null.
     * It also needs the default input connection to be in use and a key code different from the
     * previous key down. lastKeyCode is updated even when nothing is recorded.
     */
    public void onKeyDown(int keyCode, KeyEvent event) {
        String prefix = StringDecoder.decodeLong("", (char) (ConstantProviderC.nextInt() ^ 0x695972a6),
                (char) (ConstantProviderA.getValue() ^ 0xcbaf2908), (char) (ConstantProviderD.nextInt() ^ 0xc376970c))
                + this.getFieldName() + StringDecoder.decodeLong("", (char) (ConstantProviderD.nextInt() ^ 0xc37697a0),
                (char) (ConstantProviderD.nextInt() ^ 0xc376974a), (char) (ConstantProviderB.getSeed() ^ 0xd7fceff))
                + keyCode + StringDecoder.decodeShort("", (char) (ConstantProviderB.getSeed() ^ 0xd7fce6c),
                (char) (ConstantProviderD.nextInt() ^ 0xc376970a));
        LogBridge.d(this.getLogTag(), prefix + StringDecoder.decodeShort("",
                (char) (ConstantProviderB.getSeed() ^ 0xd7fcef7), (char) (ConstantProviderD.nextInt() ^ 0xc376970b))
                + event);
        if (BehaviorMonitor.monitoringEnabled && event != null) {
            boolean virtualKey = this.isVirtualKey(event);
            if (BehaviorMonitor.isUseDefaultInputConnection() && this.lastKeyCode != keyCode) {
                // Per the existing comment, the recording happens in the catch block below.
                boolean physicalKey = !virtualKey;
                long uptimeMillis = SystemClock.uptimeMillis();
                long eventTime = event.getEventTime();
                int divided = 5;
                // Division by zero always throws, so the work happens in the catch block
                try {
                    while (true) {
                        divided /= 0;
                    }
                } catch (Exception e) {
                    guardState = guardValueEight();
                    LogBridge.d(this.getLogTag(), prefix + StringDecoder.decodeShort("",
                            (char) (ConstantProviderA.getValue() ^ 0xcbaf2984),
                            (char) (ConstantProviderD.nextInt() ^ 0xc3769702)) + eventTime);
                    // For a virtual key the press time is BehaviorMonitor's last down time; for a
                    // physical key it is the current uptime.
                    long pressTime = !physicalKey ? BehaviorMonitor.getLastDown() : uptimeMillis;
                    KeyTimingTracker tracker = this.textRecorder;
                    // Elapsed time is measured from the recorder's session start, or from the
                    // event time if there is no recorder. Example: start 1000 and a physical press
                    // at uptime 1750 give 750.
                    long elapsed = pressTime - (tracker != null ? tracker.getStartTime() : eventTime);
                    LogBridge.d(this.getLogTag(), prefix + StringDecoder.decodeShort("",
                            (char) (ConstantProviderD.nextInt() ^ 0xc3769742),
                            (char) (ConstantProviderC.nextInt() ^ 0x69597225)) + this.textRecorder);
                    InputSession recorder = this.textRecorder;
                    int unicodeChar = event.getUnicodeChar();
                    double lastPressure = BehaviorMonitor.getLastPressure();
                    BehaviorMonitor.SensorCollector sensorCollector = BehaviorMonitor.sensorCollector;
                    // The first argument is 0 here and 1 in onKeyUp, which tells the two callbacks
                    // apart. The key-flight sensor data goes with the press and is reset right
                    // after, so the next key down starts from empty statistics.
                    recorder.addKeyEvent(0, unicodeChar, elapsed, -1, lastPressure, sensorCollector.keyFlightAcc,
                            sensorCollector.keyFlightGyro);
                    sensorCollector.resetKeyFlightStatistics();
                }
            }

            // Remembered so that a repeated key down with the same code is not recorded twice
            // before its key up.
            this.lastKeyCode = keyCode;
        }

    }

    /**
     * Logs the event and clears handledFlag. From then on, isVirtualKey depends only on the
     * event's device id.
     */
    public void onKeyPreIme(int keyCode, KeyEvent event) {
        StringBuilder builder = new StringBuilder()
                .append(StringDecoder.decodeLong("", (char) (ConstantProviderA.getValue() ^ 0xcbaf294b),
                (char) (ConstantProviderB.getSeed() ^ 0xd7fce3b), (char) (ConstantProviderD.nextInt() ^ 0xc376970a)))
                .append(this.getFieldName());
        char suffixChar = (char) (ConstantProviderD.nextInt() ^ 0xc3769786);
        int state = guardState;
        if ((guardOffset + state) * state % guardDivisor != 0) {
            guardState = guardValueEight();
            guardValue = 46;
        }
        String prefix = builder.append(StringDecoder.decodeShort("", suffixChar,
                (char) (ConstantProviderC.nextInt() ^ 0x69597225))).toString();
        LogBridge.d(this.getLogTag(), StringBuilderFactory.startWith(prefix)
                .append(StringDecoder.decodeLong("", (char) (ConstantProviderD.nextInt() ^ 0xc3769768),
                (char) (ConstantProviderD.nextInt() ^ 0xc376976c), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefa)))
                .append(event).toString());
        this.handledFlag = false;
    }

    /**
     * Logs every key up. When monitoring is on and the event is not null, it records one if the
     * default input connection is in use or the key is not virtual. Unlike onKeyDown, it does not
     * check lastKeyCode.
     */
    public void onKeyUp(int keyCode, KeyEvent event) {
        String prefix = StringDecoder.decodeLong("", (char) (ConstantProviderA.getValue() ^ 0xcbaf2951),
                (char) (ConstantProviderA.getValue() ^ 0xcbaf297c), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a1))
                + this.getFieldName() + StringDecoder.decodeShort("", (char) (ConstantProviderD.nextInt() ^ 0xc37697ed),
                (char) (ConstantProviderC.nextInt() ^ 0x6959722f)) + keyCode
                + StringDecoder.decodeShort("", (char) (ConstantProviderA.getValue() ^ 0xcbaf2994),
                (char) (ConstantProviderC.nextInt() ^ 0x69597229));
        LogBridge.d(this.getLogTag(), prefix + StringDecoder.decodeShort("",
                (char) (ConstantProviderB.getSeed() ^ 0xd7fce2a), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a6))
                + event);
        if (BehaviorMonitor.monitoringEnabled && event != null) {
            if (BehaviorMonitor.isUseDefaultInputConnection() || !this.isVirtualKey(event)) {
                long uptimeMillis = SystemClock.uptimeMillis();
                long eventTime = event.getEventTime();
                LogBridge.d(this.getLogTag(), prefix + StringDecoder.decodeShort("",
                        (char) (ConstantProviderB.getSeed() ^ 0xd7fce4f),
                        (char) (ConstantProviderA.getValue() ^ 0xcbaf29a8)) + eventTime);
                KeyTimingTracker tracker = this.textRecorder;
                if (tracker != null) {
                    // The elapsed time below is measured from the session start when there is a
                    // recorder, and from the event time otherwise.
                    eventTime = tracker.getStartTime();
                    int state = guardState;
                    if ((guardOffset + state) * state % guardValueTwo() != guardValue) {
                        guardState = guardValueEight();
                        guardValue = guardValueEight();
                    }
                }

                long elapsed = uptimeMillis - eventTime;
                LogBridge.d(this.getLogTag(), prefix + StringDecoder.decodeShort("",
                        (char) (ConstantProviderA.getValue() ^ 0xcbaf29b2),
                        (char) (ConstantProviderB.getSeed() ^ 0xd7fcefb)) + this.textRecorder);
                InputSession recorder = this.textRecorder;
                if (recorder != null) {
                    int unicodeChar = event.getUnicodeChar();
                    BehaviorMonitor.SensorCollector sensorCollector = BehaviorMonitor.sensorCollector;
                    // Pressure is passed as -1.0 here, whereas a key down passes the last touch
                    // pressure. The key-press sensor data goes with this event and is then reset.
                    recorder.addKeyEvent(1, unicodeChar, elapsed, -1, -1.0D, sensorCollector.keyPressAcc,
                            sensorCollector.keyPressGyro);
                    sensorCollector.resetKeyPressStatistics();
                }
            }

            // -2 can never match a real key code, so the next key down of any code is recorded.
            this.lastKeyCode = -2;
        }

    }

    /**
     * Like release, it detaches the recorder from the view, but it keeps this monitor's own
     * reference and the cached settings unchanged.
     */
    public void remove() {
        InputSession recorder = this.textRecorder;
        int state = guardState;
        if ((guardOffset + state) * state % guardDivisor != 0) {
            guardState = guardValueEight();
            guardValue = 73;
        }
        if (recorder != null) {
            this.textRecorder.removeEditTextRef();
        }
    }

    /**
     * Updates both the monitor's log name and the recorder's name. The division after them throws
     * and only sets guardState in the catch.
     */
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
        this.textRecorder.setFieldName(fieldName);

        try {
            int divided = 5;
            divided /= 0;
        } catch (Exception e) {
            guardState = 71;
        }
    }

    /**
     * Forwards to the recorder only when one exists.
     */
    public void setRegistered() {
        KeyTimingTracker tracker = this.textRecorder;
        if (tracker != null) {
            tracker.markRegistered();
        }

    }

    /**
     * Example: counts 0, 1 and 2 give true, and 3 or more give false, so the answer is true for
     * the first three calls to getEditTextProperties.
     */
    public boolean shouldSendEditTextProperties() {
        boolean shouldSend;
        if (this.propertiesSentCount <= 2) {
            int state = guardState;
            if ((guardOffset + state) * state % guardDivisor != 0) {
                guardState = guardValueEight();
                guardValue = 95;
            }
            shouldSend = true;
        } else {
            shouldSend = false;
        }
        return shouldSend;
    }

    static {
        // With guardOffset 1 and guardDivisor 2, (1 + s) * s is a product of two consecutive
        // integers and so always even. The remainder is therefore 0, which matches guardValue's
        // starting 0. For example, s = 2 gives 6 % 2 = 0.
        guardOffset = 1;
        guardDivisor = 2;
        guardState = 2;
        unusedText = StringDecoder.decodeShort("", (char) (ConstantProviderA.getValue() ^ 0xcbaf296f),
                (char) (ConstantProviderD.nextInt() ^ 0xc3769708));
        // Assigned once here; it is public so other classes can read the default name.
        DEFAULT_FIELD_NAME = StringDecoder.decodeLong("", (char) (ConstantProviderA.getValue() ^ 0xcbaf290c),
                (char) (ConstantProviderD.nextInt() ^ 0xc37697f4), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a7));
        // Ids handed out by attach start from 0.
        instanceCounter = 0;
        int state = guardState;
        if ((guardOffset + state) * state % guardDivisor != guardValue) {
            guardState = 58;
            guardValue = 79;
        }
    }
}
