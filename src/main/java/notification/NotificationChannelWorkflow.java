/*
 * Answers app-idle events by launching DeleteStaleChannels on the IO dispatcher. It does this only
 * on devices at SDK 26 or above. The job is kept so that a cancel request can stop it. The dialog
 * cannot be dismissed, and its title is the idle event's tag.
 */
package notification;

import android.content.Context;

import app.events3.AppEvent;
import app.events3.DialogListener;
import app.flags.PlatformInfo;
import app.module3.ApiRegistry;

import logging.LogTagged;
import logging.Logger2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;

import workflow.WorkflowLauncher;

public final class NotificationChannelWorkflow implements DialogListener, LogTagged {
    /**
     * Stays null until onAction launches work, and after that holds the most recent job.
     */
    public Job channelJob;
    public final Context context;
    public final Logger2 logger = new Logger2("NotificationChannelWorkflow");

    public NotificationChannelWorkflow(Context context) {
        this.context = context;
    }

    @Override
    public String getTAG() {
        return this.logger.tag;
    }

    @Override
    public boolean shouldHandle(AppEvent event) {
        // Only AppIdle events are handled, so onAction runs only for idle.
        return event instanceof AppEvent.AppIdle;
    }

    @Override
    public Unit onAction(CoroutineScope scope, AppEvent event) {
        // Notification channels only exist from API level 26 on
        if (ApiRegistry.getPlatformApi(PlatformInfo.class).getSdkVersion() < 26) {
            return Unit.INSTANCE;
        }
        // Storing the job here lets onCancel stop it; a second launch replaces the first
        // reference.
        this.channelJob = WorkflowLauncher.launch(scope, this, Dispatchers.getIO(), new DeleteStaleChannels(this));
        return Unit.INSTANCE;
    }

    @Override
    public Unit onCancel() {
        Job job = this.channelJob;
        if (job != null) {
            // When no job was launched, for example below SDK 26, cancelling does nothing.
            job.cancel(null);
        }
        return Unit.INSTANCE;
    }

    @Override
    public boolean isDismissible() {
        return false;
    }

    @Override
    public String getTitle() {
        return AppEvent.AppIdle.INSTANCE.getTAG();
    }
}
