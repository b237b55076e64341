package fulfillment

/**
 * The nodeTypes of LocationInput, read from JSON and parcels by constant name. The constants are
 * the values of the schema enum of the same name.
 */
enum class NodeType {
    ALL,
    EXXON,
    FUELSTATION,
    MARKETPLACE,
    MOBIL,
    MURPHY,
    PICKUPLOCATION,
    PICKUP_POPUP,
    PICKUP_SPOKE,
    SAMS,
    SAMSCLUB,
    STORE,
    UNKNOWN
}
