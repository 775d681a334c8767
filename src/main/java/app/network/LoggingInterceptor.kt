/*
 * Logs each OkHttp call as one framed text block, collected in a StringBuilder and passed to
 * logger in a single call. The request line, filtered headers and small readable request body are
 * added first. Then the chain proceeds, and the timed status and response body follow. Bodies are
 * read from copies, so the real streams stay usable downstream. The level field sets the detail,
 * while isPrintable and isEncoded decide which bodies appear as text.
 */
package app.network

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer
import okio.GzipSource
import java.io.EOFException
import java.util.concurrent.TimeUnit

class LoggingInterceptor : Interceptor {

    interface Logger {
        fun log(message: String)
    }

    val logger: Logger = ApiClient.BizContentLogger.INSTANCE

    // 1：不记录；3：记录请求头；4：记录请求头和请求体
    @Volatile
    var level = 4

    override fun intercept(chain: Interceptor.Chain): Response {
        if (level == 1) return chain.proceed(chain.request())

        // Any level other than 1, 3 or 4, such as 2, leaves both flags false, so only the request
        // line and response status are logged.
        val logBody = level == 4
        val logHeaders = logBody || level == 3

        // 🌟 使用单个 StringBuilder 收集所有日志，最后一次性打印
        val sb = StringBuilder()
        sb.appendLine("╔════════════════════════════════════════════════════════════════════════════════")

        val request = chain.request()
        val requestBody = request.body

        sb.appendLine("▶ [Request] ${request.method} ${request.url}")

        if (logHeaders) {
            // 跳过 content-type 等常见通用头，只记录其余请求头
            request.headers.forEach { (name, value) ->
                if (name.lowercase() !in listOf("content-type", "content-length", "accept-encoding", "vary", "connection", "date")) {
                    sb.appendLine("  $name: $value")
                }
            }

            // 🌟 处理 RequestBody：multipart 或超过 10MB 的请求体不读入内存
            if (logBody && requestBody != null && !isEncoded(request.headers)) {
                val contentLength = requestBody.contentLength()
                val contentType = requestBody.contentType()

                // A contentLength of -1, meaning unknown, is not above the 10 MB limit, so such
                // non-multipart bodies are still copied into memory.
                if (contentType?.toString()?.startsWith("multipart") == true || contentLength > 10 * 1024 * 1024) {
                    sb.appendLine("  Body → (Large or Multipart body omitted, size: $contentLength bytes)")
                } else {
                    try {
                        val bufferedBody = Buffer()
                        // writeTo copies the bytes into a separate Buffer, so only that copy is
                        // consumed by readString below.
                        requestBody.writeTo(bufferedBody) // 将请求体写入新的 Buffer

                        val charset = requestBody.contentType()?.charset() ?: Charsets.UTF_8

                        if (bufferedBody.isPrintable()) {
                            val bodyText = bufferedBody.readString(charset)
                            if (bodyText.isNotBlank()) sb.appendLine("  Body → ${bodyText.replace("\n", "")}")
                        } else {
                            sb.appendLine("  (binary ${contentLength}-byte body omitted)")
                        }
                    } catch (e: Exception) {
                        sb.appendLine("  (Body logging failed: ${e.message})")
                    }
                }
            }
        }
        sb.appendLine()

        // 🌟 放行真实请求
        val startNs = System.nanoTime()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            // On a failed call the block is closed, logged at once and the exception rethrown, so
            // no response section is ever added.
            sb.appendLine("◀ [Response] FAILED: $e").appendLine("╚════════════════════════════════════════════════════════════════════════════════")
            logger.log(sb.toString()) // 发生异常直接打印并抛出
            throw e
        }

        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        val responseBody = response.body!!
        val contentLength = responseBody.contentLength()

        sb.append("◀ [Response] ${response.code} (${tookMs}ms)").appendLine()

        if (logHeaders) {
            if (logBody && response.promisesBody() && !isEncoded(response.headers)) {
                val source = responseBody.source()
                // Requesting Long.MAX_VALUE buffers the whole body; later reads use clones, so the
                // caller can still consume the body.
                source.request(Long.MAX_VALUE) // 确保数据已缓冲进来
                var buffer = source.buffer

                // 检查是不是 gzip
                var gzippedLength: Long? = null
                // For gzip, the compressed size is kept and a clone is decompressed into a new
                // buffer; for example, 300 gzipped bytes decoding to 1200 are logged as
                // (1200-byte, 300-gzipped).
                if ("gzip".equals(response.headers["Content-Encoding"], ignoreCase = true)) {
                    gzippedLength = buffer.size
                    GzipSource(buffer.clone()).use { gzippedResponseBody ->
                        buffer = Buffer().apply { writeAll(gzippedResponseBody) }
                    }
                }

                val charset = responseBody.contentType()?.charset() ?: Charsets.UTF_8

                if (buffer.isPrintable()) {
                    val bodyText = buffer.clone().readString(charset)
                    if (bodyText.isNotBlank()) sb.appendLine(bodyText.replace("\n", ""))
                    sb.append(if (gzippedLength != null) "  (${buffer.size}-byte, $gzippedLength-gzipped)" else "  (${buffer.size}-byte)")
                } else {
                    sb.append("  (binary ${buffer.size}-byte body omitted)")
                }
                sb.appendLine()
            }
        }
        sb.appendLine("╚════════════════════════════════════════════════════════════════════════════════")

        logger.log(sb.toString())
        return response
    }

    // 检查开头最多 16 个码点中是否含有非空白的控制字符
    private fun Buffer.isPrintable(): Boolean {
        return try {
            val prefix = Buffer()
            val byteCount = if (size > 64) 64 else size
            copyTo(prefix, 0, byteCount)
            for (i in 0 until 16) {
                if (prefix.exhausted()) break
                // A multibyte sequence cut off by the 64-byte prefix throws EOFException, which
                // the catch turns into not printable.
                val codePoint = prefix.readUtf8CodePoint()
                // A leading 0x00 byte, for example, is a non-whitespace control character and
                // marks the body binary, while tabs and newlines pass.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) return false
            }
            true
        } catch (_: EOFException) { false }
    }

    private fun isEncoded(headers: Headers): Boolean {
        val encoding = headers["Content-Encoding"] ?: return false
        // Only identity or gzip count as readable; any other Content-Encoding value, such as br,
        // makes the matching body be skipped.
        return !encoding.equals("identity", ignoreCase = true) && !encoding.equals("gzip", ignoreCase = true)
    }
}
