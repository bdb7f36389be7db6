package hosting

/** Passes the React host's events to [handlers]. */
class HostHandlerListener(val handlers: List<*>)
