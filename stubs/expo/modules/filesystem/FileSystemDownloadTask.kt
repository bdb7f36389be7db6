// Stands in for Expo FileSystem's download task: its running call and the shared HTTP client.
package expo.modules.filesystem

import okhttp3.Call
import okhttp3.OkHttpClient

class FileSystemDownloadTask {
  var p: Call? = null

  companion object {
    @JvmField
    val w = OkHttpClient()
  }
}
