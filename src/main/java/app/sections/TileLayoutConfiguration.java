/*
 * Value object for a tile section's layout: row count, column count, control mode and an
 * image-only flag. A bit mask in the main constructor chooses which fields take defaults instead
 * of passed values. Equality, hashing and toString cover all four fields.
 */
package app.sections;


import hashing.IntHashCombiner;

public final class TileLayoutConfiguration {
    public final int rowCount;
    public final int columnCount;
    public final ControlMode controlMode;
    public final boolean isImageOnlyEnabled;

    /**
     * Mask 15 sets bits 1, 2 and 4 (bit 8 has no effect), giving 40 rows, 1 column and
     * INFINITE_SCROLL. The passed zeros and null are ignored.
     */
    public TileLayoutConfiguration() {
        this(0, 0, null, 15);
    }

    /**
     * A mask of 0 keeps every passed value, including a null control mode.
     */
    public TileLayoutConfiguration(int rowCount, int columnCount, ControlMode controlMode) {
        this(rowCount, columnCount, controlMode, 0);
    }

    /**
     * Bit 1 of defaultsMask selects the default row count, bit 2 the column count and bit 4 the control
     * mode; set bits override the passed value.
     */
    public TileLayoutConfiguration(int rowCount, int columnCount, ControlMode controlMode, int defaultsMask) {
        ControlMode controlMode2 = (defaultsMask & 4) != 0 ? TileLayoutDefaults.DEFAULT_CONTROL_MODE : controlMode;
        // Example: rowCount 10 and columnCount 3 with mask 2 give 10 rows and 1 column.
        int rows = (defaultsMask & 1) != 0 ? 40 : rowCount;
        int columns = (defaultsMask & 2) != 0 ? 1 : columnCount;
        this.rowCount = rows;
        this.columnCount = columns;
        this.controlMode = controlMode2;
        // Every constructor sets this to false, so no instance is image-only.
        this.isImageOnlyEnabled = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TileLayoutConfiguration)) {
            return false;
        }
        TileLayoutConfiguration tileLayoutConfiguration = (TileLayoutConfiguration) obj;
        if (this.rowCount != tileLayoutConfiguration.rowCount) {
            return false;
        }
        if (this.columnCount != tileLayoutConfiguration.columnCount) {
            return false;
        }
        if (this.controlMode != tileLayoutConfiguration.controlMode) {
            return false;
        }
        return this.isImageOnlyEnabled == tileLayoutConfiguration.isImageOnlyEnabled;
    }

    @Override
    public final int hashCode() {
        // Calls controlMode.hashCode(), so it throws if an instance was built with a null control
        // mode and mask bit 4 clear.
        return Boolean.hashCode(this.isImageOnlyEnabled) + ((this.controlMode.hashCode() + IntHashCombiner.combine(this.columnCount, Integer.hashCode(this.rowCount) * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TileLayoutConfiguration(rowCount=");
        sb.append(this.rowCount);
        sb.append(", columnCount=");
        sb.append(this.columnCount);
        sb.append(", controlMode=");
        sb.append(this.controlMode);
        sb.append(", isImageOnlyEnabled=");
        return sb.append(this.isImageOnlyEnabled).append(")").toString();
    }
}
