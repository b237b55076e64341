/*
 * Holds EditTextMonitor delegates in a synchronized, insertion-ordered set that drops duplicates.
 */
package com.landalio;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class EditTextTracker {
    public Set<EditTextMonitor> editTextDelegates = Collections.synchronizedSet(new LinkedHashSet<>());
}
