package querying

/** A query that could not be run, with its error code. */
class QueryException(@JvmField val code: Int) : RuntimeException("Query failed with code $code")
