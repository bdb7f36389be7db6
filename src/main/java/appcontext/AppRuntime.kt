package appcontext

/** The app context that modules share; its registry holds the service instances. */
class AppRuntime {
    val registry = Registry()

    class Registry {
        val instances = HashMap<Class<*>, Any>()
    }
}
