/*
 * Each call returns a new CohortTypeState built with 0.
 */
package app.factory2

object CohortTypeFactory : () -> CohortTypeState {
    override fun invoke(): CohortTypeState {
        return CohortTypeState(0)
    }
}
