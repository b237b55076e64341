/*
 * Builds an immutable license configuration from keys in the application's manifest meta-data.
 * readManifest fills a Builder, and build runs the license key through License, pairs the feature
 * key with a validator and creates the config. For a Valid result, build also clears stored
 * certificates under the reader manager's locks, selects a reward entry by license prefix and
 * queues a store task.
 */
package license;

import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.talbemex.dms.internal.License;
import com.talbemex.dms.internal.SdkInitProvider;
import com.talbemex.dms.internal.readers.imagereader.CertificateUtils;

import java.util.Objects;

import feature.FeatureKeyDecoder;
import feature.FeatureResolver;
import feature.FeatureValidator;
import reader.ReaderManager;
import service.DefaultStoreOptions;
import service.RewardModel;
import startup.OtpViewModel;

public final class LicenseConfig {
    public final String licenseId;
    public final String featureKey;
    public final String licensePrefix;
    public final License.a_2 status;
    public final FeatureValidator validator;

    public LicenseConfig(String licenseId, String featureKey, String licensePrefix, License.a_2 status,
            FeatureValidator validator) {
        this.licenseId = licenseId;
        this.featureKey = featureKey;
        this.licensePrefix = licensePrefix;
        this.status = status;
        this.validator = validator;
    }

    public static Builder readManifest() {
        Builder builder = new Builder();
        builder.licenseKey = "";
        builder.featureKey = null;
        try {
            // metaData is null when the application declares no meta-data, so getString throws
            // NullPointerException, which the catch turns into the defaults set above.
            BaseBundle b = SdkInitProvider.instance.context.getPackageManager()
                    .getApplicationInfo(SdkInitProvider.instance.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            builder.licenseKey = b.getString("com.talbemex.LicenseKey", "");
            builder.featureKey = b.getString("com.talbemex.FeatureKey", null);
        } catch (PackageManager.NameNotFoundException | NullPointerException ex) {
            // keep defaults
        }
        return builder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || o.getClass() != LicenseConfig.class) return false;
        LicenseConfig other = (LicenseConfig) o;
        // The validator is left out, so two configs built from the same keys compare equal even
        // though each build creates its own validator.
        return Objects.equals(licenseId, other.licenseId)
                && Objects.equals(featureKey, other.featureKey)
                && Objects.equals(licensePrefix, other.licensePrefix)
                && status == other.status;
    }

    @Override
    public int hashCode() {
        Object[] vals = new Object[]{licenseId, featureKey, licensePrefix, status};
        return Objects.hash(vals);
    }

    public static final class Builder {
        public String licenseKey;
        public String featureKey;

        public LicenseConfig build() {
            String keyStr = licenseKey;
            License lic = new License();
            // d is set to Unknown before the lookup, so the Valid checks on d below pass only if
            // a(keyStr) changes it.
            lic.d = License.a_2.Unknown;
            License.a_2 look = lic.a(keyStr);

            FeatureResolver resolver = new FeatureResolver(featureKey, new FeatureKeyDecoder());
            FeatureValidator validator = new FeatureValidator(resolver);

            // The three identity fields are copied from the license only when its d field is Valid
            // and are null otherwise, while status always takes the lookup result.
            LicenseConfig cfg = new LicenseConfig(
                    lic.d == License.a_2.Valid ? lic.a : null,
                    lic.d == License.a_2.Valid ? lic.b : null,
                    lic.d == License.a_2.Valid ? lic.c : null,
                    look, validator);
            OtpViewModel.init();
            if (ReaderManager.instance == null) {
                ReaderManager.instance = new ReaderManager();
            }
            ReaderManager engine = ReaderManager.instance;
            if (look == License.a_2.Valid) {
                synchronized (engine.lock) {
                    // only waits until no one else holds the lock
                }
                ReaderManager.CertificateHolder holder = engine.certificates;
                // Clearing runs under the certificate holder's lock, so it cannot overlap other
                // code synchronizing on that lock.
                synchronized (holder.lock) {
                    CertificateUtils.clearCertificate();
                }
                RewardModel reporter = RewardModel.getInstance();
                reporter.licenseId = cfg.licenseId;
                // Reset first so that, when no entry matches the prefix, the reward model ends
                // with no selection rather than an earlier one.
                reporter.selectedEntry = null;
                // pick the first known entry whose name starts with the license prefix
                for (RewardModel.Entry entry : RewardModel.entries) {
                    // First match wins: with prefix "AB", entries named "ABX" then "ABY" select
                    // "ABX".
                    if (entry.name.startsWith(cfg.licensePrefix)) {
                        reporter.selectedEntry = entry;
                        break;
                    }
                }
                RewardModel.Entry selected = reporter.selectedEntry;
                if (selected != null) {
                    selected.type.name();
                }
                // The store task goes to the reward model's executor, and build takes no result
                // back from it before returning cfg.
                DefaultStoreOptions task = new DefaultStoreOptions(reporter);
                reporter.executor.execute(task);
            }
            return cfg;
        }
    }
}
