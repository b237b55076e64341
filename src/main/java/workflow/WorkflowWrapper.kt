package workflow

import app.events3.DialogListener

/** A workflow queued on the runner's job list; the runner matches each event against it. */
class WorkflowWrapper(val workflow: DialogListener)
