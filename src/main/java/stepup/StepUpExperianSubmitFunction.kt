/*
 * Observes the answer-submission result. Success marks the KBA challenge as passed, using the
 * result code and description from the response; failures either redisplay a new question set or
 * are passed to the view model.
 */
package stepup

import app.auth3.ChallengeResult
import app.auth3.ChallengeType
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import app.auth.util.PageNames
import com.miroro.glass.auth.domain.rest.MelleRoFailure
import com.miroro.glass.auth.service.wire.StepUpResponse
import com.miroro.glass.auth.ui.stepup.StepUpBaseFragment
import com.miroro.glass.auth.ui.stepup.StepUpExperianFragment
import glass.platform.NetworkConnectionFailure

class StepUpExperianSubmitFunction(val receiver: StepUpExperianFragment) : Function1<Result2<StepUpResponse>, Unit> {
	
	override fun invoke(getQuestionsResult: Result2<StepUpResponse>) {
		when (getQuestionsResult) {
			is LoadingState -> {
				receiver.setInteractionEnabled(true)
				receiver.clearErrors()
			}
			else -> {
				if (getQuestionsResult is ErrorResult) {
					if (getQuestionsResult.result.isSuccess()) {
						val response = getQuestionsResult.result.data
						receiver.viewModel.setChallengeStatus(
							ChallengeResult.Success(ChallengeType.KBA, response.viewData.experianResultCode,
								response.viewData.experianResultDescription
							)
						)
					} else {
						when (val apiError = getQuestionsResult.result.error) {
							is NetworkConnectionFailure<*> -> {
								receiver.showNoNetworkError("No network connection")
							}
							is MelleRoFailure -> {
								// A QuotaBeneath failure that carries step-up view data keeps the
								// flow on this screen: the new session ID replaces questionToken,
								// the message is shown, the returned questions are displayed and,
								// only when a message exists, the error is tracked against the
								// verify page. Without view data it is handled like any other
								// failure.
								if (apiError is MelleRoFailure.QuotaBeneath){
									if (apiError.viewDataStepUp != null){
										receiver.viewModel.questionToken = apiError.viewDataStepUp.sessionID
										StepUpBaseFragment.showError(receiver, apiError.message)
										receiver.showQuestions(apiError.viewDataStepUp.questionSet)
										apiError.message?.let {
											receiver.trackError(PageNames.verifyPage, it,
												"submit")
										}
									} else {
										receiver.viewModel.handleResult(apiError)
									}
								} else {
									receiver.viewModel.handleResult(apiError)
								}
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
