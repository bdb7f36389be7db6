/*
 * A FrameLayout for one screen of a stack that keeps the event emitter and activity mode it was
 * built with, both final. isClosing and fragment are public fields that other code sets, as
 * BackCallback sets isClosing on a back press; nativelyDismissed starts false and changes only
 * through its setter.
 */
package screens;

import android.content.Context;
import android.widget.FrameLayout;

import emitters.EventEmitter;
import fragment.BaseFragment;

/** One screen of a stack: the view holding its content. */
public class Screen extends FrameLayout {
  public boolean isClosing;
  public BaseFragment fragment;
  private final EventEmitter eventEmitter;
  private final ActivityMode activityMode;
  private boolean nativelyDismissed;

  public Screen(Context context, EventEmitter eventEmitter, ActivityMode activityMode) {
    super(context);
    this.eventEmitter = eventEmitter;
    this.activityMode = activityMode;
  }

  public EventEmitter getEventEmitter$react_native_screens_release() {
    return eventEmitter;
  }

  public ActivityMode getActivityMode() {
    return activityMode;
  }

  public boolean isNativelyDismissed() {
    return nativelyDismissed;
  }

  public void setNativelyDismissed$react_native_screens_release(boolean nativelyDismissed) {
    this.nativelyDismissed = nativelyDismissed;
  }
}
