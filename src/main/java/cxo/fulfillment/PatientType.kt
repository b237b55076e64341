package cxo.fulfillment

/** The patientType of PatientInfo, read from JSON and parcels by constant name. */
enum class PatientType {
    UNKNOWN
}
