/*
 * Picks one of two style resources once, when constructed, from the indigo flag read through
 * IndigoSettings' first delegated property, and returns that id from getPriority. getTAG returns
 * the logger's tag, "SellerAppThemeProvider".
 */
package app.registry2;

import app.api2.Component;

import app.indigo.IndigoSettings;

import com.miroro.android.seller.R;
import logging.LogTagged;
import logging.Logger2;

import kotlin.reflect.KProperty;

public final class ThemeProvider implements Component, LogTagged {
    /**
     * Fixed for the life of the instance; a later change to the flag does not affect an existing
     * provider.
     */
    public final int themeResId;
    public final Logger2 logger;

    public ThemeProvider() {
        IndigoSettings settings = new IndigoSettings(0);
        KProperty<Object> property = IndigoSettings.delegatedProperties[0];
        // the stored flag selects one of two theme styles
        this.themeResId = ((Boolean) settings.indigoFlag.getValue(settings, property)).booleanValue() ? R.style.theme_theme_res_id : R.style.theme_theme_res_id_2;
        this.logger = new Logger2("SellerAppThemeProvider");
    }

    @Override // app.api2.Component
    public int getPriority() {
        return this.themeResId;
    }

    @Override // app.log.LogTagged
    public String getTAG() {
        return this.logger.tag;
    }
}
