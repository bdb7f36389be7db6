package context

/** What converting a module function's arguments may draw on; nothing. */
class ConversionContext
