// Stand-in for Compose's Android composition locals: b is the key of the Context.
package androidx.compose.ui.platform

object AndroidCompositionLocals_androidKt {
    @JvmField val b = Any()
}
