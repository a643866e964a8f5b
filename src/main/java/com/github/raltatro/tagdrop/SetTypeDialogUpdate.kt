/*
 * Saves a new MIME type for a cached entry and reloads the row so the activity's exported copy
 * matches the database. It then refreshes the menu, preview panel and type banner.
 */
package com.github.raltatro.tagdrop

import com.github.raltatro.tagdrop.data.db.AppDatabase
import com.github.raltatro.tagdrop.data.db.FoundCache

class SetTypeDialogUpdate(
    private val activity: ViewDataUriActivity,
    private val cache: FoundCache,
    private val newMime: String,
) {
    suspend fun run() {
        val dao = AppDatabase.get(activity).cacheDao()
        dao.updateMimeType(cache.cacheId, newMime)
        activity.exportCache = dao.getById(cache.cacheId)
        activity.invalidateOptionsMenu()
        activity.refreshPreviewPanel()
        activity.refreshGuessedTypeBanner()

        // Update the preview if still on rendered view
        val current = activity.currentContent ?: return
        // The stored content keeps its bytes, context and pixel-art flag. Only the type changes,
        // and this happens even outside the rendered view.
        activity.currentContent = current.copy(mimeType = newMime)
        if (activity.viewMode == ViewDataUriActivity.ViewMode.RENDERED) {
            // Bytes come from the reloaded row; if no row was found, nothing is redrawn.
            val bytes = activity.exportCache?.contentBytes ?: return
            if (activity.isWebViewRenderable(newMime)) {
                activity.showWebView()
                activity.renderContent(ViewDataUriActivity.ContentInfo(newMime, bytes, current.context, current.pixelArt))
            } else {
                activity.showPreviewUnavailable(newMime, bytes.size)
            }
        }
    }
}
