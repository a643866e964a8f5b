package com.github.raltatro.tagdrop.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CacheDao {

    /**
     * An existing cacheId is replaced in full, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cache: FoundCache)

    /** Matches by cacheId; a cache not stored changes nothing. */
    @Delete
    suspend fun delete(cache: FoundCache)

    @Query("DELETE FROM found_caches WHERE collectionId = :collectionId")
    suspend fun deleteByCollectionId(collectionId: String)

    /** Null when no cache with that id is stored. */
    @Query("SELECT * FROM found_caches WHERE cacheId = :cacheId")
    suspend fun getById(cacheId: String): FoundCache?

    /** A type set here is no longer a guess. */
    @Query("UPDATE found_caches SET mimeType = :mimeType, mimeTypeIsGuessed = 0 WHERE cacheId = :cacheId")
    suspend fun updateMimeType(cacheId: String, mimeType: String)

    /** Newest find first. */
    @Query("SELECT * FROM found_caches WHERE collectionId = :collectionId ORDER BY discoveredAt DESC")
    suspend fun getByCollectionId(collectionId: String): List<FoundCache>

    /** Live form of [getByCollectionId]. */
    @Query("SELECT * FROM found_caches WHERE collectionId = :collectionId ORDER BY discoveredAt DESC")
    fun observeByCollectionId(collectionId: String): LiveData<List<FoundCache>>

    /** Live view of one cache; emits null while no row has that id. */
    @Query("SELECT * FROM found_caches WHERE cacheId = :cacheId")
    fun observeById(cacheId: String): LiveData<FoundCache?>
}
