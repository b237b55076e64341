package app.stepup

import com.miroro.glass.auth.service.wire.MetaData
import com.miroro.glass.auth.service.wire.SessionStateRequest
import glass.platform.auth.api.ClientContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Asks for the Experian session of the customer that [clientContext] describes; its questions
 * arrive in questionsResult. Runs on the IO dispatcher in the view model's scope.
 */
fun StepUpExperianViewModel.getSessionState(clientContext: ClientContext) {
    val customerInfo = clientContext.customerInfo
    val request = SessionStateRequest(
        operation = clientContext.operation,
        personName = customerInfo.personName,
        dob = customerInfo.dateOfBirth,
        phoneNumber = customerInfo.phoneNumber,
        postalAddress = customerInfo.postalAddress,
        meta = MetaData(clientContext.meta.referenceId.toString()),
    )
    scope.launch(Dispatchers.IO) {
        SessionStateLoader(request, this@getSessionState).load()
    }
}
