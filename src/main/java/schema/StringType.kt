/*
 * Re-exports the StringType and IdentifierType annotations from types under the same names.
 */
package schema

typealias StringType = types.StringType
typealias IdentifierType = types.IdentifierType
