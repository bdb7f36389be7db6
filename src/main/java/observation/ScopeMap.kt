package observation

/** Scopes invalidated by state changes, and the callback that each is passed to. */
class ScopeMap(val onChanged: (Any?) -> Unit) {
    val invalidated = ScopeSet()
}
