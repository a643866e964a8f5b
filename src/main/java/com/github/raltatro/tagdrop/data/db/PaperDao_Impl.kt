/*
 * Stores and loads ScannedPaper records in the scanned_papers SQLite table for the PaperDao
 * interface, running every statement on connections from the supplied RoomDatabase. Writes go
 * through two adapters built once in init: one binds all 22 entity fields into an INSERT OR
 * REPLACE, and the other binds only rootHash into a DELETE. Reads come in two kinds. getAll and
 * observeByRootHash return LiveData that reruns its query whenever the invalidation tracker
 * reports a change to scanned_papers, so committed inserts and deletes made here reach observers.
 * getAllPapers and getByRootHash are one-shot suspend reads. Every reader prepares a statement,
 * finds column indices by name, converts each row field by field into a ScannedPaper and closes
 * the statement in a finally block.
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

/**
 * The suppressions cover unchecked casts and deprecated or removed API uses that the Room adapter
 * and utility calls below produce, so the build stays free of warnings from this class.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class PaperDao_Impl(
  __db: RoomDatabase,
) : PaperDao {
  /**
   * The single database handle shared by every method: the writes and one-shot reads get
   * connections from it through performSuspending, and the LiveData readers register with its
   * invalidationTracker.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for every insert call, so the SQL text and binding logic are
   * defined in exactly one place.
   */
  private val __insertAdapterOfScannedPaper: EntityInsertAdapter<ScannedPaper>

  /**
   * Reused by delete; it binds only the key column, so the rest of the entity passed to delete
   * plays no part in which row is removed.
   */
  private val __deleteAdapterOfScannedPaper: EntityDeleteOrUpdateAdapter<ScannedPaper>
  /**
   * The constructor parameter shares the property's name, so the assignment must use this.__db to
   * reach the field instead of the parameter.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfScannedPaper = object : EntityInsertAdapter<ScannedPaper>() {
      // INSERT OR REPLACE makes insert behave as an upsert. If the new row conflicts with an
      // existing one on a unique or primary key constraint, SQLite removes the old row first. The
      // 22 placeholders are numbered 1 to 22 in the same order as the column list, which bind must
      // follow.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `scanned_papers` (`rootHash`,`scannedAt`,`label`,`set`,`slug`,`title`,`cborBytes`,`collectionId`,`collectionLabel`,`collectionTag`,`lat`,`lng`,`locationRadiusM`,`locationLabel`,`icon`,`createdByMe`,`inReplyTo`,`domain`,`createdAt`,`signatureStatus`,`signerIdHex`,`signerLabel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each index passed to a bind call is the 1-based position of its column in createQuery. For
      // example, 7 is cborBytes and 20 is signatureStatus. Reordering the columns in the SQL
      // without renumbering here would write values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: ScannedPaper) {
        // rootHash and scannedAt are non-nullable in the entity, so they are bound directly with
        // no null branch.
        statement.bindText(1, entity.rootHash)
        statement.bindLong(2, entity.scannedAt)
        // Each nullable text field takes one of two paths. A Kotlin null becomes SQL NULL through
        // bindNull. Any other value is bound as text. The readers' isNull checks then turn that
        // NULL back into null.
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpLabel)
        }
        val _tmpSet: String? = entity.set
        if (_tmpSet == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSet)
        }
        val _tmpSlug: String? = entity.slug
        if (_tmpSlug == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSlug)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpTitle)
        }
        // cborBytes is a non-null ByteArray stored as a BLOB. Its bytes are bound as they are,
        // with no encoding or decoding in this class.
        statement.bindBlob(7, entity.cborBytes)
        val _tmpCollectionId: String? = entity.collectionId
        if (_tmpCollectionId == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCollectionId)
        }
        val _tmpCollectionLabel: String? = entity.collectionLabel
        if (_tmpCollectionLabel == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCollectionLabel)
        }
        val _tmpCollectionTag: String? = entity.collectionTag
        if (_tmpCollectionTag == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpCollectionTag)
        }
        // Binding NULL for a missing coordinate keeps "no location" distinct from a real 0.0
        // latitude, because the readers check isNull before calling getDouble.
        val _tmpLat: Double? = entity.lat
        if (_tmpLat == null) {
          statement.bindNull(11)
        } else {
          statement.bindDouble(11, _tmpLat)
        }
        val _tmpLng: Double? = entity.lng
        if (_tmpLng == null) {
          statement.bindNull(12)
        } else {
          statement.bindDouble(12, _tmpLng)
        }
        // locationRadiusM follows the same nullable-double pattern as lat and lng, so a missing
        // radius comes back as null, not 0.0.
        val _tmpLocationRadiusM: Double? = entity.locationRadiusM
        if (_tmpLocationRadiusM == null) {
          statement.bindNull(13)
        } else {
          statement.bindDouble(13, _tmpLocationRadiusM)
        }
        val _tmpLocationLabel: String? = entity.locationLabel
        if (_tmpLocationLabel == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpLocationLabel)
        }
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpIcon)
        }
        // SQLite has no boolean type, so createdByMe is stored as an integer: true becomes 1 and
        // false becomes 0. The readers treat any non-zero value as true.
        val _tmp: Int = if (entity.createdByMe) 1 else 0
        statement.bindLong(16, _tmp.toLong())
        val _tmpInReplyTo: String? = entity.inReplyTo
        if (_tmpInReplyTo == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpInReplyTo)
        }
        val _tmpDomain: String? = entity.domain
        if (_tmpDomain == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpDomain)
        }
        // createdAt is a nullable Long, unlike the non-null scannedAt, so only this timestamp can
        // be absent in a stored row.
        val _tmpCreatedAt: Long? = entity.createdAt
        if (_tmpCreatedAt == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpCreatedAt)
        }
        // signatureStatus is a non-null Int widened to Long for bindLong. The readers narrow it
        // back with toInt, so any value written here returns unchanged.
        statement.bindLong(20, entity.signatureStatus.toLong())
        val _tmpSignerIdHex: String? = entity.signerIdHex
        if (_tmpSignerIdHex == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpSignerIdHex)
        }
        val _tmpSignerLabel: String? = entity.signerLabel
        if (_tmpSignerLabel == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpSignerLabel)
        }
      }
    }
    // The delete adapter matches only on rootHash. If no row has that hash, the statement changes
    // nothing and no error is raised.
    this.__deleteAdapterOfScannedPaper = object : EntityDeleteOrUpdateAdapter<ScannedPaper>() {
      protected override fun createQuery(): String = "DELETE FROM `scanned_papers` WHERE `rootHash` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ScannedPaper) {
        // Only the key is bound, so an entity whose other fields differ from the stored row still
        // deletes that row.
        statement.bindText(1, entity.rootHash)
      }
    }
  }

  /**
   * performSuspending is called with isReadOnly false and inTransaction true, so the insert runs
   * in a write transaction. When it commits, the invalidation tracker can mark scanned_papers
   * changed and the LiveData readers rerun.
   */
  public override suspend fun insert(paper: ScannedPaper): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfScannedPaper.insert(_connection, paper)
  }

  /**
   * Like insert, this runs as a write transaction, so a committed delete also triggers the
   * LiveData readers of scanned_papers.
   */
  public override suspend fun delete(paper: ScannedPaper): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfScannedPaper.handle(_connection, paper)
  }

  /**
   * ORDER BY scannedAt DESC puts the newest scans first. For example, rows scanned at 300, 100 and
   * 200 are emitted in the order 300, 200, 100.
   */
  public override fun getAll(): LiveData<List<ScannedPaper>> {
    val _sql: String = "SELECT * FROM scanned_papers ORDER BY scannedAt DESC"
    // createLiveData takes the table names to watch, false for not wrapping the query in a
    // transaction, and the block that computes each value. The block runs again whenever
    // scanned_papers is invalidated.
    return __db.invalidationTracker.createLiveData(arrayOf("scanned_papers"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the prepared statement on every exit path, including when
      // getColumnIndexOrThrow or a row conversion throws.
      try {
        // Columns are located by name rather than by position in SELECT *. A missing column, as
        // after a schema change, raises an exception here instead of silently reading the wrong
        // field.
        val _columnIndexOfRootHash: Int = getColumnIndexOrThrow(_stmt, "rootHash")
        val _columnIndexOfScannedAt: Int = getColumnIndexOrThrow(_stmt, "scannedAt")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfSet: Int = getColumnIndexOrThrow(_stmt, "set")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCborBytes: Int = getColumnIndexOrThrow(_stmt, "cborBytes")
        val _columnIndexOfCollectionId: Int = getColumnIndexOrThrow(_stmt, "collectionId")
        val _columnIndexOfCollectionLabel: Int = getColumnIndexOrThrow(_stmt, "collectionLabel")
        val _columnIndexOfCollectionTag: Int = getColumnIndexOrThrow(_stmt, "collectionTag")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
        val _columnIndexOfLocationRadiusM: Int = getColumnIndexOrThrow(_stmt, "locationRadiusM")
        val _columnIndexOfLocationLabel: Int = getColumnIndexOrThrow(_stmt, "locationLabel")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfCreatedByMe: Int = getColumnIndexOrThrow(_stmt, "createdByMe")
        val _columnIndexOfInReplyTo: Int = getColumnIndexOrThrow(_stmt, "inReplyTo")
        val _columnIndexOfDomain: Int = getColumnIndexOrThrow(_stmt, "domain")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfSignatureStatus: Int = getColumnIndexOrThrow(_stmt, "signatureStatus")
        val _columnIndexOfSignerIdHex: Int = getColumnIndexOrThrow(_stmt, "signerIdHex")
        val _columnIndexOfSignerLabel: Int = getColumnIndexOrThrow(_stmt, "signerLabel")
        // An empty table produces an empty list, not null, so observers never receive null from
        // this query.
        val _result: MutableList<ScannedPaper> = mutableListOf()
        // step moves to the next row and returns false once the rows are exhausted, which ends the
        // loop.
        while (_stmt.step()) {
          val _item: ScannedPaper
          val _tmpRootHash: String
          // rootHash and scannedAt are read with no isNull check, which depends on those columns
          // never holding NULL.
          _tmpRootHash = _stmt.getText(_columnIndexOfRootHash)
          val _tmpScannedAt: Long
          _tmpScannedAt = _stmt.getLong(_columnIndexOfScannedAt)
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpSet: String?
          if (_stmt.isNull(_columnIndexOfSet)) {
            _tmpSet = null
          } else {
            _tmpSet = _stmt.getText(_columnIndexOfSet)
          }
          val _tmpSlug: String?
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpCborBytes: ByteArray
          // cborBytes is read with getBlob and no null check, matching the non-null ByteArray
          // bound by the insert adapter.
          _tmpCborBytes = _stmt.getBlob(_columnIndexOfCborBytes)
          val _tmpCollectionId: String?
          if (_stmt.isNull(_columnIndexOfCollectionId)) {
            _tmpCollectionId = null
          } else {
            _tmpCollectionId = _stmt.getText(_columnIndexOfCollectionId)
          }
          val _tmpCollectionLabel: String?
          if (_stmt.isNull(_columnIndexOfCollectionLabel)) {
            _tmpCollectionLabel = null
          } else {
            _tmpCollectionLabel = _stmt.getText(_columnIndexOfCollectionLabel)
          }
          val _tmpCollectionTag: String?
          if (_stmt.isNull(_columnIndexOfCollectionTag)) {
            _tmpCollectionTag = null
          } else {
            _tmpCollectionTag = _stmt.getText(_columnIndexOfCollectionTag)
          }
          // For nullable doubles the isNull check comes first, so a NULL coordinate yields null
          // rather than getDouble's value for that column.
          val _tmpLat: Double?
          if (_stmt.isNull(_columnIndexOfLat)) {
            _tmpLat = null
          } else {
            _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          }
          val _tmpLng: Double?
          if (_stmt.isNull(_columnIndexOfLng)) {
            _tmpLng = null
          } else {
            _tmpLng = _stmt.getDouble(_columnIndexOfLng)
          }
          val _tmpLocationRadiusM: Double?
          if (_stmt.isNull(_columnIndexOfLocationRadiusM)) {
            _tmpLocationRadiusM = null
          } else {
            _tmpLocationRadiusM = _stmt.getDouble(_columnIndexOfLocationRadiusM)
          }
          val _tmpLocationLabel: String?
          if (_stmt.isNull(_columnIndexOfLocationLabel)) {
            _tmpLocationLabel = null
          } else {
            _tmpLocationLabel = _stmt.getText(_columnIndexOfLocationLabel)
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpCreatedByMe: Boolean
          val _tmp: Int
          // The stored integer is narrowed with toInt and compared with zero. For example, 1 gives
          // true, 0 gives false and 2 also gives true.
          _tmp = _stmt.getLong(_columnIndexOfCreatedByMe).toInt()
          _tmpCreatedByMe = _tmp != 0
          val _tmpInReplyTo: String?
          if (_stmt.isNull(_columnIndexOfInReplyTo)) {
            _tmpInReplyTo = null
          } else {
            _tmpInReplyTo = _stmt.getText(_columnIndexOfInReplyTo)
          }
          val _tmpDomain: String?
          if (_stmt.isNull(_columnIndexOfDomain)) {
            _tmpDomain = null
          } else {
            _tmpDomain = _stmt.getText(_columnIndexOfDomain)
          }
          val _tmpCreatedAt: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmpSignatureStatus: Int
          // signatureStatus is read as a Long and narrowed with toInt, which mirrors the widening
          // done in bind.
          _tmpSignatureStatus = _stmt.getLong(_columnIndexOfSignatureStatus).toInt()
          val _tmpSignerIdHex: String?
          if (_stmt.isNull(_columnIndexOfSignerIdHex)) {
            _tmpSignerIdHex = null
          } else {
            _tmpSignerIdHex = _stmt.getText(_columnIndexOfSignerIdHex)
          }
          val _tmpSignerLabel: String?
          if (_stmt.isNull(_columnIndexOfSignerLabel)) {
            _tmpSignerLabel = null
          } else {
            _tmpSignerLabel = _stmt.getText(_columnIndexOfSignerLabel)
          }
          // The constructor receives its 22 values by position. Their order must match
          // ScannedPaper's parameter order, which the insert adapter's binding order also follows.
          _item =
              ScannedPaper(_tmpRootHash,_tmpScannedAt,_tmpLabel,_tmpSet,_tmpSlug,_tmpTitle,_tmpCborBytes,_tmpCollectionId,_tmpCollectionLabel,_tmpCollectionTag,_tmpLat,_tmpLng,_tmpLocationRadiusM,_tmpLocationLabel,_tmpIcon,_tmpCreatedByMe,_tmpInReplyTo,_tmpDomain,_tmpCreatedAt,_tmpSignatureStatus,_tmpSignerIdHex,_tmpSignerLabel)
          _result.add(_item)
        }
        // The finished list is the block's result and becomes the next value the LiveData delivers
        // to observers.
        _result
      } finally {
        // Closing the statement releases its native SQLite resources. The block prepares a fresh
        // statement on every recomputation.
        _stmt.close()
      }
    }
  }

  /**
   * Without an ORDER BY, SQL does not define the row order. Callers that need a sequence must sort
   * the result themselves, unlike with getAll.
   */
  public override suspend fun getAllPapers(): List<ScannedPaper> {
    val _sql: String = "SELECT * FROM scanned_papers"
    // The flags read-only true and in-transaction false let this single SELECT run on a reader
    // connection without a write transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfRootHash: Int = getColumnIndexOrThrow(_stmt, "rootHash")
        val _columnIndexOfScannedAt: Int = getColumnIndexOrThrow(_stmt, "scannedAt")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfSet: Int = getColumnIndexOrThrow(_stmt, "set")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCborBytes: Int = getColumnIndexOrThrow(_stmt, "cborBytes")
        val _columnIndexOfCollectionId: Int = getColumnIndexOrThrow(_stmt, "collectionId")
        val _columnIndexOfCollectionLabel: Int = getColumnIndexOrThrow(_stmt, "collectionLabel")
        val _columnIndexOfCollectionTag: Int = getColumnIndexOrThrow(_stmt, "collectionTag")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
        val _columnIndexOfLocationRadiusM: Int = getColumnIndexOrThrow(_stmt, "locationRadiusM")
        val _columnIndexOfLocationLabel: Int = getColumnIndexOrThrow(_stmt, "locationLabel")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfCreatedByMe: Int = getColumnIndexOrThrow(_stmt, "createdByMe")
        val _columnIndexOfInReplyTo: Int = getColumnIndexOrThrow(_stmt, "inReplyTo")
        val _columnIndexOfDomain: Int = getColumnIndexOrThrow(_stmt, "domain")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfSignatureStatus: Int = getColumnIndexOrThrow(_stmt, "signatureStatus")
        val _columnIndexOfSignerIdHex: Int = getColumnIndexOrThrow(_stmt, "signerIdHex")
        val _columnIndexOfSignerLabel: Int = getColumnIndexOrThrow(_stmt, "signerLabel")
        // The result is built in full before it is returned. An empty table yields an empty list,
        // and the statement is closed in finally either way.
        val _result: MutableList<ScannedPaper> = mutableListOf()
        // This loop performs the same row-to-entity conversion as getAll, so a change to the
        // table's columns must be applied in all four readers.
        while (_stmt.step()) {
          val _item: ScannedPaper
          val _tmpRootHash: String
          _tmpRootHash = _stmt.getText(_columnIndexOfRootHash)
          val _tmpScannedAt: Long
          _tmpScannedAt = _stmt.getLong(_columnIndexOfScannedAt)
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpSet: String?
          if (_stmt.isNull(_columnIndexOfSet)) {
            _tmpSet = null
          } else {
            _tmpSet = _stmt.getText(_columnIndexOfSet)
          }
          val _tmpSlug: String?
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpCborBytes: ByteArray
          _tmpCborBytes = _stmt.getBlob(_columnIndexOfCborBytes)
          val _tmpCollectionId: String?
          if (_stmt.isNull(_columnIndexOfCollectionId)) {
            _tmpCollectionId = null
          } else {
            _tmpCollectionId = _stmt.getText(_columnIndexOfCollectionId)
          }
          val _tmpCollectionLabel: String?
          if (_stmt.isNull(_columnIndexOfCollectionLabel)) {
            _tmpCollectionLabel = null
          } else {
            _tmpCollectionLabel = _stmt.getText(_columnIndexOfCollectionLabel)
          }
          val _tmpCollectionTag: String?
          if (_stmt.isNull(_columnIndexOfCollectionTag)) {
            _tmpCollectionTag = null
          } else {
            _tmpCollectionTag = _stmt.getText(_columnIndexOfCollectionTag)
          }
          val _tmpLat: Double?
          if (_stmt.isNull(_columnIndexOfLat)) {
            _tmpLat = null
          } else {
            _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          }
          val _tmpLng: Double?
          if (_stmt.isNull(_columnIndexOfLng)) {
            _tmpLng = null
          } else {
            _tmpLng = _stmt.getDouble(_columnIndexOfLng)
          }
          val _tmpLocationRadiusM: Double?
          if (_stmt.isNull(_columnIndexOfLocationRadiusM)) {
            _tmpLocationRadiusM = null
          } else {
            _tmpLocationRadiusM = _stmt.getDouble(_columnIndexOfLocationRadiusM)
          }
          val _tmpLocationLabel: String?
          if (_stmt.isNull(_columnIndexOfLocationLabel)) {
            _tmpLocationLabel = null
          } else {
            _tmpLocationLabel = _stmt.getText(_columnIndexOfLocationLabel)
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpCreatedByMe: Boolean
          val _tmp: Int
          // As in getAll, any non-zero stored value for createdByMe reads back as true.
          _tmp = _stmt.getLong(_columnIndexOfCreatedByMe).toInt()
          _tmpCreatedByMe = _tmp != 0
          val _tmpInReplyTo: String?
          if (_stmt.isNull(_columnIndexOfInReplyTo)) {
            _tmpInReplyTo = null
          } else {
            _tmpInReplyTo = _stmt.getText(_columnIndexOfInReplyTo)
          }
          val _tmpDomain: String?
          if (_stmt.isNull(_columnIndexOfDomain)) {
            _tmpDomain = null
          } else {
            _tmpDomain = _stmt.getText(_columnIndexOfDomain)
          }
          val _tmpCreatedAt: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmpSignatureStatus: Int
          _tmpSignatureStatus = _stmt.getLong(_columnIndexOfSignatureStatus).toInt()
          val _tmpSignerIdHex: String?
          if (_stmt.isNull(_columnIndexOfSignerIdHex)) {
            _tmpSignerIdHex = null
          } else {
            _tmpSignerIdHex = _stmt.getText(_columnIndexOfSignerIdHex)
          }
          val _tmpSignerLabel: String?
          if (_stmt.isNull(_columnIndexOfSignerLabel)) {
            _tmpSignerLabel = null
          } else {
            _tmpSignerLabel = _stmt.getText(_columnIndexOfSignerLabel)
          }
          // The positional argument order matches the other readers and the insert binding order,
          // so one stored row produces equal field values in every read path.
          _item =
              ScannedPaper(_tmpRootHash,_tmpScannedAt,_tmpLabel,_tmpSet,_tmpSlug,_tmpTitle,_tmpCborBytes,_tmpCollectionId,_tmpCollectionLabel,_tmpCollectionTag,_tmpLat,_tmpLng,_tmpLocationRadiusM,_tmpLocationLabel,_tmpIcon,_tmpCreatedByMe,_tmpInReplyTo,_tmpDomain,_tmpCreatedAt,_tmpSignatureStatus,_tmpSignerIdHex,_tmpSignerLabel)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * LIMIT 1 stops after the first match. With at most one row expected per rootHash, the result is
   * either that row or null.
   */
  public override suspend fun getByRootHash(rootHash: String): ScannedPaper? {
    val _sql: String = "SELECT * FROM scanned_papers WHERE rootHash = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The hash is bound to placeholder 1 before the first step, which is the point where the
        // query actually executes.
        _stmt.bindText(1, rootHash)
        val _columnIndexOfRootHash: Int = getColumnIndexOrThrow(_stmt, "rootHash")
        val _columnIndexOfScannedAt: Int = getColumnIndexOrThrow(_stmt, "scannedAt")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfSet: Int = getColumnIndexOrThrow(_stmt, "set")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCborBytes: Int = getColumnIndexOrThrow(_stmt, "cborBytes")
        val _columnIndexOfCollectionId: Int = getColumnIndexOrThrow(_stmt, "collectionId")
        val _columnIndexOfCollectionLabel: Int = getColumnIndexOrThrow(_stmt, "collectionLabel")
        val _columnIndexOfCollectionTag: Int = getColumnIndexOrThrow(_stmt, "collectionTag")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
        val _columnIndexOfLocationRadiusM: Int = getColumnIndexOrThrow(_stmt, "locationRadiusM")
        val _columnIndexOfLocationLabel: Int = getColumnIndexOrThrow(_stmt, "locationLabel")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfCreatedByMe: Int = getColumnIndexOrThrow(_stmt, "createdByMe")
        val _columnIndexOfInReplyTo: Int = getColumnIndexOrThrow(_stmt, "inReplyTo")
        val _columnIndexOfDomain: Int = getColumnIndexOrThrow(_stmt, "domain")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfSignatureStatus: Int = getColumnIndexOrThrow(_stmt, "signatureStatus")
        val _columnIndexOfSignerIdHex: Int = getColumnIndexOrThrow(_stmt, "signerIdHex")
        val _columnIndexOfSignerLabel: Int = getColumnIndexOrThrow(_stmt, "signerLabel")
        val _result: ScannedPaper?
        if (_stmt.step()) {
          val _tmpRootHash: String
          _tmpRootHash = _stmt.getText(_columnIndexOfRootHash)
          val _tmpScannedAt: Long
          _tmpScannedAt = _stmt.getLong(_columnIndexOfScannedAt)
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpSet: String?
          if (_stmt.isNull(_columnIndexOfSet)) {
            _tmpSet = null
          } else {
            _tmpSet = _stmt.getText(_columnIndexOfSet)
          }
          val _tmpSlug: String?
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpCborBytes: ByteArray
          _tmpCborBytes = _stmt.getBlob(_columnIndexOfCborBytes)
          val _tmpCollectionId: String?
          if (_stmt.isNull(_columnIndexOfCollectionId)) {
            _tmpCollectionId = null
          } else {
            _tmpCollectionId = _stmt.getText(_columnIndexOfCollectionId)
          }
          val _tmpCollectionLabel: String?
          if (_stmt.isNull(_columnIndexOfCollectionLabel)) {
            _tmpCollectionLabel = null
          } else {
            _tmpCollectionLabel = _stmt.getText(_columnIndexOfCollectionLabel)
          }
          val _tmpCollectionTag: String?
          if (_stmt.isNull(_columnIndexOfCollectionTag)) {
            _tmpCollectionTag = null
          } else {
            _tmpCollectionTag = _stmt.getText(_columnIndexOfCollectionTag)
          }
          val _tmpLat: Double?
          if (_stmt.isNull(_columnIndexOfLat)) {
            _tmpLat = null
          } else {
            _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          }
          val _tmpLng: Double?
          if (_stmt.isNull(_columnIndexOfLng)) {
            _tmpLng = null
          } else {
            _tmpLng = _stmt.getDouble(_columnIndexOfLng)
          }
          val _tmpLocationRadiusM: Double?
          if (_stmt.isNull(_columnIndexOfLocationRadiusM)) {
            _tmpLocationRadiusM = null
          } else {
            _tmpLocationRadiusM = _stmt.getDouble(_columnIndexOfLocationRadiusM)
          }
          val _tmpLocationLabel: String?
          if (_stmt.isNull(_columnIndexOfLocationLabel)) {
            _tmpLocationLabel = null
          } else {
            _tmpLocationLabel = _stmt.getText(_columnIndexOfLocationLabel)
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpCreatedByMe: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCreatedByMe).toInt()
          _tmpCreatedByMe = _tmp != 0
          val _tmpInReplyTo: String?
          if (_stmt.isNull(_columnIndexOfInReplyTo)) {
            _tmpInReplyTo = null
          } else {
            _tmpInReplyTo = _stmt.getText(_columnIndexOfInReplyTo)
          }
          val _tmpDomain: String?
          if (_stmt.isNull(_columnIndexOfDomain)) {
            _tmpDomain = null
          } else {
            _tmpDomain = _stmt.getText(_columnIndexOfDomain)
          }
          val _tmpCreatedAt: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmpSignatureStatus: Int
          // signatureStatus is narrowed with toInt the same way as in the list readers.
          _tmpSignatureStatus = _stmt.getLong(_columnIndexOfSignatureStatus).toInt()
          val _tmpSignerIdHex: String?
          if (_stmt.isNull(_columnIndexOfSignerIdHex)) {
            _tmpSignerIdHex = null
          } else {
            _tmpSignerIdHex = _stmt.getText(_columnIndexOfSignerIdHex)
          }
          val _tmpSignerLabel: String?
          if (_stmt.isNull(_columnIndexOfSignerLabel)) {
            _tmpSignerLabel = null
          } else {
            _tmpSignerLabel = _stmt.getText(_columnIndexOfSignerLabel)
          }
          _result =
              ScannedPaper(_tmpRootHash,_tmpScannedAt,_tmpLabel,_tmpSet,_tmpSlug,_tmpTitle,_tmpCborBytes,_tmpCollectionId,_tmpCollectionLabel,_tmpCollectionTag,_tmpLat,_tmpLng,_tmpLocationRadiusM,_tmpLocationLabel,_tmpIcon,_tmpCreatedByMe,_tmpInReplyTo,_tmpDomain,_tmpCreatedAt,_tmpSignatureStatus,_tmpSignerIdHex,_tmpSignerLabel)
        } else {
          // An absent hash is reported as null rather than an exception, so callers must handle
          // the missing case.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * rootHash is captured by the block and bound again on each rerun. The LiveData refreshes on any
   * change to scanned_papers, even one that touches other rows, and it emits null once the watched
   * row is deleted.
   */
  public override fun observeByRootHash(rootHash: String): LiveData<ScannedPaper?> {
    val _sql: String = "SELECT * FROM scanned_papers WHERE rootHash = ? LIMIT 1"
    // Because it watches the whole table, an insert of an unrelated paper also reruns this query
    // and re-emits the same row.
    return __db.invalidationTracker.createLiveData(arrayOf("scanned_papers"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding inside the block rather than once outside is needed because each recomputation
        // prepares a new statement.
        _stmt.bindText(1, rootHash)
        val _columnIndexOfRootHash: Int = getColumnIndexOrThrow(_stmt, "rootHash")
        val _columnIndexOfScannedAt: Int = getColumnIndexOrThrow(_stmt, "scannedAt")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfSet: Int = getColumnIndexOrThrow(_stmt, "set")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCborBytes: Int = getColumnIndexOrThrow(_stmt, "cborBytes")
        val _columnIndexOfCollectionId: Int = getColumnIndexOrThrow(_stmt, "collectionId")
        val _columnIndexOfCollectionLabel: Int = getColumnIndexOrThrow(_stmt, "collectionLabel")
        val _columnIndexOfCollectionTag: Int = getColumnIndexOrThrow(_stmt, "collectionTag")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
        val _columnIndexOfLocationRadiusM: Int = getColumnIndexOrThrow(_stmt, "locationRadiusM")
        val _columnIndexOfLocationLabel: Int = getColumnIndexOrThrow(_stmt, "locationLabel")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfCreatedByMe: Int = getColumnIndexOrThrow(_stmt, "createdByMe")
        val _columnIndexOfInReplyTo: Int = getColumnIndexOrThrow(_stmt, "inReplyTo")
        val _columnIndexOfDomain: Int = getColumnIndexOrThrow(_stmt, "domain")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfSignatureStatus: Int = getColumnIndexOrThrow(_stmt, "signatureStatus")
        val _columnIndexOfSignerIdHex: Int = getColumnIndexOrThrow(_stmt, "signerIdHex")
        val _columnIndexOfSignerLabel: Int = getColumnIndexOrThrow(_stmt, "signerLabel")
        val _result: ScannedPaper?
        if (_stmt.step()) {
          val _tmpRootHash: String
          _tmpRootHash = _stmt.getText(_columnIndexOfRootHash)
          val _tmpScannedAt: Long
          _tmpScannedAt = _stmt.getLong(_columnIndexOfScannedAt)
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpSet: String?
          if (_stmt.isNull(_columnIndexOfSet)) {
            _tmpSet = null
          } else {
            _tmpSet = _stmt.getText(_columnIndexOfSet)
          }
          val _tmpSlug: String?
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpCborBytes: ByteArray
          _tmpCborBytes = _stmt.getBlob(_columnIndexOfCborBytes)
          val _tmpCollectionId: String?
          if (_stmt.isNull(_columnIndexOfCollectionId)) {
            _tmpCollectionId = null
          } else {
            _tmpCollectionId = _stmt.getText(_columnIndexOfCollectionId)
          }
          val _tmpCollectionLabel: String?
          if (_stmt.isNull(_columnIndexOfCollectionLabel)) {
            _tmpCollectionLabel = null
          } else {
            _tmpCollectionLabel = _stmt.getText(_columnIndexOfCollectionLabel)
          }
          val _tmpCollectionTag: String?
          if (_stmt.isNull(_columnIndexOfCollectionTag)) {
            _tmpCollectionTag = null
          } else {
            _tmpCollectionTag = _stmt.getText(_columnIndexOfCollectionTag)
          }
          val _tmpLat: Double?
          if (_stmt.isNull(_columnIndexOfLat)) {
            _tmpLat = null
          } else {
            _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          }
          val _tmpLng: Double?
          if (_stmt.isNull(_columnIndexOfLng)) {
            _tmpLng = null
          } else {
            _tmpLng = _stmt.getDouble(_columnIndexOfLng)
          }
          val _tmpLocationRadiusM: Double?
          if (_stmt.isNull(_columnIndexOfLocationRadiusM)) {
            _tmpLocationRadiusM = null
          } else {
            _tmpLocationRadiusM = _stmt.getDouble(_columnIndexOfLocationRadiusM)
          }
          val _tmpLocationLabel: String?
          if (_stmt.isNull(_columnIndexOfLocationLabel)) {
            _tmpLocationLabel = null
          } else {
            _tmpLocationLabel = _stmt.getText(_columnIndexOfLocationLabel)
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpCreatedByMe: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCreatedByMe).toInt()
          _tmpCreatedByMe = _tmp != 0
          val _tmpInReplyTo: String?
          if (_stmt.isNull(_columnIndexOfInReplyTo)) {
            _tmpInReplyTo = null
          } else {
            _tmpInReplyTo = _stmt.getText(_columnIndexOfInReplyTo)
          }
          val _tmpDomain: String?
          if (_stmt.isNull(_columnIndexOfDomain)) {
            _tmpDomain = null
          } else {
            _tmpDomain = _stmt.getText(_columnIndexOfDomain)
          }
          val _tmpCreatedAt: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmpSignatureStatus: Int
          _tmpSignatureStatus = _stmt.getLong(_columnIndexOfSignatureStatus).toInt()
          val _tmpSignerIdHex: String?
          if (_stmt.isNull(_columnIndexOfSignerIdHex)) {
            _tmpSignerIdHex = null
          } else {
            _tmpSignerIdHex = _stmt.getText(_columnIndexOfSignerIdHex)
          }
          val _tmpSignerLabel: String?
          if (_stmt.isNull(_columnIndexOfSignerLabel)) {
            _tmpSignerLabel = null
          } else {
            _tmpSignerLabel = _stmt.getText(_columnIndexOfSignerLabel)
          }
          _result =
              ScannedPaper(_tmpRootHash,_tmpScannedAt,_tmpLabel,_tmpSet,_tmpSlug,_tmpTitle,_tmpCborBytes,_tmpCollectionId,_tmpCollectionLabel,_tmpCollectionTag,_tmpLat,_tmpLng,_tmpLocationRadiusM,_tmpLocationLabel,_tmpIcon,_tmpCreatedByMe,_tmpInReplyTo,_tmpDomain,_tmpCreatedAt,_tmpSignatureStatus,_tmpSignerIdHex,_tmpSignerLabel)
        } else {
          // When no row matches, the LiveData emits null rather than holding its previous value,
          // so observers can see that a paper was removed.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The companion only answers which type converters this DAO needs. The list is empty because
   * every field here is bound and read directly as text, integer, double or blob.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
