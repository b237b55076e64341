package query

/**
 * A filter of the WFS shipment list, with the name of the query parameter that sends it.
 */
enum class ShipmentFilterKey(@JvmField val paramName: String) {
    SHIPMENT_TYPE("shipmentType"),
}
