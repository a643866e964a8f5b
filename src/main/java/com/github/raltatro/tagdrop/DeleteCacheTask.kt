package com.github.raltatro.tagdrop

import com.github.raltatro.tagdrop.data.db.AppDatabase
import com.github.raltatro.tagdrop.data.db.FoundCache

/**
 * Deletes a cache entry from the local database.
 */
class DeleteCacheTask(
    private val activity: CollectionDetailActivity,
    private val cache: FoundCache
) {
    /**
     * Must run in a coroutine; the activity only supplies the Context used to open the database.
     */
    suspend fun execute() {
        val dao = AppDatabase.get(activity).cacheDao()
        dao.delete(cache)
    }
}
