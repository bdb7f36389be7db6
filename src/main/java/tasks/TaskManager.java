/*
 * Contract for registering and unregistering named tasks against consumer classes, checking a
 * task's consumer class, and running or flushing task events.
 */
package tasks;

import android.os.Bundle;

import java.util.Map;

public interface TaskManager {
    void registerTask(String taskName, Class consumerClass, Map options);
    void unregisterTask(String taskName, Class consumerClass);
    String getAppScopeKey();
    boolean taskHasConsumerOfClass(String taskName, Class consumerClass);
    void executeTaskWithBody(Bundle body);
    void flushQueuedEvents();
}
