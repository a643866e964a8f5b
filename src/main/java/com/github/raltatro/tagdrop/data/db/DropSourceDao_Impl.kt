/*
 * Holds the database for DropSourceDao, which declares no queries, so this class runs nothing and
 * only satisfies the interface.
 */
package com.github.raltatro.tagdrop.data.db

import androidx.room.RoomDatabase
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class DropSourceDao_Impl(
  __db: RoomDatabase,
) : DropSourceDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
