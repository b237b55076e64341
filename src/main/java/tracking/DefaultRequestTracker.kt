package tracking

import logging.LogTagged

class DefaultRequestTracker(logger: LogTagged) : RequestTracker, LogTagged by logger
