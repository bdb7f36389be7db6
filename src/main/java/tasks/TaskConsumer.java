/*
 * Contract for an object that runs one kind of task: it is told when its task registers or
 * unregisters, runs or cancels jobs, and handles broadcasts.
 */
package tasks;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import java.util.Map;

public interface TaskConsumer {
    String taskType();
    boolean canReceiveCustomBroadcast(String action);
    void didRegister(TaskRequest task);
    boolean didExecuteJob(JobService service, JobParameters params);
    boolean didCancelJob(JobService service, JobParameters params);
    void didUnregister();
    void didReceiveBroadcast(Intent intent);
    void setOptions(Map options);
}
