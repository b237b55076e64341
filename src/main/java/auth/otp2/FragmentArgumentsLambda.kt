package auth.otp2

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsLambda(private val fragment: Fragment): () -> Bundle {
    
    /**
     * Returns the arguments supplied when the fragment was instantiated, if any.
     *
     * @return A [Bundle] containing this Fragment's arguments
     *
     * @throws IllegalStateException If there are no arguments for the fragment
     */
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
    
}
