/*
 * Shows a list of verification questions in a scrolling view and routes the view model's results
 * to helper function objects that update the screen. The questions come either from the session
 * state passed in the navigation arguments or, when that is absent, from a fetch started through
 * the view model, with a loader shown until it answers. onCreateView must set the binding before
 * onViewCreated reads it, and the adapter must exist before showQuestions runs. While the view is
 * shown, the back key is swallowed and the parent bottom sheet's navigation is hidden.
 */
package com.miroro.glass.auth.ui.stepup

import analytics.pageview.PageTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.bottomsheet.BottomSheetUtils
import com.miroro.glass.auth.R
import com.miroro.glass.auth.service.wire.QuestionSet
import databinding.StepupFragmentExperianBinding
import lifecycle.LifecycleProperty
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import app.seller.sheet.BaseFragmentClickHandler
import app.listeners.StepUpClickListener
import living.design.widget.Alert
import app.questionlist.QuestionAdapter
import app.module3.ApiRegistry
import stepup.StepUpExperianFragmentArgs
import stepup.SubmitButtonBinder
import app.stepup.StepUpExperianViewModel
import app.stepup.getSessionState
import app.result.Result2
import com.miroro.glass.auth.service.wire.GetQuestionsResponse
import com.miroro.glass.auth.service.wire.StepUpResponse
import stepup.ProgressVisibilityAction
import stepup.StepUpExperianLoadingFunction
import stepup.StepUpExperianQuestionsFunction
import stepup.StepUpExperianSubmitFunction

/**
 * Step up verification by answering Experian questions.
 */
class StepUpExperianFragment : StepUpBaseFragment() {

    @get:JvmName("getArgs") internal val args by navArgs<StepUpExperianFragmentArgs>()

    /**
     * The screen's own factory is used when one is set; otherwise it falls back to the fragment's
     * default factory.
     */
    @get:JvmName("getViewModel") internal val viewModel by viewModels<StepUpExperianViewModel> {
        viewModelFactory ?: defaultViewModelProviderFactory
    }

    // bound to the view lifecycle
    @get:JvmName("getBinding") internal var binding: StepupFragmentExperianBinding by LifecycleProperty<StepupFragmentExperianBinding> {
        viewLifecycleOwner.lifecycle
    }

    /**
     * Enabled from the start, so once it is registered every back press lands here and does
     * nothing.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // do nothing, i.e., nothing happens when back key is pressed
        }
    }

    /**
     * Set in onViewCreated; calling showQuestions before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var questionAdapter: QuestionAdapter

    override fun getVerificationMethod(): String = "question"
    /**
     * The submit button is the only view handed to the base class as interactive.
     */
    override fun getInteractiveViews(): List<View> = listOf(binding.submit)
    override fun getAlertView(): Alert = binding.alert

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StepupFragmentExperianBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When a session state was passed in, its session ID becomes the view model's question
        // token before any request is made.
        args.sessionStateResponse?.apply {
            viewModel.questionToken = viewData.sessionID
        }

        // set step label
        val stepLabel = args.clientContext.stepLabel
        // A null or empty label leaves the step number with the visibility set in its layout.
        if (!stepLabel.isNullOrEmpty()) {
            binding.stepNumber.text = stepLabel
            binding.stepNumber.visibility = View.VISIBLE
        }

        questionAdapter = QuestionAdapter(QuestionAdapter.DIFF_CALLBACK)

        binding.questionsList.adapter = questionAdapter
        binding.questionsList.layoutManager = LinearLayoutManager(context)

        // if not null: we already have the question set, no need re-fetch
        if (args.sessionStateResponse != null) {
            // A null view data or question set reaches showQuestions as null, which shows an empty
            // list.
            showQuestions(args.sessionStateResponse?.viewData?.questionSet)
        } else {
            // The fetched questions come back through the questionsResult observer registered
            // below.
            viewModel.getSessionState(args.clientContext)
            // show loader when waiting for questions set to populate
            binding.scrollView.visibility = View.GONE
            binding.experianLoader.visibility = View.VISIBLE
            binding.loadingSubtitle.visibility = View.VISIBLE
        }

