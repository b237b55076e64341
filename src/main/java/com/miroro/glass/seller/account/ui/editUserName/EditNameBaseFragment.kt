/*
 * Lets the user edit a first and last name: the fields are filled from the "profile" argument,
 * then text watchers and a debounced save listener are attached. ResultHandler routes update
 * outcomes. A success outcome returns a profile to the calling activity with RESULT_OK and closes
 * it, while a value outcome is shown as a snackbar. The view model is scoped to this fragment's
 * own store.
 */
package com.miroro.glass.seller.account.ui.editUserName

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import kotlin.reflect.KProperty
import androidx.lifecycle.Observer
import com.miroro.glass.seller.account.databinding.SellerAccountNameBottomSheetBinding
import com.miroro.glass.seller.account.ui.account.model.Profile
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import seller.ui.controls.ButtonOptions
import app.filter.DorleRelViewModel
import glass.platform.design.components.WcpAlert
import lifecycle.LifecycleProperty
import app.listeners.setDebouncedClickListener
import app.seller.name.NameTextWatcher
import app.seller.name.SaveNameClickListener
import app.state2.Outcome
import app.seller.state2.SellerBaseViewModel
import app.snackbar.SnackbarUtils
import viewutil.ParcelableBundleCompat

class EditNameBaseFragment : SellerCommonAuthBaseFragment(
    "EditNameBottomSheetFragment"
){
    private var binding: SellerAccountNameBottomSheetBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }
    /** The view model's lazy holder, which the save listener reads the view model through. */
    @JvmField
    val viewModelDelegate = ViewModelLazy(
        DorleRelViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras }
    )
    /**
     * Delegates to the same ViewModelLazy, so this property and Java readers of viewModelDelegate
     * share one instance, created on first access.
     */
    private val viewModel by viewModelDelegate

    /**
     * Set in onViewCreated from the arguments; stays null when no profile was passed.
     */
    var profile: Profile? = null
    var isSaving = false
    var hasChanges = false

    // Handles the outcome of a name update
    class ResultHandler(private val fragment: EditNameBaseFragment, private val profile: Profile?):
        (Outcome) -> Unit {
        /**
         * Empty counts as success: it stops the loading state, then returns this handler's own
         * profile, not the fragment's, under "profile" before finishing. Value carries a message
         * shown in a snackbar, and any other outcome is ignored.
         */
        override fun invoke(outcome: Outcome) {
            with(fragment){
                when (outcome) {
                    is Outcome.Empty -> {
                        viewModel.onLoading(false)
                        //Update username and return to profile page
                        val i = Intent()
                        i.putExtra("profile", this@ResultHandler.profile)
                        requireActivity().setResult(RESULT_OK  ,i)
                        requireActivity().finish()
                    }
                    is Outcome.Value -> {
                        // Error Occurred
                        SnackbarUtils.make(view, outcome.value, 0).show()
                    }
                    else -> {}
                }
            }
        }
    }
    /**
     * Lets a ResultHandler be registered as a LiveData observer, forwarding each emitted outcome
     * unchanged.
     */
    class ResultObserverAdapter(private val handler: ResultHandler) : Observer<Outcome> {
        override fun onChanged(value: Outcome) = handler.invoke(value)
    }
    override fun alert(): WcpAlert = binding.alert

    /** The screen's views, for the name watchers and the save listener. */
    fun getViewBinding(): SellerAccountNameBottomSheetBinding = binding
    override fun globalErrorView(): SellerGlobalErrorStateView? = null
    override fun pageName(): String = tagName
    override fun sellerViewModel(): SellerBaseViewModel = viewModel
    override fun showLoading(isLoading: Boolean, isViewColored: Boolean) {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SellerAccountNameBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyOptions(ButtonOptions(null, false, true, true, true, null, null))
        val firstName = binding.firstNameField
        val lastName = binding.lastNameField
        binding.firstNameField.requestFocus()
        // Reads the same "profile" key that EditNameActivity puts into the destination arguments.
        profile = arguments?.let { ParcelableBundleCompat.getParcelable(it, Profile::class.java, "profile") }
        if(profile!=null) {
            binding.firstNameField.editText.setText(profile?.firstName)
            binding.lastNameField.editText.setText(profile?.lastName)
            // Moves the cursor to the end of the restored first name, for example to position 3
            // for "Ana".
            if (binding.firstNameField.editText.text != null)
                binding.firstNameField.editText.setSelection(binding.firstNameField.editText.text!!.length)
        }
        // Watchers are added after the initial setText calls, so filling the fields does not reach
        // them; each receives the original name, or null when no profile was passed.
        binding.firstNameField.editText.addTextChangedListener(NameTextWatcher(this, profile?.firstName))
        binding.lastNameField.editText.addTextChangedListener(NameTextWatcher(this, profile?.lastName))
        // Passes the field views themselves rather than their current text.
        binding.saveButton.setDebouncedClickListener(
            listener = SaveNameClickListener(
                firstName,
                lastName,
                this
            )
        )
    }

    companion object {
        /** The fragment's view binding property, as the Java listeners read it. */
        @JvmField
        val bindingProperties: Array<KProperty<Any>> = arrayOf(EditNameBaseFragment::binding)
    }
}
