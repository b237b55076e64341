/*
 * Reacts to each value emitted by a flow by launching the view model's checkIn coroutine body on
 * its scope with the IO dispatcher.
 */
package app.scanner.ui;

import com.miroro.glass.elritia.views.ElriTiaViewModel;
import com.miroro.glass.elritia.views.ElriTiaViewModel$checkIn$1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ScanResultFlowCollector<T> implements FlowCollector {
	public final ElriTiaViewModel viewModel;

	public ScanResultFlowCollector(ElriTiaViewModel elriTiaViewModel) {
		this.viewModel = elriTiaViewModel;
	}

	@Override
	public final Object emit(Object obj, Continuation continuation) {
		ElriTiaViewModel elriTiaViewModel = this.viewModel;
		kotlinx.coroutines.BuildersKt.launch(elriTiaViewModel.getScope(), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ElriTiaViewModel$checkIn$1(elriTiaViewModel, null));
		return Unit.INSTANCE;
	}
}
