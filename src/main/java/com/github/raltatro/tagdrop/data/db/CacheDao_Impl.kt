/*
 * Runs CacheDao's operations on the found_caches table through SQLite statements prepared on a
 * Room connection. Writes go through two adapters built once in init: one binds all 30 FoundCache
 * fields into an INSERT OR REPLACE, and the other binds only cacheId into a DELETE. The suspending
 * methods run their statements through performSuspending, with writes in a transaction and reads
 * read-only. The two observe methods hand the same queries to the invalidation tracker as
 * LiveData. Every SELECT returns whole rows, and readFoundCache turns the current row back into a
 * FoundCache, so the column names used there and in the INSERT must match the table.
 */
package com.github.raltatro.tagdrop.data.db

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class CacheDao_Impl(
  __db: RoomDatabase,
) : CacheDao {
  /**
   * The database whose connections every method borrows; it is set once from the constructor
   * argument in init.
   */
  private val __db: RoomDatabase

  /**
   * Built once and reused for every insert: createQuery supplies the SQL and bind fills in one
   * entity's values.
   */
  private val __insertAdapterOfFoundCache: EntityInsertAdapter<FoundCache>

  /**
   * Used only by delete, and it matches the stored row by cacheId alone, so the other fields of
   * the passed FoundCache are ignored.
   */
  private val __deleteAdapterOfFoundCache: EntityDeleteOrUpdateAdapter<FoundCache>
  init {
    this.__db = __db
    this.__insertAdapterOfFoundCache = object : EntityInsertAdapter<FoundCache>() {
      // Lists all 30 columns with 30 placeholders. REPLACE rewrites every column, so a field the
      // caller did not fill in overwrites what was stored. For example, inserting a copy whose
      // mimeTypeIsGuessed is true undoes an earlier updateMimeType.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `found_caches` (`cacheId`,`discoveredAt`,`hint`,`filename`,`mimeType`,`contentBytes`,`collectionId`,`collectionLabel`,`collectionTag`,`lat`,`lng`,`locationRadiusM`,`locationLabel`,`icon`,`createdByMe`,`pendingOverrideBlob`,`pendingOverrideDeclared`,`pendingCompression`,`wasEncrypted`,`kdfAlg`,`kdfSalt`,`inReplyTo`,`title`,`description`,`createdAt`,`pixelArt`,`mimeTypeIsGuessed`,`signatureStatus`,`signerIdHex`,`signerLabel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind indexes are 1-based and follow the column list of the INSERT. Booleans are stored
      // as 1 or 0.
      protected override fun bind(statement: SQLiteStatement, entity: FoundCache) {
        // cacheId and mimeType are bound without a null check because FoundCache declares them
        // non-null; every nullable field gets bindNull instead of a value.
        statement.bindText(1, entity.cacheId)
        statement.bindLong(2, entity.discoveredAt)
        val _tmpHint: String? = entity.hint
        if (_tmpHint == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpHint)
        }
        val _tmpFilename: String? = entity.filename
        if (_tmpFilename == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpFilename)
        }
        statement.bindText(5, entity.mimeType)
        // Byte arrays are bound as BLOBs, here and for pendingOverrideBlob and kdfSalt.
        val _tmpContentBytes: ByteArray? = entity.contentBytes
        if (_tmpContentBytes == null) {
          statement.bindNull(6)
        } else {
          statement.bindBlob(6, _tmpContentBytes)
        }
        val _tmpCollectionId: String? = entity.collectionId
        if (_tmpCollectionId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCollectionId)
        }
        val _tmpCollectionLabel: String? = entity.collectionLabel
        if (_tmpCollectionLabel == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCollectionLabel)
        }
        val _tmpCollectionTag: String? = entity.collectionTag
        if (_tmpCollectionTag == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCollectionTag)
        }
        // A null coordinate stays NULL rather than becoming 0.0, so readFoundCache can tell an
        // absent value from a zero one.
        val _tmpLat: Double? = entity.lat
        if (_tmpLat == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpLat)
        }
        val _tmpLng: Double? = entity.lng
        if (_tmpLng == null) {
          statement.bindNull(11)
        } else {
          statement.bindDouble(11, _tmpLng)
        }
        val _tmpLocationRadiusM: Double? = entity.locationRadiusM
        if (_tmpLocationRadiusM == null) {
          statement.bindNull(12)
        } else {
          statement.bindDouble(12, _tmpLocationRadiusM)
        }
        val _tmpLocationLabel: String? = entity.locationLabel
        if (_tmpLocationLabel == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpLocationLabel)
        }
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpIcon)
        }
        statement.bindLong(15, if (entity.createdByMe) 1L else 0L)
        val _tmpPendingOverrideBlob: ByteArray? = entity.pendingOverrideBlob
        if (_tmpPendingOverrideBlob == null) {
          statement.bindNull(16)
        } else {
          statement.bindBlob(16, _tmpPendingOverrideBlob)
        }
        statement.bindLong(17, if (entity.pendingOverrideDeclared) 1L else 0L)
        statement.bindLong(18, if (entity.pendingCompression) 1L else 0L)
        statement.bindLong(19, if (entity.wasEncrypted) 1L else 0L)
        // The Int fields kdfAlg and signatureStatus are widened to Long. readFoundCache narrows
        // them back with toInt, which gives the same Int for any value stored here.
        statement.bindLong(20, entity.kdfAlg.toLong())
        val _tmpKdfSalt: ByteArray? = entity.kdfSalt
        if (_tmpKdfSalt == null) {
          statement.bindNull(21)
        } else {
          statement.bindBlob(21, _tmpKdfSalt)
        }
        val _tmpInReplyTo: String? = entity.inReplyTo
        if (_tmpInReplyTo == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpInReplyTo)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpTitle)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpDescription)
        }
        // createdAt is a nullable Long, unlike discoveredAt, so it has its own NULL branch.
        val _tmpCreatedAt: Long? = entity.createdAt
        if (_tmpCreatedAt == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpCreatedAt)
        }
        statement.bindLong(26, if (entity.pixelArt) 1L else 0L)
        statement.bindLong(27, if (entity.mimeTypeIsGuessed) 1L else 0L)
        statement.bindLong(28, entity.signatureStatus.toLong())
        val _tmpSignerIdHex: String? = entity.signerIdHex
        if (_tmpSignerIdHex == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpSignerIdHex)
        }
        val _tmpSignerLabel: String? = entity.signerLabel
        if (_tmpSignerLabel == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpSignerLabel)
        }
      }
    }
    this.__deleteAdapterOfFoundCache = object : EntityDeleteOrUpdateAdapter<FoundCache>() {
      // A cacheId that matches no row deletes nothing and raises no error.
      protected override fun createQuery(): String = "DELETE FROM `found_caches` WHERE `cacheId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: FoundCache) {
        // Uses the same 1-based binding as the insert adapter, but binds only the key column.
        statement.bindText(1, entity.cacheId)
      }
    }
  }

  /**
   * performSuspending with isReadOnly false and inTransaction true runs the insert on a writable
   * connection inside a transaction.
   */
  public override suspend fun insert(cache: FoundCache): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfFoundCache.insert(_connection, cache)
  }

  /**
   * The row count that handle reports is discarded, so callers cannot tell whether a row was
   * removed.
   */
  public override suspend fun delete(cache: FoundCache): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfFoundCache.handle(_connection, cache)
  }

  /**
   * Rows whose collectionId is NULL never match, because SQL equality with NULL is not true, so
   * such rows survive any call here.
   */
  public override suspend fun deleteByCollectionId(collectionId: String) {
    val _sql: String = "DELETE FROM found_caches WHERE collectionId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, collectionId)
        // One step runs the DELETE to completion; removing zero rows is not an error.
        _stmt.step()
      } finally {
        // The finally closes the statement even when binding or stepping throws, so no prepared
        // statement is left open on the connection. Each method here does the same.
        _stmt.close()
      }
    }
  }

  public override suspend fun getById(cacheId: String): FoundCache? {
    val _sql: String = "SELECT * FROM found_caches WHERE cacheId = ?"
    // Runs read-only and outside a transaction, as the other getters do.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, cacheId)
        // Only the first row is read; if step finds none, the result is null.
        if (_stmt.step()) readFoundCache(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateMimeType(cacheId: String, mimeType: String) {
    // Placeholder 1 is the new mimeType and placeholder 2 is the cacheId, in the order they appear
    // in the SQL.
    val _sql: String = "UPDATE found_caches SET mimeType = ?, mimeTypeIsGuessed = 0 WHERE cacheId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, mimeType)
        _stmt.bindText(2, cacheId)
        // An unknown cacheId updates no rows, and the call still returns normally.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByCollectionId(collectionId: String): List<FoundCache> {
    // Rows whose collectionId is NULL are never returned, and rows with equal discoveredAt come
    // back in an order SQLite does not fix.
    val _sql: String = "SELECT * FROM found_caches WHERE collectionId = ? ORDER BY discoveredAt DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, collectionId)
        // An unknown collectionId yields an empty list, not null.
        val _result: MutableList<FoundCache> = mutableListOf()
        // step returns true once per row and false after the last, so the loop reads every
        // matching row in ORDER BY order.
        while (_stmt.step()) {
          _result.add(readFoundCache(_stmt))
        }
        // The list is the block's value, which performSuspending returns to the caller after the
        // finally has closed the statement.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Re-runs the query whenever found_caches changes, not only when this collection's rows do.
   */
  public override fun observeByCollectionId(collectionId: String): LiveData<List<FoundCache>> {
    val _sql: String = "SELECT * FROM found_caches WHERE collectionId = ? ORDER BY discoveredAt DESC"
    // Watches found_caches with inTransaction false. The block runs again on each change to that
    // table, and its result becomes the LiveData's value.
    return __db.invalidationTracker.createLiveData(arrayOf("found_caches"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, collectionId)
        val _result: MutableList<FoundCache> = mutableListOf()
        while (_stmt.step()) {
          _result.add(readFoundCache(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like getById but live; emits null while no row has this cacheId.
   */
  public override fun observeById(cacheId: String): LiveData<FoundCache?> {
    val _sql: String = "SELECT * FROM found_caches WHERE cacheId = ?"
    // Uses the same tracker setup as observeByCollectionId, while the block body mirrors getById.
    return __db.invalidationTracker.createLiveData(arrayOf("found_caches"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, cacheId)
        if (_stmt.step()) readFoundCache(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads the row the statement is on. Every query here selects *, so columns are looked up by
   * name.
   */
  private fun readFoundCache(_stmt: SQLiteStatement): FoundCache {
    // Indexes come from the column names of the current result, so the table's column order does
    // not matter, and a missing column throws instead of reading the wrong field.
    val _columnIndexOfCacheId: Int = getColumnIndexOrThrow(_stmt, "cacheId")
    val _columnIndexOfDiscoveredAt: Int = getColumnIndexOrThrow(_stmt, "discoveredAt")
    val _columnIndexOfHint: Int = getColumnIndexOrThrow(_stmt, "hint")
    val _columnIndexOfFilename: Int = getColumnIndexOrThrow(_stmt, "filename")
    val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
    val _columnIndexOfContentBytes: Int = getColumnIndexOrThrow(_stmt, "contentBytes")
    val _columnIndexOfCollectionId: Int = getColumnIndexOrThrow(_stmt, "collectionId")
    val _columnIndexOfCollectionLabel: Int = getColumnIndexOrThrow(_stmt, "collectionLabel")
    val _columnIndexOfCollectionTag: Int = getColumnIndexOrThrow(_stmt, "collectionTag")
    val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
    val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
    val _columnIndexOfLocationRadiusM: Int = getColumnIndexOrThrow(_stmt, "locationRadiusM")
    val _columnIndexOfLocationLabel: Int = getColumnIndexOrThrow(_stmt, "locationLabel")
    val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
    val _columnIndexOfCreatedByMe: Int = getColumnIndexOrThrow(_stmt, "createdByMe")
    val _columnIndexOfPendingOverrideBlob: Int = getColumnIndexOrThrow(_stmt, "pendingOverrideBlob")
    val _columnIndexOfPendingOverrideDeclared: Int = getColumnIndexOrThrow(_stmt, "pendingOverrideDeclared")
    val _columnIndexOfPendingCompression: Int = getColumnIndexOrThrow(_stmt, "pendingCompression")
    val _columnIndexOfWasEncrypted: Int = getColumnIndexOrThrow(_stmt, "wasEncrypted")
    val _columnIndexOfKdfAlg: Int = getColumnIndexOrThrow(_stmt, "kdfAlg")
    val _columnIndexOfKdfSalt: Int = getColumnIndexOrThrow(_stmt, "kdfSalt")
    val _columnIndexOfInReplyTo: Int = getColumnIndexOrThrow(_stmt, "inReplyTo")
    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
    val _columnIndexOfPixelArt: Int = getColumnIndexOrThrow(_stmt, "pixelArt")
    val _columnIndexOfMimeTypeIsGuessed: Int = getColumnIndexOrThrow(_stmt, "mimeTypeIsGuessed")
    val _columnIndexOfSignatureStatus: Int = getColumnIndexOrThrow(_stmt, "signatureStatus")
    val _columnIndexOfSignerIdHex: Int = getColumnIndexOrThrow(_stmt, "signerIdHex")
    val _columnIndexOfSignerLabel: Int = getColumnIndexOrThrow(_stmt, "signerLabel")
    // cacheId, discoveredAt and mimeType are read without an isNull check because FoundCache
    // declares them non-null.
    val _tmpCacheId: String = _stmt.getText(_columnIndexOfCacheId)
    val _tmpDiscoveredAt: Long = _stmt.getLong(_columnIndexOfDiscoveredAt)
    // Each nullable column is checked with isNull first, so a NULL becomes null rather than an
    // empty string or zero.
    val _tmpHint: String? = if (_stmt.isNull(_columnIndexOfHint)) null else _stmt.getText(_columnIndexOfHint)
    val _tmpFilename: String? = if (_stmt.isNull(_columnIndexOfFilename)) null else _stmt.getText(_columnIndexOfFilename)
    val _tmpMimeType: String = _stmt.getText(_columnIndexOfMimeType)
    val _tmpContentBytes: ByteArray? = if (_stmt.isNull(_columnIndexOfContentBytes)) null else _stmt.getBlob(_columnIndexOfContentBytes)
    val _tmpCollectionId: String? = if (_stmt.isNull(_columnIndexOfCollectionId)) null else _stmt.getText(_columnIndexOfCollectionId)
    val _tmpCollectionLabel: String? = if (_stmt.isNull(_columnIndexOfCollectionLabel)) null else _stmt.getText(_columnIndexOfCollectionLabel)
    val _tmpCollectionTag: String? = if (_stmt.isNull(_columnIndexOfCollectionTag)) null else _stmt.getText(_columnIndexOfCollectionTag)
    val _tmpLat: Double? = if (_stmt.isNull(_columnIndexOfLat)) null else _stmt.getDouble(_columnIndexOfLat)
    val _tmpLng: Double? = if (_stmt.isNull(_columnIndexOfLng)) null else _stmt.getDouble(_columnIndexOfLng)
    val _tmpLocationRadiusM: Double? = if (_stmt.isNull(_columnIndexOfLocationRadiusM)) null else _stmt.getDouble(_columnIndexOfLocationRadiusM)
    val _tmpLocationLabel: String? = if (_stmt.isNull(_columnIndexOfLocationLabel)) null else _stmt.getText(_columnIndexOfLocationLabel)
    val _tmpIcon: String? = if (_stmt.isNull(_columnIndexOfIcon)) null else _stmt.getText(_columnIndexOfIcon)
    // Any non-zero integer reads as true, so 1 and 2 both give true and only 0 gives false.
    val _tmpCreatedByMe: Boolean = _stmt.getLong(_columnIndexOfCreatedByMe) != 0L
    val _tmpPendingOverrideBlob: ByteArray? = if (_stmt.isNull(_columnIndexOfPendingOverrideBlob)) null else _stmt.getBlob(_columnIndexOfPendingOverrideBlob)
    val _tmpPendingOverrideDeclared: Boolean = _stmt.getLong(_columnIndexOfPendingOverrideDeclared) != 0L
    val _tmpPendingCompression: Boolean = _stmt.getLong(_columnIndexOfPendingCompression) != 0L
    val _tmpWasEncrypted: Boolean = _stmt.getLong(_columnIndexOfWasEncrypted) != 0L
    // Narrowed back from the Long that bind stored.
    val _tmpKdfAlg: Int = _stmt.getLong(_columnIndexOfKdfAlg).toInt()
    val _tmpKdfSalt: ByteArray? = if (_stmt.isNull(_columnIndexOfKdfSalt)) null else _stmt.getBlob(_columnIndexOfKdfSalt)
    val _tmpInReplyTo: String? = if (_stmt.isNull(_columnIndexOfInReplyTo)) null else _stmt.getText(_columnIndexOfInReplyTo)
    val _tmpTitle: String? = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
    val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
    val _tmpCreatedAt: Long? = if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getLong(_columnIndexOfCreatedAt)
    val _tmpPixelArt: Boolean = _stmt.getLong(_columnIndexOfPixelArt) != 0L
    val _tmpMimeTypeIsGuessed: Boolean = _stmt.getLong(_columnIndexOfMimeTypeIsGuessed) != 0L
    val _tmpSignatureStatus: Int = _stmt.getLong(_columnIndexOfSignatureStatus).toInt()
    val _tmpSignerIdHex: String? = if (_stmt.isNull(_columnIndexOfSignerIdHex)) null else _stmt.getText(_columnIndexOfSignerIdHex)
    val _tmpSignerLabel: String? = if (_stmt.isNull(_columnIndexOfSignerLabel)) null else _stmt.getText(_columnIndexOfSignerLabel)
    // Arguments are passed by position, so their order must match FoundCache's constructor
    // parameters.
    return FoundCache(_tmpCacheId,_tmpDiscoveredAt,_tmpHint,_tmpFilename,_tmpMimeType,_tmpContentBytes,_tmpCollectionId,_tmpCollectionLabel,_tmpCollectionTag,_tmpLat,_tmpLng,_tmpLocationRadiusM,_tmpLocationLabel,_tmpIcon,_tmpCreatedByMe,_tmpPendingOverrideBlob,_tmpPendingOverrideDeclared,_tmpPendingCompression,_tmpWasEncrypted,_tmpKdfAlg,_tmpKdfSalt,_tmpInReplyTo,_tmpTitle,_tmpDescription,_tmpCreatedAt,_tmpPixelArt,_tmpMimeTypeIsGuessed,_tmpSignatureStatus,_tmpSignerIdHex,_tmpSignerLabel)
  }

  public companion object {
    /**
     * No type converters are needed, since every FoundCache field maps straight to TEXT, INTEGER,
     * REAL or BLOB.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
