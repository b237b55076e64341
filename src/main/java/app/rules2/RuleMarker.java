/*
 * Parent of the rule types, adding nothing beyond the LogTagged contract.
 */
package app.rules2;

import logging.LogTagged;

public interface RuleMarker extends LogTagged {
}
