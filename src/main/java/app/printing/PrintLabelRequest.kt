/*
 * Pairs a tracking number with a carrier name for a label print.
 */
package app.printing

data class PrintLabelRequest(val trackingNo: String, val carrierName: String)
