/*
 * Each call returns a new CohortMetaDataState built with 0.
 */
package app.factory2

object CohortMetaDataFactory : () -> CohortMetaDataState {
    override fun invoke(): CohortMetaDataState {
        return CohortMetaDataState(0)
    }
}
