/*
 * Makes RecordField another name for types.StringType; no new type exists.
 */
package fields

typealias RecordField = types.StringType
