/*
 * Copies zipUri's content into uri through the content resolver, returning true unless an
 * exception is thrown.
 */
package com.github.raltatro.tagdrop

import android.net.Uri

/**
 * Copies the content at zipUri to the given URI.
 */
class WriteZipToUri(
    private val activity: CollectionDetailActivity,
    private val zipUri: Uri,
    private val uri: Uri
) {
    fun execute(): Boolean {
        return runCatching {
            // If either stream opens as null, no bytes are copied but the result is still true.
            activity.contentResolver.openInputStream(zipUri)?.use { input ->
                activity.contentResolver.openOutputStream(uri)?.use { output ->
                    input.copyTo(output)
                }
            }
        }.isSuccess
    }
}
