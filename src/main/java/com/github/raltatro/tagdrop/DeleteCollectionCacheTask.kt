package com.github.raltatro.tagdrop

import com.github.raltatro.tagdrop.data.db.AppDatabase

/**
 * Deletes every cache entry for a collection id.
 */
class DeleteCollectionCacheTask(
    private val activity: CollectionDetailActivity,
    private val collectionId: String
) {
    suspend fun execute() {
        val dao = AppDatabase.get(activity).cacheDao()
        // Removes all entries for the collection id in one DAO call rather than one per cache.
        dao.deleteByCollectionId(collectionId)
    }
}
