package lists

typealias ListFactory = collections.ListFactory
