/*
 * Enumerates point detail kinds, each pairing an integer id with a default radius in meters that
 * the two getters return unchanged.
 */
package glass.platform.location.geofence.api

enum class PoiDetailType(private val id: Int, private val defaultRadiusMeters: Int) {

    ACCESS_POINT(-999, 0),
    AMIGO(9, 79),
    CONVENIENCE_WITH_FUEL(45, 29),
    EXXON_FUEL_STATION(12, 79),
    FEDEX_PICKUP_LOCATION(8, 102),
    MOBIL_FUEL_STATION(11, 79),
    MARKETSIDE_STORE(7, 102),
    MURPHY_FUEL_STATION(10, 79),
    NEIGHBORHOOD_MARKET(4, 102),
    ON_PREMISE_FUEL_STATION(0, 10),
    PHARMACY(6, 102),
    SAMS_CLUB(3, 164),
    SUPER_CENTER(1, 205),
    STORE(2, 168),
    STORE_EXPRESS_RURAL(41, 102),
    STORE_EXPRESS_URBAN(42, 102),
    STORE_PICKUP(43, 102),
    STORE_PICKUP_WITH_FUEL(44, 29),
    UNKNOWN(0, 0),
    ;

    /**
     * Returns the radius fixed on the entry; ACCESS_POINT and UNKNOWN both give 0.
     */
    fun getDefaultRadiusMeters() = defaultRadiusMeters

    fun getId(): Int = id

}
