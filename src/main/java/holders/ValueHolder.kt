/*
 * Makes ValueHolder another name for runtime.MutableValue, so both are one type.
 */
package holders

typealias ValueHolder = runtime.MutableValue
