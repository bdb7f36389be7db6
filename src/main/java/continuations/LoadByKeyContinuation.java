package continuations;

import errors.SuspendException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for ContinuationOwner.loadByKey(); key is a kept local, not the resumed value.
 */
public final class LoadByKeyContinuation extends ContinuationImpl {
  /** A local kept across the suspension. */
  public String key;

  /** The latest value supplied to this continuation's function. */
  public Object value;

  /** The state of the continuation when it was suspended. */
  public int state;

  /** The object whose suspending function this continuation resumes. */
  public final ContinuationOwner owner;

  public LoadByKeyContinuation(ContinuationOwner owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public Object invokeSuspend(Object result) throws SuspendException {
    this.value = result;
    // Setting the sign bit flags a resumption to the owner; e.g. state 1 becomes 0x80000001
    // (-2147483647).
    this.state |= Integer.MIN_VALUE;

    // Invoke the owner's body function again, causing it to run from the top.
    return owner.loadByKey(this);
  }
}
