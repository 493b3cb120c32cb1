/*
 * Converts a `g01` into a `WebResourceResponse`, taking the MIME type and charset from its
 * Content-Type header. It falls back to text/html and UTF-8.
 */
package app.ads

import ads_mobile_sdk.g01

import android.webkit.WebResourceResponse

import java.io.ByteArrayInputStream

/**
 * Converts a [g01] to an Android [WebResourceResponse].
 */
fun toWebResourceResponse(response: g01): WebResourceResponse {
    // The header name is matched case-insensitively, and the first matching entry is used.
    val contentType = response.c.entries
        .find { it.key.equals("Content-Type", ignoreCase = true) }
        ?.value

    val mimeType: String
    val encoding: String

    if (contentType != null) {
        val parts = contentType.split(";")
        // For example, `"application/json; charset=utf-8"` gives application/json and UTF-8. A
        // first part with no slash falls back to text/html.
        mimeType = parts.firstOrNull()?.trim()?.takeIf { it.contains("/") } ?: "text/html"
        encoding = parts
            .drop(1)
            .firstOrNull { it.trim().startsWith("charset=", ignoreCase = true) }
            ?.substringAfter("=")
            ?.trim()
            ?.uppercase()
            ?.takeIf { it.isNotEmpty() }
            ?: "UTF-8"
    } else {
        mimeType = "text/html"
        encoding = "UTF-8"
    }

    // A null or empty reason phrase becomes "OK", because the platform constructor rejects an
    // empty phrase.
    val reasonPhrase = response.b.orEmpty().ifEmpty { "OK" }

    // When `d` or its `a` is null, the response has no body stream.
    return WebResourceResponse(
        mimeType,
        encoding,
        response.a,
        reasonPhrase,
        response.c,
        response.d?.a?.let { ByteArrayInputStream(it) },
    )
}
