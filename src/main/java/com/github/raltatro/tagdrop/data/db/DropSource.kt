package com.github.raltatro.tagdrop.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A source that drops are fetched from. Nothing in the app reads or writes these rows yet.
 */
@Entity(tableName = "drop_sources")
data class DropSource(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val url: String,
    val enabled: Boolean,
    val addedAt: Long,
    val lastFetchedAt: Long?,
    val entryCount: Int,
    val lastFetchFailed: Boolean,
)