        binding.submit.setOnClickListener(StepUpClickListener(this, 2))

        // Returns null when no ancestor fragment is a bottom sheet, and the navigation call is
        // then skipped.
        val bottomSheetFragment = findParentBottomSheet()
        if (bottomSheetFragment != null) {
            BottomSheetUtils.setNavVisible(bottomSheetFragment, false)
        }
        // The callback is tied to the view lifecycle, so it is dropped when the view is destroyed
        // and added again when a new view is created.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // Each observer uses the view lifecycle, so it stops when the view is destroyed and none
        // outlives it.
        viewModel.loading.observe(viewLifecycleOwner, ::onErrorMessage)
        viewModel.stepUpResult.observe(viewLifecycleOwner, ::onSubmitAnswers)
        viewModel.questionsResult.observe(viewLifecycleOwner, ::onGetQuestions)
        viewModel.completed.observe(viewLifecycleOwner, ::popBackToClient)
        viewModel.refusal.observe(viewLifecycleOwner, ::onRefusal)

        // handles right action icon click
        BottomSheetUtils.addRightActionListener(
            this,
            BaseFragmentClickHandler(this, 1)
        )

        val pageTracker = ApiRegistry.getPlatformApi(PageTracker::class.java)
        pageTracker.bindFragmentEvents(this, SubmitButtonBinder(this))
    }

    override fun onDestroy() {
        // Also removes the callback when the fragment itself is destroyed, not only when its view
        // is.
        backPressedCallback.remove()
        super.onDestroy()
    }

    /**
     * Walks up one parent at a time: for a fragment inside a host whose parent is the bottom
     * sheet, the first step finds the host, the second step returns the sheet, and reaching a
     * fragment with no parent gives null.
     */
    private tailrec fun Fragment.findParentBottomSheet(): BaseBottomSheetDialogFragment2? = when {
        this.parentFragment == null -> null
        this.parentFragment is BaseBottomSheetDialogFragment2 -> parentFragment as BaseBottomSheetDialogFragment2
        else -> this.parentFragment?.findParentBottomSheet()
    }

    internal fun showQuestions(questionSet: QuestionSet?) {
        binding.scrollView.visibility = View.VISIBLE
        binding.experianLoader.visibility = View.GONE
        binding.loadingSubtitle.visibility = View.GONE
        // A missing set or list clears the adapter instead of leaving the previous questions.
        questionAdapter.submitList(questionSet?.questions ?: emptyList())
        // Moves back to the top so the new set starts at its first question.
        binding.scrollView.scrollTo(0, 0)
    }

    /** A true value shows the wrong-answers error. */
    private fun onErrorMessage(show: Boolean) = ProgressVisibilityAction(this).invoke(show)

    /** Progress and outcome of submitting the answers. */
    private fun onSubmitAnswers(result: Result2<StepUpResponse>) = StepUpExperianSubmitFunction(this).invoke(result)

    /** Progress and outcome of fetching the questions. */
    private fun onGetQuestions(result: Result2<GetQuestionsResponse>) = StepUpExperianQuestionsFunction(this).invoke(result)

    /** A refused request shows its word, or the service's where it gave none, in place of the loader. */
    private fun onRefusal(message: String?) {
        // Only the loader is hidden; the scroll view keeps whatever visibility it had.
        binding.experianLoader.visibility = View.GONE
        binding.loadingSubtitle.visibility = View.GONE
        StepUpBaseFragment.showError(this, message ?: getString(R.string.auth_service_error))
    }

    /** A true value ends the step and goes back to the screen that asked for it. */
    private fun popBackToClient(completed: Boolean) = StepUpExperianLoadingFunction(this).invoke(completed)

    companion object
}
