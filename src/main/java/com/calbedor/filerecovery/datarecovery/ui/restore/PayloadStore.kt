/*
 * Stores lists of path strings in app-private storage under a random UUID file name, and reads
 * them back by that ID. savePayload first deletes files not modified for 30 days. It then writes a
 * version int and two length-prefixed string lists (paths, then failed) to a temporary file and
 * renames that file into place. loadPayload reads the same layout in the same order, and
 * loadPayloadOrNull turns any read or validation failure into null.
 */
package com.calbedor.filerecovery.datarecovery.ui.restore

import android.content.Context
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.util.UUID

class PayloadStore internal constructor(private val directory: File) {
    data class Payload(
        val paths: List<String>,
        val failed: List<String> = emptyList(),
    )

    companion object {
        fun create(context: Context): PayloadStore {
            return PayloadStore(File(context.filesDir, "recovery_payloads"))
        }

        private fun readStringList(input: DataInputStream): List<String> {
            val count = input.readInt()
            // Rejects a negative or oversized count from a damaged file before List allocates that
            // many entries. The failure surfaces as IllegalArgumentException.
            require(count in 0..MAX_PAYLOAD_ITEMS) { "Invalid recovery payload size" }
            return List(count) { input.readUTF() }
        }

        private const val MAX_PAYLOAD_ITEMS = 1_000_000
        private const val FORMAT_VERSION = 1
    }

    @Throws(IOException::class)
    fun loadPayload(id: String): Payload {
        // Accepts only the canonical UUID text that savePayload generates, so the ID can only name
        // a plain file directly inside the directory.
        require(UUID.fromString(id).toString() == id) {
            "Invalid recovery payload ID"
        }
        val file = File(directory, id)
        return DataInputStream(file.inputStream().buffered()).use { input ->
            check(input.readInt() == FORMAT_VERSION) { "Unsupported recovery payload version" }
            // Field order must match savePayload: paths first, then failed.
            Payload(
                paths = readStringList(input),
                failed = readStringList(input),
            )
        }
    }

    fun loadPayloadOrNull(id: String): Payload? {
        return try {
            loadPayload(id)
        } catch (_: IOException) {
            null
        } catch (_: IllegalArgumentException) {
            null
        } catch (_: IllegalStateException) {
            null
        }
    }

    fun savePayload(payload: Payload): String {
        if (!directory.isDirectory && !directory.mkdirs()) {
            throw IOException("Cannot create recovery payload directory")
        }
        // Remove stored payloads older than 30 days.
        val expired = System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000L
        // A null listing becomes empty. Files past the cutoff are deleted, including stale .tmp
        // leftovers, and failed deletes are ignored.
        directory.listFiles().orEmpty()
            .filter { it.isFile && it.lastModified() < expired }
            .forEach { it.delete() }

        val id = UUID.randomUUID().toString()
        val file = File(directory, id)
        // Written to a temporary file first, then renamed into place.
        val temporary = File(directory, "$id.tmp")
        try {
            DataOutputStream(temporary.outputStream().buffered()).use { output ->
                output.writeInt(FORMAT_VERSION)
                listOf(payload.paths, payload.failed).forEach { values ->
                    output.writeInt(values.size)
                    // writeUTF prefixes each string with a two-byte length, which readUTF in
                    // readStringList expects.
                    values.forEach { output.writeUTF(it) }
                }
            }
            if (!temporary.renameTo(file)) {
                throw IOException("Cannot save recovery payload")
            }
        } finally {
            // After a successful rename this delete finds nothing. After a failed write or rename
            // it removes the partial file.
            temporary.delete()
        }
        return id
    }
}
