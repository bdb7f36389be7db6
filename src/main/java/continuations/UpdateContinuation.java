package continuations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for ContinuationOwner.update(); resuming always passes null as its first argument.
 */
public final class UpdateContinuation extends ContinuationImpl {
  /** A local kept across the suspension. */
  public String key;

  /** The latest value supplied to this continuation's function. */
  public Object value;

  /** The state of the continuation when it was suspended. */
  public int state;

  /** The object whose suspending function this continuation resumes. */
  public final ContinuationOwner owner;

  public UpdateContinuation(ContinuationOwner owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.value = result;
    // Setting the sign bit flags a resumption to the owner; e.g. state 1 becomes 0x80000001.
    this.state |= Integer.MIN_VALUE;

    // Invoke the owner's body function again, causing it to run from the top.
    return owner.update(null, this);
  }
}
