/*
 * Contract for scheduling task work: creating and cancelling a task's pending intents, scheduling
 * jobs with data, and reading that data back from job parameters.
 */
package tasks;

import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.content.Context;

import java.util.List;

public interface TaskScheduler {
    PendingIntent createTaskIntent(Context context, TaskRequest taskRequest);

    void scheduleJob(Context context, TaskRequest taskRequest, List data);

    void cancelTaskIntent(Context context, String taskName, String appScopeKey);

    List extractDataFromJobParams(JobParameters params);
}
