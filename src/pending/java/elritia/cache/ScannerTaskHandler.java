package elritia.cache;

import app.scanner.BarcodeResult;

import com.miroro.glass.elritia.views.LocationCheckContinuation;
import com.miroro.glass.elritia.views.LocationStateContinuation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend-style callbacks: each method taking a Continuation returns its result through it.
 */
public interface ScannerTaskHandler {
    Object handleFirstResult(LocationCheckContinuation result);
    Object isFirstScanPending(Continuation<? super Boolean> continuation);
    Object handleSecondResult(LocationStateContinuation result);
    String getTaskName();
    Object handleThirdResult(LocationCheckContinuation result);
    Object isSecondScanPending(Continuation<? super Boolean> continuation);
    Object handleFourthResult(LocationStateContinuation result);
    Object isThirdScanPending(Continuation<? super Boolean> continuation);
    Object finishFirstTask(Continuation<? super Unit> continuation);
    Object handleFifthResult(LocationCheckContinuation result);
    void setListener(BarcodeResult listener);
    Object finishSecondTask(Continuation<? super Unit> continuation);
    Object finishThirdTask(Continuation<? super Unit> continuation);
}
