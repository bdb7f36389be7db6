/*
 * Tests DownloadTaskCoroutine against a local HttpServer on a free port. /file serves a fixed
 * 100,000-byte body, answering a Range request with 206; /missing answers 404; /slow sends 10
 * bytes and then blocks until released. The cases check full replacement, resumed writes from an
 * offset, coded errors and cancellation of the underlying call.
 */
package app.download

import Db.f_2
import com.sun.net.httpserver.HttpServer
import expo.modules.filesystem.FileSystemDownloadTask
import expo.modules.kotlin.exception.CodedException
import java.io.File
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class DownloadTaskCoroutineTest {
  /**
   * Byte i is i % 251, so a chunk written at the wrong offset would not match the expected array.
   */
  private val body = ByteArray(100_000) { (it % 251).toByte() }
  /**
   * started opens once /slow has sent its first bytes; release lets that handler finish.
   */
  private val started = CountDownLatch(1)
  private val release = CountDownLatch(1)
  private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    createContext("/file") { ex ->
      val from = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.removeSuffix("-")?.toInt() ?: 0
      // For 40000 this sends 206, "bytes 40000-99999/100000" and a length of 60000.
      if (from > 0) ex.responseHeaders.add("Content-Range", "bytes $from-${body.size - 1}/${body.size}")
      ex.sendResponseHeaders(if (from > 0) HttpURLConnection.HTTP_PARTIAL else HttpURLConnection.HTTP_OK, (body.size - from).toLong())
      ex.responseBody.use { it.write(body, from, body.size - from) }
    }
    // A length of -1 sends the 404 with no body.
    createContext("/missing") { ex -> ex.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1); ex.close() }
    createContext("/slow") { ex ->
      ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.size.toLong())
      ex.responseBody.write(body, 0, 10); ex.responseBody.flush()
      started.countDown(); release.await(); ex.close()
    }
    start()
  }
  private val target = f_2(File.createTempFile("download", ".bin").path)

  /**
   * Releasing first lets a blocked /slow handler end, so stop(0) need not wait on it.
   */
  @After fun stop() { release.countDown(); server.stop(0); target.delete() }

  private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

  private fun download(task: FileSystemDownloadTask, request: Request, resumable: Boolean = false, offset: Long = 0) =
    runBlocking { withTimeout(10_000) { DownloadTaskCoroutine(task, request, target, resumable, offset).run() } }

  @Test fun fullBodyReplacesTarget() {
    // The target starts twice as long as the body, so a passing check shows it was truncated, not
    // overwritten in place.
    target.writeBytes(ByteArray(200_000) { 1 })
    assertSame(target, download(FileSystemDownloadTask(), Request.Builder().url(url("/file")).build()))
    assertArrayEquals(body, target.readBytes())
  }

  @Test fun resumedBodyIsWrittenFromOffset() {
    // The first 40,000 bytes are already right and 5,000 trailing bytes are wrong; the resumed
    // part must overwrite them.
    target.writeBytes(body.copyOf(40_000) + ByteArray(5_000) { 9 })
    val request = Request.Builder().url(url("/file")).header("Range", "bytes=40000-").build()
    download(FileSystemDownloadTask(), request, resumable = true, offset = 40_000)
    assertArrayEquals(body, target.readBytes())
    // A server that ignores the range answers 200 with the whole body, which replaces the target.
    download(FileSystemDownloadTask(), Request.Builder().url(url("/file")).build(), resumable = true, offset = 40_000)
    assertArrayEquals(body, target.readBytes())
  }

  // An error status and a refused connection each end the run with one CodedException.
  @Test fun errorStatusAndFailedCallThrowCodedException() {
    // The port is bound and then closed again, so connecting to it is refused.
    val closedPort = ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
    for (u in listOf(url("/missing"), "http://127.0.0.1:$closedPort/file")) {
      val e = runCatching { download(FileSystemDownloadTask(), Request.Builder().url(u).build()) }.exceptionOrNull()
      assertTrue("$u: $e", e is CodedException)
    }
  }

  @Test fun cancelCancelsTheCall() = runBlocking {
    val task = FileSystemDownloadTask()
    // Runs on Dispatchers.IO so the blocking network read does not hold the runBlocking thread.
    val run = async(Dispatchers.IO) { DownloadTaskCoroutine(task, Request.Builder().url(url("/slow")).build(), target, false, 0).run() }
    started.await()
    run.cancel()
    withTimeout(5_000) { run.join() }
    assertTrue(run.isCancelled)
    // Cancelling the coroutine also marks the task's p call as cancelled.
    assertTrue(task.p!!.isCanceled())
  }
}
