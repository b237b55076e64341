/*
 * Suspend-style contract for a multi-step scan task: each method with a Continuation returns
 * Object, meaning a result or suspension. The pending checks and the first three handlers yield
 * Boolean, while the fourth and fifth handlers and the finish calls yield Unit. setListener
 * attaches the BarcodeResult receiver, and getTaskName is a plain synchronous getter.
 */
package elritia.cache;

import app.scanner.BarcodeResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ScannerTaskHandler {
    Object handleFirstResult(Continuation<? super Boolean> continuation);
    Object isFirstScanPending(Continuation<? super Boolean> continuation);
    Object handleSecondResult(Continuation<? super Boolean> continuation);
    String getTaskName();
    Object handleThirdResult(Continuation<? super Boolean> continuation);
    Object isSecondScanPending(Continuation<? super Boolean> continuation);
    Object handleFourthResult(Continuation<? super Unit> continuation);
    Object isThirdScanPending(Continuation<? super Boolean> continuation);
    Object finishFirstTask(Continuation<? super Unit> continuation);
    Object handleFifthResult(Continuation<? super Unit> continuation);
    void setListener(BarcodeResult listener);
    Object finishSecondTask(Continuation<? super Unit> continuation);
    Object finishThirdTask(Continuation<? super Unit> continuation);
}
