package keys

/** A key that a suspending function keeps across a suspension. */
interface CoroutineKey
