/*
 * Holds one set of collection settings: on/off flags for keyboard, touch, device, location,
 * context and raw data, name sets for fields and activities, send frequencies, a log level, a PII
 * mode and a field callback. The constructor fills in defaults, and the enable/disable methods and
 * setters change them later. The getters read the values back unchanged. Most methods also run an
 * arithmetic check against the shared static counters. The two chunk methods combine the three
 * frequency fields into sending decisions, with -1 as the unset value. Nothing enforces a call
 * order, so each getter returns whatever the constructor or the last setter stored.
 */
package com.landalio;

import com.landalio.android.ILandaLioFieldCallback;

import java.util.HashSet;
import java.util.Set;

public class CollectionSettings {

    // Shared state for the guard checks below; they never change the values returned or stored.
    public static int guardBase = 1;

    public static int guardState = 43;

    /**
     * disableKeyboardData can set this to 69 and disableTouchData can set guardBase to 69, which
     * would break the even-remainder reasoning for later checks. Both assignments sit inside
     * branches that the starting values skip.
     */
    public static int guardLimit = 2;

    /**
     * Starts at the int default 0, so a check written as != guardResult acts like one written as
     * != 0 until some branch assigns a new value.
     */
    public static int guardResult;

    /**
     * Set only by the constructor and read only by listenHierarchyChanges.
     */
    private boolean hierarchyListening;
    private boolean keyboardDataEnabled;
    private boolean touchDataEnabled;
    private boolean legacyTouchDataEnabled;
    private boolean deviceDataEnabled;
    private boolean locationDataEnabled;
    private boolean contextDataEnabled;
    private boolean rawDataEnabled;
    /**
     * Starts at Integer.MAX_VALUE and changes only through setLogLevel.
     */
    private int logLevel;
    private boolean suffixRemoval;
    /**
     * Stored and returned as a plain int with no range check; the constructor sets 2.
     */
    private int piiDataMode;
    private Set<String> normalFields;
    private Set<String> maskedFields;
    private Set<String> includedActivities;
    private Set<String> ignoredActivities;
    private Set<String> ignoredFields;
    /**
     * Written only together with excludeData, by setBhsOptionsAndExcludeData, so the two always
     * change as a pair.
     */
    private long bhsOptions;
    private boolean excludeData;
    /**
     * The three frequency fields start at -1 and are read by sendInChunks and sendSeparateChunks,
     * which test them with > 0, <= 0 and == -1.
     */
    private long keystrokesFrequency;
    private long touchFrequency;
    private long chunksFrequency;
    private Set<String> noSendingActivities;
    /**
     * Stays null until setFieldCallback is called, so getFieldCallback can return null.
     */
    private ILandaLioFieldCallback fieldCallback;
    private boolean anonymousMaskedCollection;

    /**
     * Keyboard and touch data start enabled, and every other data flag starts disabled. Each name
     * set starts as its own empty HashSet, so the getters never return null unless a setter stores
     * null.
     */
    public CollectionSettings(boolean hierarchyListening) {
        this.hierarchyListening = hierarchyListening;
        keyboardDataEnabled = true;
        touchDataEnabled = true;
        legacyTouchDataEnabled = false;
        deviceDataEnabled = false;
        locationDataEnabled = false;
        contextDataEnabled = false;
        rawDataEnabled = false;
        // Integer.MAX_VALUE is the largest int value, so no int logLevel can be set above it.
        logLevel = Integer.MAX_VALUE;
        suffixRemoval = false;
        piiDataMode = 2;
        anonymousMaskedCollection = false;
        normalFields = new HashSet<String>();
        maskedFields = new HashSet<String>();
        includedActivities = new HashSet<String>();
        ignoredActivities = new HashSet<String>();
        noSendingActivities = new HashSet<String>();
        ignoredFields = new HashSet<String>();
        fieldCallback = null;
        // -1 marks a frequency as unset. sendSeparateChunks tests chunksFrequency against exactly
        // -1.
        chunksFrequency = -1;
        keystrokesFrequency = -1;
        touchFrequency = -1;
        bhsOptions = -1;
        excludeData = false;
    }

