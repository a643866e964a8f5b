package com.github.raltatro.tagdrop.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PaperDao {

    /**
     * An existing primary key is replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(paper: ScannedPaper)

    /**
     * Re-emits whenever scanned_papers changes, newest scan first.
     */
    @Query("SELECT * FROM scanned_papers ORDER BY scannedAt DESC")
    fun getAll(): LiveData<List<ScannedPaper>>

    /** One-shot, unlike [getAll]: returns the set at a moment, not as a live stream. */
    @Query("SELECT * FROM scanned_papers")
    suspend fun getAllPapers(): List<ScannedPaper>

    @Query("SELECT * FROM scanned_papers WHERE rootHash = :rootHash")
    suspend fun getByRootHash(rootHash: String): ScannedPaper?

    /** Live view of a single paper's row. */
    @Query("SELECT * FROM scanned_papers WHERE rootHash = :rootHash")
    fun observeByRootHash(rootHash: String): LiveData<ScannedPaper?>

    /**
     * Matches by primary key; a paper not stored changes nothing.
     */
    @Delete
    suspend fun delete(paper: ScannedPaper)
}
