package types

// Markers a TypeRef names: a property that is a field, and one that is the record's id.
annotation class StringType
annotation class IdentifierType