    /**
     * Both factors come from constantSixtyNine rather than guardState, so the product is (1 + 69)
     * * 69 = 4830. That is even, so the result does not depend on the current guardState.
     */
    public boolean collectContextData() {
        int sixtyNine = constantSixtyNine();
        if ((guardBase + sixtyNine) * sixtyNine % constantTwo() != 0) {
            guardState = constantSixtyNine();
            guardResult = 43;
        }
        return contextDataEnabled;
    }

    public boolean collectDeviceData() {
        // The field is copied to a local before the check and that copy is returned; the check
        // touches only static fields.
        boolean deviceDataEnabled = this.deviceDataEnabled;
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != guardResult) {
            CollectionSettings.guardState = 26;
            guardResult = constantSixtyNine();
        }
        return deviceDataEnabled;
    }

    public boolean collectKeyboardData() {
        boolean keyboardDataEnabled = this.keyboardDataEnabled;
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % constantTwo() != guardResult) {
            CollectionSettings.guardState = constantSixtyNine();
            guardResult = constantSixtyNine();
        }
        return keyboardDataEnabled;
    }

    public boolean collectLegacyTouchData() {
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != guardResult) {
            CollectionSettings.guardState = 1;
            guardResult = constantSixtyNine();
        }
        return legacyTouchDataEnabled;
    }

    public boolean collectLocationData() {
        return locationDataEnabled;
    }

    /**
     * Returns the value given to setPiiDataMode unchanged, or 2 from the constructor.
     */
    public int collectPiiDataMode() {
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != 0) {
            CollectionSettings.guardState = constantSixtyNine();
            guardResult = 90;
        }
        return piiDataMode;
    }

    public boolean collectRawData() {
        boolean rawDataEnabled = this.rawDataEnabled;
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != 0) {
            CollectionSettings.guardState = 34;
            guardResult = constantSixtyNine();
        }
        return rawDataEnabled;
    }

    public boolean collectTouchData() {
        boolean touchDataEnabled = this.touchDataEnabled;
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != guardResult) {
            CollectionSettings.guardState = 92;
            guardResult = 31;
        }
        return touchDataEnabled;
    }

    public long getBhsOptions() {
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != guardResult) {
            CollectionSettings.guardState = 26;
            guardResult = constantSixtyNine();
        }
        return bhsOptions;
    }

    public long getChunksFrequency() {
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % constantTwo() != 0) {
            CollectionSettings.guardState = 37;
            guardResult = constantSixtyNine();
        }
        return chunksFrequency;
    }

    public boolean getExcludeData() {
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != guardResult) {
            CollectionSettings.guardState = constantSixtyNine();
            guardResult = 12;
        }
        return excludeData;
    }

    /**
     * i /= 0 throws ArithmeticException on the first pass, so the loop body runs once. The catch
     * then sets guardState to 69 and the method returns the stored callback.
     */
    public ILandaLioFieldCallback getFieldCallback() {
        try {
            int i = 3;
            while (true) {
                i /= 0;
            }
        } catch (Exception e) {
            guardState = constantSixtyNine();
        }
        return fieldCallback;
    }

    /**
     * Returns the stored set object itself, so a caller that adds or removes names changes these
     * settings directly.
     */
    public Set<String> getIgnoredActivities() {
        return ignoredActivities;
    }

    public Set<String> getIgnoredFields() {
        return ignoredFields;
    }

    public Set<String> getIncludedActivities() {
        return includedActivities;
    }

    public long getKeystrokesFrequency() {
        long keystrokesFrequency = this.keystrokesFrequency;
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != 0) {
            CollectionSettings.guardState = constantSixtyNine();
            guardResult = constantSixtyNine();
        }
        return keystrokesFrequency;
    }

    /**
     * Declared final, so a subclass cannot override how the log level is read.
     */
    public final int getLogLevel() {
        return logLevel;
    }

    public Set<String> getMaskedFields() {
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != 0) {
            CollectionSettings.guardState = constantSixtyNine();
            guardResult = constantSixtyNine();
        }
        return maskedFields;
    }

    public Set<String> getNoSendingActivities() {
        Set<String> noSendingActivities = this.noSendingActivities;
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != 0) {
            CollectionSettings.guardState = 23;
            guardResult = constantSixtyNine();
        }
        return noSendingActivities;
    }

    public Set<String> getNormalFields() {
        int sum = constantSixtyNine() + guardBase;
        // The product is 69 * (69 + guardBase), which is 4830 while guardBase is 1. Its remainder
        // mod guardLimit 2 is 0, matching guardResult's default of 0.
        if (constantSixtyNine() * sum % guardLimit != guardResult) {
            guardState = 36;
            guardResult = 0;
        }
        return normalFields;
    }

    public long getTouchFrequency() {
        long touchFrequency = this.touchFrequency;
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != guardResult) {
            CollectionSettings.guardState = 3;
            guardResult = constantSixtyNine();
        }
        return touchFrequency;
    }

    public void enableSuffixRemoval() {
        suffixRemoval = true;
    }

    public void enableLegacyTouchData() {
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != guardResult) {
            CollectionSettings.guardState = 77;
            guardResult = 87;
        }
        legacyTouchDataEnabled = true;
    }

    /**
     * Keeps the caller's set reference rather than copying it, and accepts null, which
     * getIgnoredActivities would then return.
     */
    public void setIgnoredActivities(Set<String> ignoredActivities) {
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != 0) {
            CollectionSettings.guardState = constantSixtyNine();
            guardResult = constantSixtyNine();
        }
        this.ignoredActivities = ignoredActivities;
    }

    public void disableContextData() {
        contextDataEnabled = false;
    }

    public void disableLocationData() {
        int sixtyNine = constantSixtyNine();
        if ((guardBase + sixtyNine) * sixtyNine % constantTwo() != 0) {
            guardState = constantSixtyNine();
            guardResult = constantSixtyNine();
        }
        locationDataEnabled = false;
    }

    public void setIgnoredFields(Set<String> ignoredFields) {
        // The field is assigned before the check, unlike most setters here, but the check reads
        // only static fields, so the order does not affect the stored set.
        this.ignoredFields = ignoredFields;
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != constantZero()) {
            CollectionSettings.guardState = 87;
            guardResult = 6;
        }
    }

    public void disableDeviceData() {
        int state = CollectionSettings.guardState;
        // Uses constantOne() where the other checks use guardBase, so this remainder does not
        // change if guardBase changes.
        if ((constantOne() + state) * CollectionSettings.guardState % guardLimit != guardResult) {
            CollectionSettings.guardState = constantSixtyNine();
            guardResult = 68;
        }
        deviceDataEnabled = false;
    }

    public void disableTouchData() {
        touchDataEnabled = false;
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != 0) {
            CollectionSettings.guardState = 68;
            // This branch alters guardBase itself, which every later check that adds guardBase
            // depends on.
            guardBase = constantSixtyNine();
        }
    }

    public void enableRawData() {
        rawDataEnabled = true;
        try {
            // throw null throws a NullPointerException, which the catch for Exception handles. The
            // method therefore returns normally, with rawDataEnabled already set before the throw.
            throw null;
        } catch (Exception e) {
            guardState = constantSixtyNine();
        }
    }

    public void disableKeyboardData() {
        keyboardDataEnabled = false;
        int state = CollectionSettings.guardState;
        if ((constantOne() + state) * state % guardLimit != 0) {
            CollectionSettings.guardState = 56;
            // This branch changes the divisor that most other checks use.
            guardLimit = constantSixtyNine();
        }
    }

    public boolean isAnonymousMaskedCollection() {
        return anonymousMaskedCollection;
    }

    /**
     * Returns the value passed to the constructor; nothing else in the class changes it.
     */
    public boolean listenHierarchyChanges() {
        boolean hierarchyListening = this.hierarchyListening;
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != 0) {
            CollectionSettings.guardState = 58;
            guardResult = constantSixtyNine();
        }
        return hierarchyListening;
    }

    public boolean removeSuffix() {
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != guardResult) {
            CollectionSettings.guardState = constantSixtyNine();
            guardResult = constantSixtyNine();
        }
        return suffixRemoval;
    }

    /**
     * Returns true when chunksFrequency is positive, or when it is 0 or negative and both the
     * keystroke and touch frequencies are positive. Example: chunks -1, keystrokes 500, touch 0
     * gives false, while chunks 0, keystrokes 500, touch 200 gives true.
     */
    public boolean sendInChunks() {
        if (chunksFrequency <= 0) {
            if (keystrokesFrequency > 0) {
                int state = CollectionSettings.guardState;
                if ((guardBase + state) * state % guardLimit != guardResult) {
                    CollectionSettings.guardState = constantSixtyNine();
                    guardResult = constantSixtyNine();
                }
                if (touchFrequency > 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Returns true only when chunksFrequency is exactly -1 and both the keystroke and touch
     * frequencies are positive. Example: chunks 0, keystrokes 500, touch 200 gives false here even
     * though sendInChunks gives true for the same values.
     */
    public boolean sendSeparateChunks() {
        // A value other than -1 skips straight to false, even another negative number such as -2.
        if (chunksFrequency == -1) {
            if (keystrokesFrequency > 0) {
                long touchFrequency = this.touchFrequency;
                int state = CollectionSettings.guardState;
                if ((guardBase + state) * state % guardLimit != guardResult) {
                    CollectionSettings.guardState = 63;
                    guardResult = constantSixtyNine();
                }
                if (touchFrequency > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stored without a range check; a positive value makes sendInChunks return true and
     * sendSeparateChunks return false.
     */
    public void setChunksFrequency(long chunksFrequency) {
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != 0) {
            CollectionSettings.guardState = constantSixtyNine();
            guardResult = 74;
        }
        this.chunksFrequency = chunksFrequency;
    }

    public void setPiiDataMode(int piiDataMode) {
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != guardResult) {
            CollectionSettings.guardState = constantSixtyNine();
            guardResult = constantSixtyNine();
        }
        this.piiDataMode = piiDataMode;
    }

    public void setNoSendingActivities(Set<String> noSendingActivities) {
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != guardResult) {
            CollectionSettings.guardState = 10;
            guardResult = constantSixtyNine();
        }
        this.noSendingActivities = noSendingActivities;
    }

    /**
     * Both values are assigned in one call, so getBhsOptions and getExcludeData always reflect the
     * same setter call.
     */
    public void setBhsOptionsAndExcludeData(long bhsOptions, boolean excludeData) {
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != guardResult) {
            CollectionSettings.guardState = constantSixtyNine();
            guardResult = constantSixtyNine();
        }
        this.bhsOptions = bhsOptions;
        this.excludeData = excludeData;
    }

    /**
     * Stores the reference as given; passing null makes getFieldCallback return null.
     */
    public void setFieldCallback(ILandaLioFieldCallback fieldCallback) {
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != 0) {
            CollectionSettings.guardState = constantSixtyNine();
            guardResult = constantSixtyNine();
        }
        this.fieldCallback = fieldCallback;
    }

    public void setIncludedActivities(Set<String> includedActivities) {
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != constantZero()) {
            CollectionSettings.guardState = 87;
            guardResult = constantSixtyNine();
        }
        this.includedActivities = includedActivities;
    }

    public void enableAnonymousMaskedCollection() {
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != guardResult) {
            CollectionSettings.guardState = constantSixtyNine();
            guardResult = constantSixtyNine();
        }
        anonymousMaskedCollection = true;
    }

    public void setLogLevel(int logLevel) {
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != guardResult) {
            CollectionSettings.guardState = constantSixtyNine();
            guardResult = 30;
        }
        this.logLevel = logLevel;
    }

    public void setMaskedFields(Set<String> maskedFields) {
        this.maskedFields = maskedFields;
        try {
            // As in enableRawData, the thrown NullPointerException is caught at once, so the set
            // stays stored and the method returns normally.
            throw null;
        } catch (Exception e) {
            guardState = 80;
        }
    }

    /**
     * Stores the caller's set reference with no copy and no check.
     */
    public void setNormalFields(Set<String> normalFields) {
        this.normalFields = normalFields;
    }

    /**
     * Both frequencies are set together, and sendInChunks and sendSeparateChunks need both
     * positive to return true when chunksFrequency is not positive.
     */
    public void setKeystrokesAndTouchFrequency(long keystrokesFrequency, long touchFrequency) {
        this.keystrokesFrequency = keystrokesFrequency;
        this.touchFrequency = touchFrequency;
        int state = CollectionSettings.guardState;
        if ((guardBase + state) * state % guardLimit != 0) {
            CollectionSettings.guardState = 67;
            guardResult = constantSixtyNine();
        }
    }

    /**
     * Fixed-value helpers that supply operands to the checks above in place of the static fields.
     */
    public static int constantOne() {
        return 1;
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantSixtyNine() {
        return 69;
    }

    public static int constantTwo() {
        return 2;
    }
}
