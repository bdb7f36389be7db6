package continuations;

import kotlin.coroutines.Continuation;

/**
 * The suspending functions that the frames in this package resume. Each takes the caller's
 * continuation, or its own frame when resumed, and returns its result or the suspended marker.
 */
public interface ContinuationOwner {
  Object clear(Continuation<Object> c);
  Object fetch(Continuation<Object> c);
  Object loadByKey(Continuation<Object> c);
  Object open(Continuation<Object> c);
  Object query(Continuation<Object> c);
  Object readString(Continuation<Object> c);
  Object refresh(Continuation<Object> c);
  Object reset(Continuation<Object> c);
  Object resolveContext(Continuation<Object> c);
  Object start(Continuation<Object> c);
  Object stop(Continuation<Object> c);
  Object sync(Continuation<Object> c);
  Object update(Object value, Continuation<Object> c);
}
