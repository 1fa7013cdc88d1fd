/*
 * Routes callbacks from several unrelated interfaces to one stored target, and kind chooses the
 * behaviour where one callback serves more than one purpose. Both fields are fixed at
 * construction, and each method casts target to the type it needs, so kind and target must match
 * or the cast throws ClassCastException. The longest path, d, POSTs a gzip JSON body. It then
 * turns the status code, the Location header or the parsed reply into an l6.g_2.
 */
package app.transport

import android.util.Log
import androidx.credentials.playservices.HiddenActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import mp.w0
import ratingprompt.RatingPromptViewModel
import app.ui.util.t0_2

class DispatchAdapter(
    val kind: Int,
    val target: Any
) : OnCompleteListener<Any?>, b6.l1_2,
    z5.n_2, OnSuccessListener<Any?>,
    t6.m_2, up.d_2, v5.e_2,
    i8.a0_2 {
    /**
     * Adds one t6.g_2 for each index from 0 until group.a and pairs each index with
     * supports[index], so supports needs at least group.a entries. f then produces the result from
     * the builder.
     */
    override fun a(rendererIndex: Int, group: t0_2, supports: IntArray): w0 {
        val selector = target as t6.j
        val builder = mp.g0_2.i()
        for (index in 0 until group.a) {
            builder.a(
                t6.g_2(
                    rendererIndex,
                    group,
                    index,
                    selector,
                    supports[index]
                )
            )
        }
        return builder.f()
    }

    override fun accept(p0: Any?) {
        when (kind) {
            14 -> {
                val decoder = target as v7.h_2
                val cues = p0 as v7.a_2
                val timed = v7.g_2(cues.b, v5.g_2.p(cues.a, cues.c))
                // Each entry is always queued in decoder.c. It is also passed to decoder.a when j
                // equals that fixed constant or b has reached j, so with j at 1000 a b of 1000
                // goes on while 999 only waits.
                decoder.c.add(timed)
                val limit = decoder.j
                if (limit == -9223372036854775807L || cues.b >= limit) {
                    decoder.a(timed)
                }
            }
            else -> (target as mp.d0_2).a(p0 as v7.a_2)
        }
    }

    override fun b(container: gr.e_2): Any = target

    override fun c(total: Long, done: Long, delta: Long) {
        // A null e ends the call before any value is reported.
        val listener =
            (target as o6.v_2).e ?: return
        // A total of 200 and done of 50 give 25.0. A total of -1 or 0 gives -1.0 instead, which
        // also avoids dividing by zero.
        val percent = if (total != -1L && total != 0L) done * 100.0f / total else -1.0f
        listener.b(percent, total, done)
    }

    // Sends the gzip-compressed JSON batch and maps the HTTP outcome to a response.
    override fun d(request: k1.i_2): l6.g_2 {
        val backend = target as un.b_2
        val url = request.r as URL
        val requestTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(requestTag, 4)) {
            Log.i(requestTag, String.format("Making request to: %s", url))
        }
        val connection =
            url.openConnection() as HttpURLConnection
        connection.connectTimeout = 30000
        connection.readTimeout =
            backend.g
        connection.doOutput = true
        // Redirects are not followed, so 301, 302 and 307 reach the status check below and come
        // back with their Location URL.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.t as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // ConnectException and UnknownHostException extend IOException, so their clauses must stay
        // above the IOException one. Otherwise they would be reported as 400 rather than 500.
        try {
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipStream ->
                    val encoder = backend.a
                    val body = request.s as vn.i_2
                    val writer =
                        BufferedWriter(OutputStreamWriter(gzipStream))
                    val config = encoder.r as aq.d_2
                    val jsonWriter = aq.e_2(
                        writer,
                        config.a,
                        config.b,
                        config.c,
                        config.d
                    )
                    jsonWriter.f(body)
                    jsonWriter.h()
                    // Flushing inside both use blocks pushes buffered text into the gzip stream
                    // before closing writes its end.
                    jsonWriter.b.flush()
                }
            }
        } catch (e: ConnectException) {
            d40.c_2.y("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return l6.g_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            d40.c_2.y("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return l6.g_2(500, null, 0L)
        } catch (e: yp.b_2) {
            d40.c_2.y("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return l6.g_2(400, null, 0L)
        } catch (e: IOException) {
            d40.c_2.y("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return l6.g_2(400, null, 0L)
        }
        val responseCode = connection.responseCode
        val statusTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        d40.c_2.t(
            "CctTransportBackend",
            "Content-Type: %s",
            connection.getHeaderField("Content-Type")
        )
        d40.c_2.t(
            "CctTransportBackend",
            "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding")
        )
        // Any status other than these redirects and 200 returns just the code, a null URL and 0.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return l6.g_2(
                    responseCode,
                    null,
                    0L
                )
            }
            // For 200, the body is gzip-decoded only when the reply's Content-Encoding says gzip,
            // and the parsed result's a becomes the third value.
            connection.inputStream.use { inputStream ->
                val stream =
                    if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(
                        inputStream
                    ) else inputStream
                stream.use {
                    val nextRequestMillis = vn.m_2.a(BufferedReader(InputStreamReader(it))).a
                    return l6.g_2(
                        responseCode,
                        null,
                        nextRequestMillis
                    )
                }
            }
        }
        return l6.g_2(
            responseCode,
            URL(connection.getHeaderField("Location")),
            0L
        )
    }

    override fun e(messageType: Int, message: Any?) {
        (target as qx.a_2).invoke()
    }

    /**
     * kind 0 completes f0_2's b with null, and kind 1 cancels the future without interrupting a
     * running task. Any other kind treats target as the rating prompt view model.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> (target as f0_2).b.trySetResult(null)
            1 -> (target as ScheduledFuture<*>).cancel(false)
            else -> with(target as RatingPromptViewModel) {
                // Success resets both the stored preference and fiveStarCount to 0 so they agree.
                // Failure reports an exception only when the task carries one.
                if (task.isSuccessful) {
                    ratingStorage.preferences().edit().putInt("KEY_COUNT_OF_5_STARED_WORKOUTS", 0).apply()
                    ratingStorage.fiveStarCount.value = 0
                } else {
                    val exception = task.exception
                    if (exception != null) {
                        errorReporter.reportException(exception)
                    }
                }
            }
        }
    }

    override fun onSuccess(o: Any?) {
        HiddenActivity.s
        when (kind) {
            7 -> (target as r4.c_2).invoke(o)
            8 -> (target as r4.c_2).invoke(o)
            9 -> (target as r4.c_2).invoke(o)
            else -> (target as r4.c_2).invoke(o)
        }
    }
}
