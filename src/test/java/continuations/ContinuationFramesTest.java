/*
 * Checks, through reflection, that each continuation frame class in this package, when resumed,
 * calls the matching function of the ContinuationOwner it was built with and passes itself as the
 * continuation. It also checks that the frame keeps the resumed value in a public field and marks
 * its state. Owner records the call and returns a planned result, and Caller is the next frame up,
 * whose own completion writes into a one-slot array. When the planned result is
 * COROUTINE_SUSPENDED the chain must stop at the frame; otherwise the result flows through Caller
 * to that array, wrapped in a StringResult for readString.
 */
package continuations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.junit.Test;
import results.StringResult;

public class ContinuationFramesTest {
  /** The owner's functions: each records its call and returns the planned result. */
  static final class Owner implements ContinuationOwner {
    String called;
    Continuation<Object> frame;
    Object result;

    Object enter(String name, Continuation<Object> c) {
      called = name;
      frame = c;
      return result;
    }

    public Object clear(Continuation<Object> c) { return enter("clear", c); }
    public Object fetch(Continuation<Object> c) { return enter("fetch", c); }
    public Object loadByKey(Continuation<Object> c) { return enter("loadByKey", c); }
    public Object open(Continuation<Object> c) { return enter("open", c); }
    public Object query(Continuation<Object> c) { return enter("query", c); }
    public Object readString(Continuation<Object> c) { return enter("readString", c); }
    public Object refresh(Continuation<Object> c) { return enter("refresh", c); }
    public Object reset(Continuation<Object> c) { return enter("reset", c); }
    public Object resolveContext(Continuation<Object> c) { return enter("resolveContext", c); }
    public Object start(Continuation<Object> c) { return enter("start", c); }
    public Object stop(Continuation<Object> c) { return enter("stop", c); }
    public Object sync(Continuation<Object> c) { return enter("sync", c); }
    public Object update(Object value, Continuation<Object> c) { return enter("update", c); }
  }

  /** The calling function's frame: it returns what it is resumed with to the end of the chain. */
  static final class Caller extends ContinuationImpl {
    /**
     * Starts as "nothing" so a check can tell that invokeSuspend never ran, which is the expected
     * case when the frame suspends.
     */
    Object received = "nothing";

    Caller(Continuation<Object> completion) {
      super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
      received = result;
      return result;
    }
  }

  static final String[] NAMES = {"Clear", "Fetch", "LoadByKey", "Open", "Query", "ReadString", "Refresh",
      "Reset", "Start", "Stop", "Sync"};

  private static void check(String frameClass, String function, Object planned) throws Exception {
    Owner owner = new Owner();
    owner.result = planned;
    Object[] end = {"not reached"};
    // The end of the chain must give a context, because ContinuationImpl's constructor reads its
    // completion's context; it keeps the last result in end[0].
    Caller caller = new Caller(new Continuation<Object>() {
      public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
      public void resumeWith(Object result) { end[0] = result; }
    });
    Class<?> type = Class.forName("continuations." + frameClass);
    ContinuationImpl frame = (ContinuationImpl) type.getConstructor(ContinuationOwner.class, ContinuationImpl.class)
        .newInstance(owner, caller);
    // Each frame is resumed from state 1, and the check below expects that same state with its top
    // bit set afterwards.
    type.getField("state").setInt(frame, 1);

    // BaseContinuationImpl.resumeWith runs the frame's invokeSuspend and, unless that returns
    // COROUTINE_SUSPENDED, goes on to resume Caller with the outcome and then Caller's completion.
    frame.resumeWith("resumed value");

    assertEquals(frameClass, function, owner.called);
    assertSame(frame, owner.frame);
    // The resumed value is kept in "value" where the frame also keeps a local, else in "result".
    boolean hasValue = java.util.Arrays.stream(type.getFields()).anyMatch(f -> f.getName().equals("value"));
    assertEquals("resumed value", type.getField(hasValue ? "value" : "result").get(frame));
    // 0x80000001 is 1 | Integer.MIN_VALUE: state 1 with the sign bit set, which Owner's functions
    // never clear.
    assertEquals(0x80000001, type.getField("state").getInt(frame));
    if (planned == CoroutineSingletons.COROUTINE_SUSPENDED) {
      assertEquals("nothing", caller.received);
    } else if (function.equals("readString")) {
      assertEquals("r", ((StringResult) caller.received).getValue());
      assertSame(caller.received, end[0]);
    } else {
      assertEquals("r", caller.received);
      assertEquals("r", end[0]);
    }
  }

  @Test
  public void framesResumeTheirOwnersFunction() throws Exception {
    for (String name : NAMES) {
      // Turns a class stem into its function name by lowering the first letter, for example
      // LoadByKey to loadByKey.
      String function = Character.toLowerCase(name.charAt(0)) + name.substring(1);
      for (String frame : new String[] {name + "Continuation", name + "ContinuationAlt"}) {
        check(frame, function, "r");
        check(frame, function, CoroutineSingletons.COROUTINE_SUSPENDED);
      }
    }
    // ResolveContext and Update each have a single frame class and are checked only with a plain
    // result.
    check("ResolveContextContinuation", "resolveContext", "r");
    check("UpdateContinuation", "update", "r");
  }
}
