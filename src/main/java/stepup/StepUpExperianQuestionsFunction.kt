/*
 * Observes the result of loading the verification questions and updates the fragment. A successful
 * result stores its session ID as the view model's questionToken before the question set is shown;
 * a network failure shows a fixed message, and any other error goes to the view model's
 * handleResult.
 */
package stepup

import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import com.miroro.glass.auth.service.wire.GetQuestionsResponse
import com.miroro.glass.auth.ui.stepup.StepUpExperianFragment
import glass.platform.NetworkConnectionFailure

class StepUpExperianQuestionsFunction(val receiver: StepUpExperianFragment) : Function1<Result2<GetQuestionsResponse>, Unit> {
	
	override fun invoke(getQuestionsResult: Result2<GetQuestionsResponse>) {
		when (getQuestionsResult) {
			is LoadingState -> {
				receiver.setInteractionEnabled(true)
				receiver.clearErrors()
			}
			else -> {
				// Results that are neither loading nor ErrorResult skip straight to
				// setInteractionEnabled(false).
				if (getQuestionsResult is ErrorResult) {
					if (getQuestionsResult.result.isSuccess()) {
						val response = getQuestionsResult.result.data
						receiver.viewModel
							.questionToken = response.viewData.sessionID
						receiver.showQuestions(response.viewData.questionSet)
					} else {
						when (val apiError = getQuestionsResult.result.error) {
							is NetworkConnectionFailure<*> -> {
								receiver.showNoNetworkError("No network connection")
							}
							else -> {
								receiver.viewModel.handleResult(apiError)
							}
						}
					}
				}
				receiver.setInteractionEnabled(false)
			}
		}
	}
}
