package com.calbedor.filerecovery.datarecovery.scan

import java.io.File

/**
 * Detects the file type of a byte source by magic bytes / RIFF sub-type:
 *
 * - JPEG: FF D8 FF
 * - PNG:  89 50 4E 47
 * - GIF:  GIF8
 * - WebP/WAV: RIFF....WEBP / RIFF....WAVE
 * - MP4/MOV/HEIC/M4A: ftyp box with known sub-type at offset 8
 * - MKV/WebM: 1A 45 DF A3
 * - Audio: ID3, OggS, fLaC, #!AMR
 * - PDF: %PDF
 * - ZIP/DOCX/XLSX/PPTX/JAR: PK 03 04
 * - RAR:  Rar!
 * - 7z:   7z BC AF
 *
 * Returns 1 for images, 2 for video, 3 for audio, 5 for PDF documents,
 * 6 for archives, or `null` if the header is unrecognised.
 */
object FileSignature {

    /**
     * Reads at most the first 32 bytes. An empty file makes read return -1, so every lookup misses
     * and the result is null. Any exception while opening or reading, such as a missing file or no
     * permission, also yields null instead of propagating.
     */
    fun detectFileType(file: File): Int? {
        return try {
            val header = ByteArray(32)
            val bytesRead = file.inputStream().use { it.read(header) }
            detectTypeFromHeader(header, bytesRead)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Checks run top to bottom and the first match wins. Every lookup is bounded by bytesRead, so
     * array bytes past the read count never take part in a match.
     */
    fun detectTypeFromHeader(h: ByteArray, bytesRead: Int): Int? {
        // JPEG: FF D8 FF
        if (unsignedByteAt(h, bytesRead, 0) == 0xFF &&
            unsignedByteAt(h, bytesRead, 1) == 0xD8 &&
            unsignedByteAt(h, bytesRead, 2) == 0xFF
        ) return 1

        // PNG: 89 50 4E 47
        if (unsignedByteAt(h, bytesRead, 0) == 0x89 &&
            matchesAt(h, bytesRead, 1, "PNG")
        ) return 1

        // GIF: GIF8
        if (matchesAt(h, bytesRead, 0, "GIF8"))
            return 1

        // WebP / WAV: RIFF....sub_type
        if (matchesAt(h, bytesRead, 0, "RIFF") && matchesAt(h, bytesRead, 8, "WEBP")) return 1
        // WAV shares the RIFF container with WebP. Only the four bytes at offset 8 separate image
        // (1) from audio (3).
        if (matchesAt(h, bytesRead, 0, "RIFF") && matchesAt(h, bytesRead, 8, "WAVE")) return 3

        // MP4 / MOV / HEIC / M4A: ftyp box at offset 4, sub-type at offset 8 (needs at least 12 bytes)
        if (matchesAt(h, bytesRead, 4, "ftyp") && bytesRead >= 12) {
            // Bytes 8..11 hold the brand, e.g. "heic", "mif1", "M4A " or "isom". The bytesRead >=
            // 12 test guarantees all four were actually read.
            val brand = String(h, 8, 4, Charsets.US_ASCII)
            return when {
                brand.startsWith("hei") ||
                brand.startsWith("mif") ||
                brand.startsWith("msf") ||
                brand == "avif" -> 1

                // Every brand not matched above, including unknown ones, is reported as video.
                brand.startsWith("M4A") -> 3

                else -> 2
            }
        }

        // MKV / WebM: 1A 45 DF A3
        if (unsignedByteAt(h, bytesRead, 0) == 0x1A &&
            unsignedByteAt(h, bytesRead, 1) == 0x45 &&
            unsignedByteAt(h, bytesRead, 2) == 0xDF &&
            unsignedByteAt(h, bytesRead, 3) == 0xA3
        ) return 2

        // Audio: ID3, OGG, FLAC, AMR
        if (matchesAt(h, bytesRead, 0, "ID3") ||
            matchesAt(h, bytesRead, 0, "OggS") ||
            matchesAt(h, bytesRead, 0, "fLaC") ||
            matchesAt(h, bytesRead, 0, "#!AMR")
        ) return 3

        // PDF: %PDF
        if (matchesAt(h, bytesRead, 0, "%PDF"))
            return 5

        // ZIP / DOCX / XLSX / PPTX / JAR / APK: PK 03 04
        if (unsignedByteAt(h, bytesRead, 0) == 0x50 &&
            unsignedByteAt(h, bytesRead, 1) == 0x4B &&
            unsignedByteAt(h, bytesRead, 2) == 0x03 &&
            unsignedByteAt(h, bytesRead, 3) == 0x04
        )
            return 6

        // RAR: Rar!
        if (matchesAt(h, bytesRead, 0, "Rar!"))
            return 6

        // 7z: 7z BC AF
        if (unsignedByteAt(h, bytesRead, 0) == 0x37 &&
            unsignedByteAt(h, bytesRead, 1) == 0x7A &&
            unsignedByteAt(h, bytesRead, 2) == 0xBC &&
            unsignedByteAt(h, bytesRead, 3) == 0xAF
        ) return 6

        return null
    }

    /**
     * Compares each character code with an unsigned byte, so expected must be ASCII. A pattern
     * reaching past bytesRead never matches, because the lookup returns -1 there.
     */
    private fun matchesAt(
        header: ByteArray,
        bytesRead: Int,
        offset: Int,
        expected: String,
    ): Boolean = expected.indices.all { i -> unsignedByteAt(header, bytesRead, offset + i) == expected[i].code }

    /**
     * Returns -1 for unread positions, a value no unsigned byte (0..255) can equal. Masking turns
     * a signed byte such as -1 into 255, so it can be compared with 0xFF.
     */
    private fun unsignedByteAt(
        header: ByteArray,
        bytesRead: Int,
        index: Int,
    ): Int = if (index < bytesRead) header[index].toInt() and 0xFF else -1
}
