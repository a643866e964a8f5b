package com.github.raltatro.tagdrop.data.db

import androidx.room.Dao

/** Access to drop_sources; no member is needed yet. */
@Dao
interface DropSourceDao
