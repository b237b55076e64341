/*
 * Fixed list of device model names that the camera API override matches against. Each entry
 * carries a model string and an index that the only constructor sets to -1.
 */
package camera.override;

import java.util.Arrays;
import java.util.List;

/**
 * Device models listed for the camera API override.
 */
public final class Camera1DeviceList {

    /**
     * Arrays.asList gives a fixed-size list, so adding or removing entries at run time throws;
     * only the array literal changes the set.
     */
    public static final List<DeviceEntry> DEVICES =
            Arrays.asList(
                    new DeviceEntry("F510"),
                    new DeviceEntry("H950"),
                    new DeviceEntry("H955"),
                    new DeviceEntry("H959"),
                    new DeviceEntry("LS996"),
                    new DeviceEntry("US995"),
                    new DeviceEntry("HTC U Play"),
                    new DeviceEntry("HTC Desire 10 pro"));

    public static final class DeviceEntry {

        /* Device model name */
        public final String model;

        public final int index;

        public DeviceEntry(String model) {
            this.model = model;
            // Every entry built through this constructor gets -1, so no entry here carries a real
            // index.
            this.index = -1;
        }
    }
}
