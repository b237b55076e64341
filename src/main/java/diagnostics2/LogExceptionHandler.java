/*
 * Handles uncaught coroutine exceptions by sending them to diagnostics, each time with "Uncaught
 * exception" appended to a copy of the stored tags. A VirtualMachineError is rethrown and never
 * logged. A cancellation is logged through a ReportThrowableAction. Any other throwable is
 * reported with a message built from the format string.
 */
package diagnostics2;

import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.CancellationException;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LogExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Owner, tags and extras here are copied into every entry; the original object is left
     * unchanged.
     */
    public final DiagnosticMetaData logContext;
    /**
     * A String.format pattern whose only argument is the exception message; for example "Job
     * failed: %s" with "timeout" gives "Job failed: timeout", and a missing message prints "null".
     */
    public final String messageFormat;

    public LogExceptionHandler(DiagnosticMetaData diagnosticMetaData, String messageFormat) {
        // Registering under CoroutineExceptionHandler.Key makes this element the handler found in
        // a coroutine context.
        super(CoroutineExceptionHandler.Key);
        this.logContext = diagnosticMetaData;
        this.messageFormat = messageFormat;
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext coroutineContext, Throwable exception) {
        if (!(exception instanceof VirtualMachineError)) {
            // Cancellations are only logged; any other failure is reported.
            if (exception instanceof CancellationException) {
                DiagnosticMetaData diagnosticMetaData = this.logContext;
                Diagnostics.log(diagnosticMetaData.copy(diagnosticMetaData.getOwner(), CollectionsKt.plus((Collection) diagnosticMetaData.getTags(), "Uncaught exception"), diagnosticMetaData.getExtras()), new ReportThrowableAction(exception));
                return;
            }
            DiagnosticMetaData diagnosticMetaData2 = this.logContext;
            Object[] objArr = {exception.getMessage()};
            String format = String.format(this.messageFormat, Arrays.copyOf(objArr, objArr.length));
            Diagnostics.report(diagnosticMetaData2.copy(diagnosticMetaData2.getOwner(), CollectionsKt.plus((Collection) diagnosticMetaData2.getTags(), "Uncaught exception"), diagnosticMetaData2.getExtras()), "coroutineException", format, exception);
            return;
        }
        throw (VirtualMachineError) exception;
    }
}
