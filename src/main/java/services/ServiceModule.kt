/*
 * ServiceModule is AppModule under another name, so it also takes an AppRuntime.
 */
package services

typealias ServiceModule = moduleapi.AppModule
