package app.history;

import kotlin.NoWhenBranchMatchedException;

import app.outcome.Outcome;

import report.ReportContext;

public final class ResultMapper {
    public static final ReportContext toResult(Outcome $this$toResult) {
        if ($this$toResult instanceof Outcome.Cancelled) {
            return new ReportContext.Cancelled(((Outcome.Cancelled) $this$toResult).details);
        }
        if ($this$toResult instanceof Outcome.Error) {
            return new ReportContext.Error(((Outcome.Error) $this$toResult).details);
        }
        if ($this$toResult instanceof Outcome.Empty) {
            return ReportContext.Empty.INSTANCE;
        }
        throw new NoWhenBranchMatchedException();
    }
}
