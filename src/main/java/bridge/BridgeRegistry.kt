package bridge

import android.content.Context
import app.dalnolio.DalnolioLoginWorkflow
import app.dalnolio.DalnolioRegistrationStartupWorkflow
import app.events3.DialogListener
import app.lifecycle.ExecuteRefreshMonitor
import app.lifecycle.ExecuteStatusMonitor
import app.seller.access3.CalviTraStatusWorkflow
import app.startup5.ColdStartWorkflow
import app.startup6.AppStartupWorkflow
import app.workflow.AuthWorkflow
import app.workflow.ForegroundWorkflow
import app.workflow.PreviewWorkflow
import app.workflow.StartupQuimbyWorkflow
import glass.platform.location.workflows.AuthLocationServicesWorkflow
import glass.platform.location.workflows.GeofenceForegroundWorkflow
import notification.NotificationChannelWorkflow
import seller.pushnotification.AuthChangedPushWorkflow
import seller.pushnotification.StartupPushWorkflow
import startup.IdentityStartupWorkflow

/**
 * The app's workflows, which the workflow module registers with the runner when it initialises.
 */
class BridgeRegistry(private val context: Context) {

    /** A new instance of every workflow, each listening for its own app events. */
    fun workflows(): List<DialogListener> = listOf(
        AppStartupWorkflow(),
        ColdStartWorkflow(),
        StartupQuimbyWorkflow(),
        AuthWorkflow(),
        ForegroundWorkflow(),
        PreviewWorkflow(),
        StartupPushWorkflow(),
        IdentityStartupWorkflow(),
        AuthChangedPushWorkflow(),
        ExecuteRefreshMonitor(),
        ExecuteStatusMonitor(),
        NotificationChannelWorkflow(context),
        DalnolioRegistrationStartupWorkflow(),
        DalnolioLoginWorkflow(),
        CalviTraStatusWorkflow(),
        AuthLocationServicesWorkflow(),
        GeofenceForegroundWorkflow(),
    )
}
