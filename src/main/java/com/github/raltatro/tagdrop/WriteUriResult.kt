/*
 * Writes the bytes to a URI through the activity's content resolver and closes the stream,
 * returning false if anything throws.
 */
package com.github.raltatro.tagdrop

import android.net.Uri

class WriteUriResult(
    private val activity: ViewDataUriActivity,
    private val uri: Uri,
    private val bytes: ByteArray,
) {
    fun run(): Boolean {
        return try {
            activity.contentResolver.openOutputStream(uri)?.use { it.write(bytes) }
            true
        } catch (e: Throwable) {
            false
        }
    }
}
