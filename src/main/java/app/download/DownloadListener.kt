package app.download

import Db.f_2
import expo.modules.filesystem.FileSystemDownloadTask
import expo.modules.kotlin.exception.CodedException
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Writes a download's body to its target, from offset on when resumable and the server sent that
 * part (206; the target is cut there first) and from the start otherwise, then resumes the
 * coroutine once with the target.
 */
class DownloadListener(
  task: FileSystemDownloadTask,
  private val resumedFlag: AtomicBoolean,
  private val cont: CancellableContinuation<Any>,
  private val target: f_2,
  private val resumable: Boolean,
  private val offset: Long
) : Callback {
  override fun onFailure(call: Call, e: IOException) =
    DownloadTaskCoroutine.resumeOnce(resumedFlag, cont, CodedException("ERR_DOWNLOAD_FAILED", e.message, e))

  override fun onResponse(call: Call, response: Response) {
    try {
      response.use {
        if (!it.isSuccessful) {
          return DownloadTaskCoroutine.resumeOnce(resumedFlag, cont, CodedException("ERR_DOWNLOAD_STATUS", "HTTP ${it.code}", null))
        }
        RandomAccessFile(target, "rw").use { file -> file.setLength(if (resumable && it.code == HttpURLConnection.HTTP_PARTIAL) offset else 0L) }
        FileOutputStream(target, true).use { out -> it.body!!.byteStream().copyTo(out) }
      }
    } catch (e: IOException) {
      // OkHttp only logs what onResponse throws, so a broken body must resume here.
      return onFailure(call, e)
    }
    if (resumedFlag.compareAndSet(false, true)) cont.resume(target)
  }
}
