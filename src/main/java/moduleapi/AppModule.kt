/*
 * An open base class holding the AppRuntime a module is created with.
 */
package moduleapi

import appcontext.AppRuntime

open class AppModule(val appContext: AppRuntime)
