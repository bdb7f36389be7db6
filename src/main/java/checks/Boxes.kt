package checks

import java.io.Serializable

/** Mutable boxes for one captured value, shared between a lambda and its creator. */
class FloatBox(var value: Float) : Serializable

class IntBox(var value: Int) : Serializable

class ObjectBox(var value: Any?) : Serializable
