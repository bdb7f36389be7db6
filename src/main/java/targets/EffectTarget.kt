package targets

/** What effects are applied to: it keeps each effect's host and number, in order. */
class EffectTarget {
    val applied = mutableListOf<Pair<Any, Int>>()
}
