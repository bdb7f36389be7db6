package functions

typealias Producer = () -> Any?
