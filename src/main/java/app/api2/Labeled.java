/*
 * Adds a string label to the Tag2 marker; ContextProvider.getOrder takes such tags.
 */
package app.api2;

public abstract interface Labeled extends Tag2 {
    
    public abstract String getLabel();
}
