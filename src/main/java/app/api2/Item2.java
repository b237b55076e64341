/*
 * Adds an integer priority to anything that also supplies a log tag.
 */
package app.api2;

import logging.LogTagged;

public abstract interface Item2 extends LogTagged {
    
    public abstract int getPriority();
}
