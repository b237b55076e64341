/*
 * Combines ContentModule and LogTagged with no members of its own.
 */
package app.scope;

import logging.LogTagged;

import marker2.ContentModule;

public interface ListItem2 extends ContentModule, LogTagged {
}
