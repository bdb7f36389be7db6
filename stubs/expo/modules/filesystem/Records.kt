// Stands in for Expo FileSystem's records: file info, watch events and options, write options.
package expo.modules.filesystem

enum class EncodingType { UTF8, BASE64 }

enum class WatchEventType { CREATED, DELETED }

class FileInfo(var exists: Boolean = false, var uri: String? = null, var md5: String? = null, var size: Long? = null, var modificationTime: Long? = null, var creationTime: Long? = null)

class WatchEventPayload(var type: WatchEventType = WatchEventType.CREATED, var path: String = "", var isDirectory: Boolean = false, var nativeEventFlags: Int = 0, var newPath: String? = null, var newPathIsDirectory: Boolean? = null)

class WatchOptions(var debounce: Long = 0, var events: List<String>? = null)

class WriteOptions(var encoding: EncodingType = EncodingType.UTF8, var append: Boolean = false)
