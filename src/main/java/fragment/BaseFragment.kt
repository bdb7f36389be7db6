package fragment

import activity.OnBackPressedDispatcherOwner
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import lifecycle.ViewLifecycle

/** A fragment: its host attaches it (context, dispatcher owner) and runs its lifecycle in order. */
abstract class BaseFragment {
    var context: Context? = null
    lateinit var onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner
    val animationInfo = AnimationInfo()

    /** Set by the host from onCreateView until onDestroyView. */
    @JvmField var view: View? = null
    @JvmField var viewLifecycleOwner: ViewLifecycleOwner? = null

    /** Set by each lifecycle method, so the host sees that the base part ran. */
    @JvmField var called = false

    fun requireContext(): Context = context ?: throw IllegalStateException("Fragment $this not attached to a context.")

    open fun onCreate(savedInstanceState: Bundle?) {
        called = true
    }

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

    abstract fun onViewCreated(view: View)

    abstract fun onDestroyView()

    abstract fun onDestroy()

    class AnimationInfo {
        @JvmField var allowEnterTransitionOverlap = false
        @JvmField var allowReturnTransitionOverlap = false
        @JvmField var enterTransition: Any? = null
        @JvmField var returnTransition: Any? = null
        @JvmField var exitTransition: Any? = null
        @JvmField var reenterTransition: Any? = null
    }
}

class ViewLifecycleOwner {
    val lifecycle = ViewLifecycle()
}
