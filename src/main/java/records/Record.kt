package records

// Marks a class as a record.
annotation class Record

typealias RecordType = Record
