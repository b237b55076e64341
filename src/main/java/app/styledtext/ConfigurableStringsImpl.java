/*
 * Provides the ConfigurableStrings module, with a log tag taken from its own logger.
 */
package app.styledtext;

import logging.LogTagged;
import logging.Logger2;

public final class ConfigurableStringsImpl implements ConfigurableStrings, LogTagged {
    public final Logger2 logger = new Logger2("ConfigurableStringsApiImpl");

    @Override
    public String getTAG() {
        // The tag comes from the logger built just above, so it matches that logger's name.
        return this.logger.tag;
    }
}
