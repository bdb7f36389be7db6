// PLACEHOLDER for the first-commit app/setup/DefaultValueSupplier.kt, which issue 3 joins:
// delete this file when that one compiles (MultiCaseFunction 28 reads variant 12, 0f).
package app.setup

class DefaultValueSupplier(val variant: Int) : () -> Any? {
    override fun invoke(): Any? = 0f
}
