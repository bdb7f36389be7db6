/*
 * Wraps a ModuleHost and exposes it unchanged as the read-only host property.
 */
package wrappers

import modules.ModuleHost

class ModuleHostWrapper(val host: ModuleHost)
