/*
 * Room access to the retained_keys table through one-shot suspend calls that insert, list, remove
 * one, or clear all keys.
 */
package com.github.raltatro.tagdrop.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface KeyDao {

    /**
     * An insert whose keyHex is already stored replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(key: RetainedKey)

    @Query("SELECT * FROM retained_keys ORDER BY discoveredAt DESC")
    suspend fun getAll(): List<RetainedKey>

    @Delete
    suspend fun delete(key: RetainedKey)

    /** Drops every retained key in one statement. */
    @Query("DELETE FROM retained_keys")
    suspend fun deleteAll()
}
