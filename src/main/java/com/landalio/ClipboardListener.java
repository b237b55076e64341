/*
 * Callback contract with no-argument hooks for cut, copy and paste.
 */
package com.landalio;

public interface ClipboardListener {
	public void onCut();
	public void onCopy();
	public void onPaste(); 
}
