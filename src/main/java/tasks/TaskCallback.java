package tasks;

/**
 * Called when a task's execution has finished.
 */
public interface TaskCallback {
}
