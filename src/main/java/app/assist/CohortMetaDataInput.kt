/*
 * Pairs a cohort, which defaults to STUDENT, with an optional field name and text.
 */
package app.assist

data class CohortMetaDataInput(val cohort: CohortType = CohortType.STUDENT, val fieldName: String?, val text: String?)
