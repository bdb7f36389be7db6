/*
 * Wraps one packed Long; as a data class, equal Longs give equal sizes.
 */
package units

data class PackedSize(val packed: Long)
