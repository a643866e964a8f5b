/*
 * Renders the activity's content once, pulling the pixel-art flag from the cached row when an id
 * is given.
 */
package com.github.raltatro.tagdrop

import com.github.raltatro.tagdrop.data.db.AppDatabase

class LoadInitialRender(
    private val cacheId: String?,
    private val activity: ViewDataUriActivity,
    private val mimeType: String,
    private val bytes: ByteArray,
) {
    suspend fun run() {
        // A null id or a missing row makes the flag false.
        val pixelArt = cacheId?.let { id ->
            AppDatabase.get(activity).cacheDao().getById(id)?.pixelArt
        } ?: false
        activity.renderContent(ViewDataUriActivity.ContentInfo(mimeType, bytes, activity.paperContext, pixelArt))
    }
}
