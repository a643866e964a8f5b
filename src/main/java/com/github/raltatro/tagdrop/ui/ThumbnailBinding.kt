/*
 * Fills an ImageView with a cache's decoded thumbnail, or shows a text icon when there is no cache
 * or decoding returns null. Decoding runs in the given coroutine scope. The view's tag records the
 * latest request, so a recycled view ignores results from older requests.
 */
package com.github.raltatro.tagdrop.ui

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.github.raltatro.tagdrop.data.db.FoundCache
import com.github.raltatro.tagdrop.util.ThumbnailLoader
import com.github.raltatro.tagdrop.util.looksLikePixelArt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ImageView.bindThumbnailOrIcon(
    textIcon: TextView,
    thumbnailCache: FoundCache?,
    icon: String?,
    fallbackIcon: String,
    scope: CoroutineScope,
) {
    fun showIcon() {
        visibility = View.GONE
        // Drops any previous bitmap, so the hidden view keeps no stale image.
        setImageDrawable(null)
        textIcon.text = icon ?: fallbackIcon
        textIcon.isVisible = true
    }
    if (thumbnailCache == null) {
        // Clearing the tag makes any decode still running for this view discard its result.
        tag = null
        showIcon()
        return
    }

    textIcon.isVisible = false
    visibility = View.VISIBLE
    setImageDrawable(null)
    val cacheId = thumbnailCache.cacheId
    // The tag marks the latest request so a recycled view ignores stale results.
    tag = cacheId
    scope.launch {
        val bitmap = ThumbnailLoader.decode(thumbnailCache)
        if (tag != cacheId) return@launch
        if (bitmap == null) {
            showIcon()
            return@launch
        }
        // Pixel art is drawn with filtering off so scaling keeps hard edges. Either the cache flag
        // or the size check turns filtering off.
        val pixelArt = thumbnailCache.pixelArt || looksLikePixelArt(bitmap.width, bitmap.height)
        setImageDrawable(BitmapDrawable(resources, bitmap).apply { isFilterBitmap = !pixelArt })
    }
}
