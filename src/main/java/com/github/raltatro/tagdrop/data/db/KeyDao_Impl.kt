/*
 * Runs KeyDao's operations on the retained_keys table, whose rows hold a keyHex, a discoveredAt
 * time and an optional hint. An insert adapter and a delete adapter are built once in init and
 * reused. insert and delete hand one RetainedKey to those adapters, getAll reads every row into a
 * list, and deleteAll clears the table. Writes run in a transaction on a writable connection and
 * the read runs read-only, all through performSuspending.
 */
package com.github.raltatro.tagdrop.data.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class KeyDao_Impl(
  __db: RoomDatabase,
) : KeyDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfRetainedKey: EntityInsertAdapter<RetainedKey>

  private val __deleteAdapterOfRetainedKey: EntityDeleteOrUpdateAdapter<RetainedKey>
  init {
    this.__db = __db
    this.__insertAdapterOfRetainedKey = object : EntityInsertAdapter<RetainedKey>() {
      // OR REPLACE removes any stored row that clashes with the new one on a unique key before
      // inserting. Adding the same row again therefore overwrites the stored one instead of
      // failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `retained_keys` (`keyHex`,`discoveredAt`,`hint`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RetainedKey) {
        statement.bindText(1, entity.keyHex)
        statement.bindLong(2, entity.discoveredAt)
        val _tmpHint: String? = entity.hint
        if (_tmpHint == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpHint)
        }
      }
    }
    this.__deleteAdapterOfRetainedKey = object : EntityDeleteOrUpdateAdapter<RetainedKey>() {
      // Matches on keyHex only; the discoveredAt and hint of the passed key play no part.
      protected override fun createQuery(): String = "DELETE FROM `retained_keys` WHERE `keyHex` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RetainedKey) {
        statement.bindText(1, entity.keyHex)
      }
    }
  }

  public override suspend fun insert(key: RetainedKey): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfRetainedKey.insert(_connection, key)
  }

  public override suspend fun delete(key: RetainedKey): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfRetainedKey.handle(_connection, key)
  }

  public override suspend fun getAll(): List<RetainedKey> {
    val _sql: String = "SELECT * FROM retained_keys ORDER BY discoveredAt DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up once, before the loop, since every row comes from this one
        // statement.
        val _columnIndexOfKeyHex: Int = getColumnIndexOrThrow(_stmt, "keyHex")
        val _columnIndexOfDiscoveredAt: Int = getColumnIndexOrThrow(_stmt, "discoveredAt")
        val _columnIndexOfHint: Int = getColumnIndexOrThrow(_stmt, "hint")
        val _result: MutableList<RetainedKey> = mutableListOf()
        while (_stmt.step()) {
          val _tmpKeyHex: String = _stmt.getText(_columnIndexOfKeyHex)
          val _tmpDiscoveredAt: Long = _stmt.getLong(_columnIndexOfDiscoveredAt)
          val _tmpHint: String?
          if (_stmt.isNull(_columnIndexOfHint)) {
            _tmpHint = null
          } else {
            _tmpHint = _stmt.getText(_columnIndexOfHint)
          }
          // An empty table gives an empty list, and rows come back with the newest discoveredAt
          // first.
          _result.add(RetainedKey(_tmpKeyHex, _tmpDiscoveredAt, _tmpHint))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll() {
    // With no WHERE clause, this removes every retained key in one step.
    val _sql: String = "DELETE FROM retained_keys"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
