/*
 * Holds the AppRuntime a service client is built with, read-only afterwards.
 */
package services

import appcontext.AppRuntime

class ServiceClient(val appContext: AppRuntime)
