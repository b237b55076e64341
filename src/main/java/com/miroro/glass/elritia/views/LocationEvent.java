/*
 * Defines the two location events, showing the in-store price-share location page or the location
 * permission prompt. Each is a singleton with no data.
 */
package com.miroro.glass.elritia.views;

public abstract class LocationEvent {

    public static final class ShowInStorePriceShareLocationPage extends LocationEvent {
        public static final ShowInStorePriceShareLocationPage INSTANCE = new ShowInStorePriceShareLocationPage();

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            // Equality uses instanceof and hashCode is a fixed constant, so any instance equals
            // INSTANCE.
            return this == obj || obj instanceof ShowInStorePriceShareLocationPage;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return 287851889;
        }

        @Override // java.lang.Object
        public final String toString() {
            // toString returns the event's simple class name, which makes logged events readable.
            return "ShowInStorePriceShareLocationPage";
        }
    }

    public static final class ShowLocationPermission extends LocationEvent {
        public static final ShowLocationPermission INSTANCE = new ShowLocationPermission();

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            return this == obj || obj instanceof ShowLocationPermission;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return 2105919945;
        }

        @Override // java.lang.Object
        public final String toString() {
            return "ShowLocationPermission";
        }
    }
}
