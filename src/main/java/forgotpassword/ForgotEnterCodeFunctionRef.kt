/*
 * Function reference that forwards an entered code string to submitCode on the bound receiver.
 */
package forgotpassword

import com.miroro.glass.auth.ui.fyp.ForgotEnterCodeFragment
import kotlin.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class ForgotEnterCodeFunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function1<String, Any?> {
    /**
     * receiver is cast on every call, so a reference bound to anything other than a
     * ForgotEnterCodeFragment throws ClassCastException here.
     */
    override fun invoke(code: String) {
        (this.receiver as ForgotEnterCodeFragment).submitCode(code)
    }
}
