/*
 * Chooses the subdirectory name for stored files from slot 3 of a lookup table. The nested class
 * fills the table once, when it loads. FileProviderApiImpl reads the same slot, so the two choices
 * stay in step.
 */
package app.fileprovider;

import fileapi.UpdateFileType;

import kotlin.NoWhenBranchMatchedException;

public final class CacheDirectoryNames {
    public static final String directoryName() {
        // The table's initializer sets slot 3 to 4, so this returns images.
        switch (WhenMappings.$EnumSwitchMapping$0[3]) {
            case 1:
            case 3:
                return "docs";
            case 2:
            case 4:
                return "images";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[UpdateFileType.values().length];
            try {
                mapping[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[1] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[2] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[3] = 4;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
