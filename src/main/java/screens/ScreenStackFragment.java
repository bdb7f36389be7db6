/*
 * Fragment that hosts one stack screen: it wraps the screen in a ScreenFragmentView, binds the
 * view lifecycle to the screen's event emitter, registers a back-press callback and sets slide
 * transitions. onCreate must run before onDestroy, because onDestroy needs the callback that
 * onCreate stores and throws if it is null. onDestroyView detaches the screen from its container
 * and clears the links between view, screen and observer. onDestroy then reports the dismissal
 * through the event emitter and unregisters the callback.
 */
package screens;

import activity.OnBackPressedCallback;
import activity.OnBackPressedDispatcher;

import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.uimanager.O_2;

import configuration.ConfigurationObserver;
import configuration.ConfigurationObserverImpl;

import emitters.EventEmitter;

import events.ScreenDismissedEvent;

import fragment.BaseFragment;
import fragment.ViewLifecycleOwner;

import lifecycle.ViewLifecycleBinder;

import views.ScreenFragmentView;

public final class ScreenStackFragment extends BaseFragment {
  public final Screen stackScreen;
  public final boolean transparent;
  public boolean wasDismissed;
  /**
   * Set in onCreate and cleared in onDestroy, so it is null outside that window.
   */
  public BackCallback backCallback;

  public ScreenStackFragment(Screen stackScreen, boolean transparent) {
    this.stackScreen = stackScreen;
    this.transparent = transparent;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container) {
    return new ScreenFragmentView(requireContext(), stackScreen, transparent);
  }

  @Override
  public void onViewCreated(View view) {
    // A null owner means no view exists, so the method throws instead of binding.
    ViewLifecycleOwner lifecycleOwner = this.viewLifecycleOwner;
    if (lifecycleOwner == null) {
      throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + this
          + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
    }
    var lifecycle = lifecycleOwner.getLifecycle();

    // The new binder is not stored in any field here.
    new ViewLifecycleBinder(lifecycle, stackScreen.getEventEmitter$react_native_screens_release());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    backCallback = new BackCallback(this, stackScreen);
    OnBackPressedDispatcher onBackPressedDispatcher =
        getOnBackPressedDispatcherOwner().getOnBackPressedDispatcher();
    BackCallback callback = backCallback;
    if (callback == null) {
      throw new IllegalStateException("[RNScreens] Attempt to require nullish OnBackPressedCallback");
    }
    onBackPressedDispatcher.addCallback(callback);

    // Overlap is allowed both ways, so entering and returning screens can animate at the same
    // time.
    getAnimationInfo().allowReturnTransitionOverlap = true;
    getAnimationInfo().allowEnterTransitionOverlap = true;

    // Enter and exit slide toward the right edge, while return and reenter slide toward the left.
    getAnimationInfo().enterTransition = new Slide(Gravity.RIGHT);
    getAnimationInfo().returnTransition = new Slide(Gravity.LEFT);
    getAnimationInfo().exitTransition = new Slide(Gravity.RIGHT);
    getAnimationInfo().reenterTransition = new Slide(Gravity.LEFT);
  }

  @Override
  public void onDestroyView() {
    View view = this.view;
    // Any other view type, null included, throws, since the cleanup below reads ScreenFragmentView
    // fields.
    if (!(view instanceof ScreenFragmentView)) {
      throw new IllegalStateException("[RNScreens] Unexpected fragment view type: " + view);
    }
    ((ScreenFragmentView) view).prepareForDetach();
    ((ScreenFragmentView) view).finishDetach();
    ((ScreenFragmentView) view).requestLayout();

    // Removing the screen and clearing its fragment link leaves the screen with no reference back
    // to this fragment.
    Screen screen = ((ScreenFragmentView) view).screen;
    ((ScreenFragmentView) view).container.removeView(screen);

    ConfigurationObserver configurationObserver = ((ScreenFragmentView) view).configurationObserver;
    if (configurationObserver != null) {
      ((ConfigurationObserverImpl) configurationObserver).setConfigurationObserver(null);
    }

    ((ScreenFragmentView) view).configurationObserver = null;
    ((ScreenFragmentView) view).pendingStackView = null;

    screen.fragment = null;

    // Sets called directly instead of invoking super.onDestroyView().
    called = true;
  }

  @Override
  public void onDestroy() {
    called = true;
    // Only screens in ATTACHED mode are flagged as natively dismissed, but the dismissed event is
    // sent in every case.
    if (stackScreen.getActivityMode() == ActivityMode.ATTACHED) {
      stackScreen.setNativelyDismissed$react_native_screens_release(true);
    }
    EventEmitter eventEmitter = stackScreen.getEventEmitter$react_native_screens_release();
    boolean isClosing = stackScreen.isClosing;
    // The event carries the screen's isClosing flag as read just before dispatch.
    eventEmitter.eventDispatcher
        .a(new ScreenDismissedEvent(
            O_2.h(eventEmitter.reactContext), eventEmitter.viewId, isClosing));

    OnBackPressedCallback callback = backCallback;
    if (callback == null) {
      throw new IllegalStateException("[RNScreens] Attempt to require nullish OnBackPressedCallback");
    }
    // Removing the callback and nulling the field means a second onDestroy call would throw.
    callback.remove();
    backCallback = null;
  }
}
