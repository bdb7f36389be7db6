/*
 * Describes a registered task by its name, app URL, scope key, consumer and options, and runs it
 * with a bundle and an error.
 */
package tasks;

import android.os.Bundle;

import java.util.Map;

public interface TaskRequest {
    Bundle getOptionsBundle();
    String getName();
    String getAppUrl();
    TaskConsumer getConsumer();
    Map getOptions();
    void setOptions(Map options);
    String getAppScopeKey();
    void execute(Bundle bundle, Error error, TaskCallback callback);
    void execute(Bundle bundle, Error error);
}
