package com.github.raltatro.tagdrop.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.github.raltatro.tagdrop.data.db.FoundCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Decodes cache thumbnails off the main thread. */
object ThumbnailLoader {
    /** The bitmap of [cache]'s content, or null when it has none or it does not decode. */
    suspend fun decode(cache: FoundCache): Bitmap? = withContext(Dispatchers.IO) {
        val bytes = cache.contentBytes ?: return@withContext null
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
