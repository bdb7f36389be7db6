package intrinsics;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The marker a suspending function returns when it has suspended: Kotlin's own. */
public final class CoroutineSingletons {
  public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

  private CoroutineSingletons() {}
}
