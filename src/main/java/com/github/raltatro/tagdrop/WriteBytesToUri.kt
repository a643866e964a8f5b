package com.github.raltatro.tagdrop

import android.net.Uri

/**
 * Writes the provided byte array to the given URI.
 */
class WriteBytesToUri(
    private val activity: CollectionDetailActivity,
    private val uri: Uri,
    private val bytes: ByteArray
) {
    fun execute(): Boolean {
        // Any exception from opening or writing the target gives false rather than being thrown to
        // the caller.
        return runCatching {
            activity.contentResolver.openOutputStream(uri)?.use { it.write(bytes) }
        }.isSuccess
    }
}
