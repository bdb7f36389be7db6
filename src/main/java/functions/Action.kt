package functions

fun interface Action {
    operator fun invoke()
}
