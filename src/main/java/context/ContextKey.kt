package context

import keys.CoroutineKey

/** The key that resolveContext keeps across a suspension. */
interface ContextKey : CoroutineKey
