package coroutines;

/**
 * A suspended function's frame. Kotlin's own continuation machinery resumes it: resuming calls
 * invokeSuspend and hands any result other than the suspended marker on to the completion.
 */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public ContinuationImpl(kotlin.coroutines.Continuation<Object> completion) {
    super(completion);
  }
}
