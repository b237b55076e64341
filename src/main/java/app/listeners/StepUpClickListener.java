/*
 * Handles a click in one of three ways chosen by the type code. 0 runs an error-state view's
 * primary action. 1 performs a sheet toolbar's navigation sequence. Any other value reads the
 * selected radio option for each question on the step-up screen. Only when every question has an
 * answer does it build a submit request from the fragment's client context and the view model's
 * question token, then launch it on the IO dispatcher in the view model's scope.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import databinding.StepupFragmentExperianBinding;
import app.stepup.AnswerSubmitter;
import app.stepup.StepUpExperianViewModel;
import ui.bottomsheet.ViewCallbacks;

import com.miroro.glass.auth.service.wire.IdentityPayload;
import com.miroro.glass.auth.service.wire.MetaData;
import com.miroro.glass.auth.service.wire.SubmitAnswerRequest;
import com.miroro.glass.auth.ui.stepup.StepUpExperianFragment;
import com.miroro.glass.ui.shared.GlobalErrorStateView;

import glass.platform.android.components.container.bottomsheet.BaseSheetToolbar;
import glass.platform.auth.api.ClientContext;
import glass.platform.auth.api.CustomerInfo;
import glass.platform.auth.api.PersonName;
import glass.platform.auth.api.PostalAddress;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

public final class StepUpClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    public StepUpClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((GlobalErrorStateView) this.target).primaryAction.invoke();
                return;
            case 1:
                BaseSheetToolbar baseSheetToolbar = (BaseSheetToolbar) this.target;
                // Navigation callbacks run newest-registered first, because the registrations are
                // walked with a descending iterator.
                Iterator<ViewCallbacks> descendingIterator = baseSheetToolbar.navEvents.activeRegistrations.descendingIterator();
                while (descendingIterator.hasNext()) {
                    descendingIterator.next().callback.invoke(view);
                }
                // The toolbar's own navigation listener runs last and is given the navigation icon
                // view, not the clicked view.
                View.OnClickListener onClickListener = baseSheetToolbar.getNavClickListener();
                if (onClickListener != null) {
                    onClickListener.onClick(baseSheetToolbar.getNavIconView());
                    return;
                }
                return;
            default:
                StepUpExperianFragment.Companion companion = StepUpExperianFragment.Companion;
                StepUpExperianFragment stepUpExperianFragment = (StepUpExperianFragment) this.target;
                // The client context comes from the fragment arguments and supplies both the
                // identity fields and the reference id used in the request below.
                ClientContext clientContext = stepUpExperianFragment.getArgs().getClientContext();
                ArrayList arrayList = new ArrayList();
                StepupFragmentExperianBinding binding = stepUpExperianFragment.getBinding();
                int i = 0;
                // Collects the 1-based index of the checked option of each question, or null when none is checked.
                while (i < binding.questionsList.getChildCount()) {
                    int nextIndex = i + 1;
                    View childAt = binding.questionsList.getChildAt(i);
                    if (childAt == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    // Each question row must be a ViewGroup whose second child is the RadioGroup;
                    // other layouts fail on the cast.
                    RadioGroup radioGroup = (RadioGroup) ((ViewGroup) childAt).getChildAt(1);
                    String answer = null;
                    int optionIndex = 0;
                    for (int i13 = 0; i13 < radioGroup.getChildCount(); i13++) {
                        View childAt2 = radioGroup.getChildAt(i13);
                        if (childAt2 == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        int optionNumber = optionIndex + 1;
                        // Guards against the option counter wrapping past the int maximum.
                        if (optionIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        if (((RadioButton) childAt2).isChecked()) {
                            // Answers are 1-based positions within the group; if the third button
                            // is checked, the answer is "3".
                            answer = String.valueOf(optionNumber);
                            break;
                        }
                        optionIndex = optionNumber;
                    }
                    // A null is added for an unanswered question, so list positions stay aligned
                    // with the question order.
                    arrayList.add(answer);
                    i = nextIndex;
                }
                StepUpExperianViewModel viewModel = stepUpExperianFragment.getViewModel();
                List list = CollectionsKt.toList(arrayList);
                viewModel.getClass();
                Iterator it = ((Iterable) list).iterator();
                while (true) {
                    if (it.hasNext()) {
                        // The first null answer ends the scan and jumps past the submit branch.
                        if (((String) it.next()) == null) {
                            break;
                        }
                    } else {
                        // Reached only after every answer turns out to be non-null.
                        viewModel.loading.setValue(Boolean.FALSE);
                        String questionToken = viewModel.questionToken;
                        String clientType = clientContext.getOperation();
                        CustomerInfo customerInfo = clientContext.getCustomerInfo();
                        PersonName personName = customerInfo.getPersonName();
                        String phoneNumber = customerInfo.getPhoneNumber();
                        PostalAddress postalAddress = customerInfo.getPostalAddress();
                        String dateOfBirth = customerInfo.getDateOfBirth();
                        // The identity payload copies the operation, name, birth date, phone and
                        // postal address from the context's customer info.
                        IdentityPayload identityPayload = new IdentityPayload(clientType, personName, dateOfBirth, phoneNumber, postalAddress);
                        MetaData metaData = new MetaData(clientContext.getMeta().getReferenceId().toString());
                        SubmitAnswerRequest request = new SubmitAnswerRequest(questionToken, list, identityPayload, metaData);
                        // The submission runs asynchronously on the IO dispatcher inside the view
                        // model's scope, so the click returns straight away.
                        BuildersKt.launch(viewModel.getScope(), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AnswerSubmitter(request, viewModel));
                        return;
                    }
                }
                // Reached only through the break above, when at least one question has no checked
                // option; in that case no request is built.
                viewModel.loading.setValue(Boolean.TRUE);
                return;
        }
    }
}
