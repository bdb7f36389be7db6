/*
 * Turns an OkHttp download into a suspending call. run builds a RealCall on
 * FileSystemDownloadTask.w, stores it in task.p and enqueues it with a DownloadListener. The
 * listener and resumeOnce share one AtomicBoolean, so the continuation resumes at most once.
 */
package app.download

import Db.f_2
import expo.modules.filesystem.FileSystemDownloadTask
import expo.modules.kotlin.exception.CodedException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request
import okhttp3.internal.connection.RealCall

class DownloadTaskCoroutine(
  private val task: FileSystemDownloadTask,
  private val request: Request,
  private val options: f_2,
  private val resumable: Boolean,
  private val offset: Long
) {
  suspend fun run(): Any = suspendCancellableCoroutine<Any> { cont ->
    val resumedFlag = AtomicBoolean(false)

    // Cancels the running download call when the coroutine is cancelled
    val cancellationHandler: (Throwable?) -> Unit = { task.p?.cancel() }
    val downloadListener =
      DownloadListener(task, resumedFlag, cont, options, resumable, offset)

    val call = RealCall(FileSystemDownloadTask.w, request, false)
    // The call must be stored before cancellation is registered, because the cancellation handler
    // reads task.p.
    task.p = call
    call.enqueue(downloadListener)

    cont.invokeOnCancellation(cancellationHandler)
  }

  companion object {
    @JvmStatic
    fun resumeOnce(resumedFlag: AtomicBoolean, cont: CancellableContinuation<Any>, exception: CodedException) {
      // compareAndSet lets only the first caller resume, and later exceptions are dropped.
      if (resumedFlag.compareAndSet(false, true)) {
        cont.resumeWithException(exception)
      }
    }
  }
}
