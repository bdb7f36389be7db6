package continuations;

import errors.SuspendException;
import keys.CoroutineKey;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import results.StringResult;

/** Continuation for ContinuationOwner.readString(). */
public final class ReadStringContinuationAlt extends ContinuationImpl {
  /** A local kept across the suspension. */
  public CoroutineKey key;

  /** The latest value supplied to this continuation's function. */
  public Object value;

  /** The state of the continuation when it was suspended. */
  public int state;

  /** The object whose suspending function this continuation resumes. */
  public final ContinuationOwner owner;

  public ReadStringContinuationAlt(ContinuationOwner owner, ContinuationImpl completion) {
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
    Object returned = owner.readString(this);
    // The suspended marker passes through unchanged; any other return is the String, wrapped in a
    // StringResult.
    if (returned == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return CoroutineSingletons.COROUTINE_SUSPENDED;
    } else {
      return new StringResult((String) returned);
    }
  }
}
