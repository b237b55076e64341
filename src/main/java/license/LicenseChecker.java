/*
 * Reports a license as valid only when its configuration's status equals the Valid constant.
 */
package license;

import com.talbemex.dms.internal.License;

public final class LicenseChecker {
    public final LicenseConfig config;

    public LicenseChecker(LicenseConfig config) {
        this.config = config;
    }

    public boolean isValid() {
        return config.status == License.a_2.Valid;
    }
}
