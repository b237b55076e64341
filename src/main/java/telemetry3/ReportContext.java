/*
 * Describes how a telemetry event ended, through a status string and an optional detail.
 * TelemetryCancelled and TelemetryError carry a caller-supplied detail, with the statuses
 * "cancelled" and "error". TelemetrySuccess has no detail, the status "success" and a shared
 * instance.
 */
package telemetry3;

public interface ReportContext
{
    String getDetail();
    String getStatus();

    public static final class TelemetryCancelled implements ReportContext
    {
        public final String detail;
        public TelemetryCancelled(final String detail)
        {
            this.detail = detail;
        }

        @Override
        public final String getDetail()
        {
            return detail;
        }

        @Override
        public final String getStatus()
        {
            return "cancelled";
        }
    }

    public static final class TelemetryError implements ReportContext
    {
        public final String detail;
        public TelemetryError(final String detail)
        {
            this.detail = detail;
        }

        @Override
        public final String getDetail()
        {
            return detail;
        }

        @Override
        public final String getStatus()
        {
            return "error";
        }
    }

    public static final class TelemetrySuccess implements ReportContext
    {
        /**
         * A shared instance, although equality below goes by type, so new instances compare equal
         * to it anyway.
         */
        public static final TelemetrySuccess SUCCESS_INSTANCE = new TelemetrySuccess();
        public static final String STATUS_TEXT = "success";

        @Override
        public final String getDetail()
        {
            // Success never carries a detail, so callers must expect null.
            return null;
        }

        @Override
        public final String getStatus()
        {
            return STATUS_TEXT;
        }

        @Override
        public final boolean equals(final Object other)
        {
            if (this == other) return true;
            // Equality goes by type alone, so every TelemetrySuccess equals every other.
            if (!(other instanceof TelemetrySuccess)) return false;
            return true;
        }

        @Override
        public final int hashCode()
        {
            // A fixed constant, consistent with the type-only equality.
            return 1416435022;
        }

        @Override
        public final String toString()
        {
            // Differs in case from STATUS_TEXT.
            return "Success";
        }
    }
}
