/*
 * Makes ValueSlot another name for runtime.MutableValue, so both are one type.
 */
package holder

typealias ValueSlot = runtime.MutableValue
