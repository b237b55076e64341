/*
 * Marker interface: a CharSequence subtype that declares no members of its own.
 */
package app.content2;

public interface TextSequence extends CharSequence {
}
