/*
 * Hosts the step-up flow: on attach it posts a starting challenge into its own view model, chosen
 * by the elevation type in the navigation arguments, and once the view exists, observers turn
 * those values into navigation. A challenge value opens the Experian challenge screen, a pending
 * challenge opens the pending-challenge screen, and a true submitting value pops the back stack.
 * An optional step label from the client context is shown. Navigation that throws
 * IllegalArgumentException is ignored.
 */
package com.miroro.glass.auth.ui.stepup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.rest.StepUpChallenge
import com.miroro.glass.auth.service.wire.StepUpResponse
import com.miroro.glass.auth.service.wire.ViewDataStepUp
import databinding.StepupFragmentContainerBinding
import app.stepup.StepUpContainerViewModel
import home.ElevationType
import lifecycle.LifecycleProperty
import stepup.StepUpContainerFragmentArgs

class StepUpContainerFragment : StepUpBaseFragment() {

  /**
   * Scoped to this fragment; uses the injected viewModelFactory when set, else the fragment's
   * default factory.
   */
  private val viewModel: StepUpContainerViewModel by viewModels(ownerProducer = { this }, factoryProducer = { viewModelFactory ?: defaultViewModelProviderFactory }, extrasProducer = null)
  private val navArgs by navArgs<StepUpContainerFragmentArgs>()
  var binding by LifecycleProperty<StepupFragmentContainerBinding> { viewLifecycleOwner.lifecycle }
    private set

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A bare read forces the lazily created view model into existence before the posts below.
    viewModel
    // Attaching posts the first step that the client context asks for: a code texted to the
    // customer's phone (the request-code step) or the Experian questions. The observers that the
    // view sets up navigate there.
    val clientContext = navArgs.clientContext
    val challenge = StepUpChallenge(
      StepUpResponse(viewData = ViewDataStepUp(maskedPhoneNumber = clientContext.customerInfo.phoneNumber)),
      clientContext
    )
    // postValue is delivered later on the main thread, and LiveData keeps the latest value, so the
    // observers added in onViewCreated still receive it.
    when (clientContext.elevationType) {
      ElevationType.OTP -> viewModel.pendingChallenge.postValue(challenge)
      ElevationType.KBA -> viewModel.challenge.postValue(challenge)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = StepupFragmentContainerBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.challenge.observe(viewLifecycleOwner) { challenge ->
      navigateToExperian(challenge)
    }
    viewModel.pendingChallenge.observe(viewLifecycleOwner) { pendingChallenge ->
      navigateToRequestOtp(pendingChallenge)
    }
    viewModel.submitting.observe(viewLifecycleOwner) { submitting ->
      popBackToClient(submitting)
    }
    // The label is set and shown only for a non-null, non-empty stepLabel; otherwise the layout's
    // own visibility stays.
    navArgs.clientContext.stepLabel?.let {
      if (it.isNotEmpty()) {
        binding.label.text = navArgs.clientContext.stepLabel
        binding.label.isVisible = true
      }
    }
  }

  private fun popBackToClient(popToClient: Boolean) {
    try {
      if (popToClient) {
        findNavController().popBackStack()
      }
    } catch (e: IllegalArgumentException) {
    }
  }

  private fun navigateToExperian(experianChallenge: StepUpChallenge) {
    try {
      val navController = findNavController()
      val newArgs = EnterExperianChallengeFragmentArgs(experianChallenge).toBundle()
      navController.navigate(R.id.stepupExperianChallengeFragment, newArgs)
    } catch (e: IllegalArgumentException) {
    }
  }

  private fun navigateToRequestOtp(pendingChallenge: StepUpChallenge?) {
    try {
      // A null pending challenge leads to no navigation.
      pendingChallenge?.let {
        val navController = findNavController()
        val newArgs = PendingChallengeFragmentArgs(it).toBundle()
        navController.navigate(R.id.stepupPendingChallengeFragment, newArgs)
      }
    } catch (e: IllegalArgumentException) {
    }
  }
}
