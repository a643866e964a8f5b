package com.github.raltatro.tagdrop.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A retained key, kept so the user can retry a locked or signed paper against it later.
 * It holds a key only, not recovered content.
 */
@Entity(tableName = "retained_keys")
data class RetainedKey(
    @PrimaryKey val keyHex: String,
    val discoveredAt: Long,
    val hint: String?,
)
