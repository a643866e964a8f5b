/*
 * Provides Room's concrete database for the AppDatabase contract. It declares five tables, checks
 * an existing database file against that declaration, and exposes five DAO accessors. When Room
 * opens the file it asks createOpenDelegate for a delegate: a fresh file gets its tables from
 * createAllTables and the stored identity hash, and onOpen starts change tracking on each open.
 * onValidateSchema then compares every table column by column. The same five table names appear in
 * the DDL, dropAllTables, the validation blocks, createInvalidationTracker and clearAllTables, so
 * adding or renaming a table means editing all of them together. Each DAO is built on first
 * request and reused for the life of this database object.
 */
package com.github.raltatro.tagdrop.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Room instantiates this class in place of AppDatabase. Each override hands Room one piece it
 * needs to create, validate, observe, clear or migrate the database; the annotation only silences
 * compiler warnings for the class.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO field is a Kotlin lazy, whose default mode is synchronized. Concurrent first calls to
   * an accessor therefore still produce a single DAO instance, and that instance is constructed
   * with this database object.
   */
  private val _cacheDao: Lazy<CacheDao> = lazy {
    CacheDao_Impl(this)
  }

  private val _paperDao: Lazy<PaperDao> = lazy {
    PaperDao_Impl(this)
  }

  private val _keyDao: Lazy<KeyDao> = lazy {
    KeyDao_Impl(this)
  }

  private val _dropSourceDao: Lazy<DropSourceDao> = lazy {
    DropSourceDao_Impl(this)
  }

  private val _signerDao: Lazy<SignerDao> = lazy {
    SignerDao_Impl(this)
  }

  /**
   * Builds the callback object Room drives while opening the file: table creation on an empty
   * file, pre- and post-migration hooks when the stored version differs, then schema validation
   * and open.
   */
  override fun createOpenDelegate(): RoomOpenDelegate {
    // 25 is the schema version Room compares with the version stored in the file. The first string
    // is the identity hash, which must equal the one written to room_master_table below. The
    // second is the legacy hash Room also accepts when matching an existing file.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(25,
        "43b34298cc3a45341316fe2081ce9ff4", "17eed66464d1109b545fb9cbdb9baa00") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS leaves an existing table alone. Flag-like values are INTEGER NOT NULL,
        // while optional fields simply lack NOT NULL. This column list, its types and its NOT NULL
        // flags must agree with the found_caches block in onValidateSchema, or a database created
        // here would fail its own validation on the next open.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `found_caches` (`cacheId` TEXT NOT NULL, `discoveredAt` INTEGER NOT NULL, `hint` TEXT, `filename` TEXT, `mimeType` TEXT NOT NULL, `contentBytes` BLOB, `collectionId` TEXT, `collectionLabel` TEXT, `collectionTag` TEXT, `lat` REAL, `lng` REAL, `locationRadiusM` REAL, `locationLabel` TEXT, `icon` TEXT, `createdByMe` INTEGER NOT NULL, `pendingOverrideBlob` BLOB, `pendingOverrideDeclared` INTEGER NOT NULL, `pendingCompression` INTEGER NOT NULL, `wasEncrypted` INTEGER NOT NULL, `kdfAlg` INTEGER NOT NULL, `kdfSalt` BLOB, `inReplyTo` TEXT, `title` TEXT, `description` TEXT, `createdAt` INTEGER, `pixelArt` INTEGER NOT NULL, `mimeTypeIsGuessed` INTEGER NOT NULL, `signatureStatus` INTEGER NOT NULL, `signerIdHex` TEXT, `signerLabel` TEXT, PRIMARY KEY(`cacheId`))")
        // Backticks let the column named set be used even though SET is an SQL keyword. cborBytes
        // is the only BLOB in this table declared NOT NULL, so an insert with a null payload is
        // rejected by SQLite.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `scanned_papers` (`rootHash` TEXT NOT NULL, `scannedAt` INTEGER NOT NULL, `label` TEXT, `set` TEXT, `slug` TEXT, `title` TEXT, `cborBytes` BLOB NOT NULL, `collectionId` TEXT, `collectionLabel` TEXT, `collectionTag` TEXT, `lat` REAL, `lng` REAL, `locationRadiusM` REAL, `locationLabel` TEXT, `icon` TEXT, `createdByMe` INTEGER NOT NULL, `inReplyTo` TEXT, `domain` TEXT, `createdAt` INTEGER, `signatureStatus` INTEGER NOT NULL, `signerIdHex` TEXT, `signerLabel` TEXT, PRIMARY KEY(`rootHash`))")
        // keyHex is the whole primary key, so a second row with the same keyHex conflicts unless
        // the inserting DAO chooses a conflict strategy.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `retained_keys` (`keyHex` TEXT NOT NULL, `discoveredAt` INTEGER NOT NULL, `hint` TEXT, PRIMARY KEY(`keyHex`))")
        // AUTOINCREMENT stops SQLite from reusing ids after deletes. With rows 1, 2 and 3,
        // deleting 3 and inserting again yields id 4, not 3.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `drop_sources` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, `lastFetchedAt` INTEGER, `entryCount` INTEGER NOT NULL, `lastFetchFailed` INTEGER NOT NULL)")
        // signerIdHex is the sole primary key, so each signer id maps to exactly one stored
        // publicKey.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `trusted_signers` (`signerIdHex` TEXT NOT NULL, `publicKey` BLOB NOT NULL, `label` TEXT, `firstSeenAt` INTEGER NOT NULL, PRIMARY KEY(`signerIdHex`))")
        // room_master_table is Room's own bookkeeping table, separate from the entity tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id with INSERT OR REPLACE keeps a single row, overwriting rather than adding.
        // The hash stored here is what later opens compare against the identity hash passed to the
        // delegate.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '43b34298cc3a45341316fe2081ce9ff4')")
      }

      // Removes every entity table but leaves room_master_table in place. Room calls this for a
      // destructive reset, so any new table must be listed here too or it would survive the reset
      // with stale data.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `found_caches`")
        connection.execSQL("DROP TABLE IF EXISTS `scanned_papers`")
        connection.execSQL("DROP TABLE IF EXISTS `retained_keys`")
        connection.execSQL("DROP TABLE IF EXISTS `drop_sources`")
        connection.execSQL("DROP TABLE IF EXISTS `trusted_signers`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every opened connection so the invalidation tracker can record writes to the five
      // registered tables and notify queries observing them.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Removes Room's FTS synchronisation triggers before migration statements run, so they
      // cannot fire against tables a migration is altering.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the tables one at a time: build the expected TableInfo, read the actual one, and
      // return a failure on the first mismatch. Tables after a failing one are therefore never
      // checked. Only the final true result lets the open continue; Room turns a false result into
      // an exception carrying the message.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsFoundCaches: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, declared type, notNull, position in the primary key (1 for
        // the single key column, 0 otherwise) and default value. The notNull flag must mirror the
        // DDL: mimeType is TEXT NOT NULL there and true here.
        _columnsFoundCaches.put("cacheId", TableInfo.Column("cacheId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("discoveredAt", TableInfo.Column("discoveredAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("hint", TableInfo.Column("hint", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("filename", TableInfo.Column("filename", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("mimeType", TableInfo.Column("mimeType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // contentBytes is nullable, matching the plain BLOB in the DDL, so rows may exist without
        // stored content.
        _columnsFoundCaches.put("contentBytes", TableInfo.Column("contentBytes", "BLOB", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("collectionId", TableInfo.Column("collectionId", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("collectionLabel", TableInfo.Column("collectionLabel", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("collectionTag", TableInfo.Column("collectionTag", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("lat", TableInfo.Column("lat", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("lng", TableInfo.Column("lng", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("locationRadiusM", TableInfo.Column("locationRadiusM", "REAL",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("locationLabel", TableInfo.Column("locationLabel", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("createdByMe", TableInfo.Column("createdByMe", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("pendingOverrideBlob", TableInfo.Column("pendingOverrideBlob",
            "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("pendingOverrideDeclared", TableInfo.Column("pendingOverrideDeclared",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("pendingCompression", TableInfo.Column("pendingCompression",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("wasEncrypted", TableInfo.Column("wasEncrypted", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("kdfAlg", TableInfo.Column("kdfAlg", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("kdfSalt", TableInfo.Column("kdfSalt", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("inReplyTo", TableInfo.Column("inReplyTo", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("description", TableInfo.Column("description", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("pixelArt", TableInfo.Column("pixelArt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("mimeTypeIsGuessed", TableInfo.Column("mimeTypeIsGuessed", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("signatureStatus", TableInfo.Column("signatureStatus", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("signerIdHex", TableInfo.Column("signerIdHex", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoundCaches.put("signerLabel", TableInfo.Column("signerLabel", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // Empty foreign-key and index sets mean the live found_caches table is expected to carry
        // none. An index created by a migration would make the comparison below fail.
        val _foreignKeysFoundCaches: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFoundCaches: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFoundCaches: TableInfo = TableInfo("found_caches", _columnsFoundCaches,
            _foreignKeysFoundCaches, _indicesFoundCaches)
        val _existingFoundCaches: TableInfo = TableInfo.read(connection, "found_caches")
        // Column comparison goes by type affinity rather than exact text. A column declared INT
        // would still match INTEGER here, but declaring it TEXT would not.
        if (!_infoFoundCaches.equals(_existingFoundCaches)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions one after the other so a differing column can be spotted by comparing
          // them.
          return RoomOpenDelegate.ValidationResult(false, """
              |found_caches(com.github.raltatro.tagdrop.data.db.FoundCache).
              | Expected:
              |""".trimMargin() + _infoFoundCaches + """
              |
              | Found:
              |""".trimMargin() + _existingFoundCaches)
        }
        // Same check for scanned_papers. Its columns must track that table's DDL one for one,
        // including the backticked set column.
        val _columnsScannedPapers: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsScannedPapers.put("rootHash", TableInfo.Column("rootHash", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedPapers.put("scannedAt", TableInfo.Column("scannedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedPapers.put("label", TableInfo.Column("label", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedPapers.put("set", TableInfo.Column("set", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedPapers.put("slug", TableInfo.Column("slug", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedPapers.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // cborBytes is the one BLOB checked with notNull true, matching its NOT NULL in
        // createAllTables.
        _columnsScannedPapers.put("cborBytes", TableInfo.Column("cborBytes", "BLOB", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedPapers.put("collectionId", TableInfo.Column("collectionId", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedPapers.put("collectionLabel", TableInfo.Column("collectionLabel", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedPapers.put("collectionTag", TableInfo.Column("collectionTag", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedPapers.put("lat", TableInfo.Column("lat", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedPapers.put("lng", TableInfo.Column("lng", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedPapers.put("locationRadiusM", TableInfo.Column("locationRadiusM", "REAL",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedPapers.put("locationLabel", TableInfo.Column("locationLabel", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedPapers.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedPapers.put("createdByMe", TableInfo.Column("createdByMe", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedPapers.put("inReplyTo", TableInfo.Column("inReplyTo", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedPapers.put("domain", TableInfo.Column("domain", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedPapers.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedPapers.put("signatureStatus", TableInfo.Column("signatureStatus", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedPapers.put("signerIdHex", TableInfo.Column("signerIdHex", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedPapers.put("signerLabel", TableInfo.Column("signerLabel", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysScannedPapers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesScannedPapers: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoScannedPapers: TableInfo = TableInfo("scanned_papers", _columnsScannedPapers,
            _foreignKeysScannedPapers, _indicesScannedPapers)
        val _existingScannedPapers: TableInfo = TableInfo.read(connection, "scanned_papers")
        if (!_infoScannedPapers.equals(_existingScannedPapers)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |scanned_papers(com.github.raltatro.tagdrop.data.db.ScannedPaper).
              | Expected:
              |""".trimMargin() + _infoScannedPapers + """
              |
              | Found:
              |""".trimMargin() + _existingScannedPapers)
        }
        // retained_keys has only three columns. keyHex is at primary-key position 1 and hint is
        // the only nullable one.
        val _columnsRetainedKeys: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRetainedKeys.put("keyHex", TableInfo.Column("keyHex", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRetainedKeys.put("discoveredAt", TableInfo.Column("discoveredAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRetainedKeys.put("hint", TableInfo.Column("hint", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRetainedKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRetainedKeys: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRetainedKeys: TableInfo = TableInfo("retained_keys", _columnsRetainedKeys,
            _foreignKeysRetainedKeys, _indicesRetainedKeys)
        val _existingRetainedKeys: TableInfo = TableInfo.read(connection, "retained_keys")
        if (!_infoRetainedKeys.equals(_existingRetainedKeys)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |retained_keys(com.github.raltatro.tagdrop.data.db.RetainedKey).
              | Expected:
              |""".trimMargin() + _infoRetainedKeys + """
              |
              | Found:
              |""".trimMargin() + _existingRetainedKeys)
        }
        val _columnsDropSources: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // AUTOINCREMENT is not among the properties TableInfo compares. For id only the INTEGER
        // affinity, notNull and key position 1 have to match the live table.
        _columnsDropSources.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDropSources.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDropSources.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDropSources.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDropSources.put("addedAt", TableInfo.Column("addedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // lastFetchedAt is the only nullable column in drop_sources, matching the plain INTEGER in
        // the DDL, so a source can exist with no recorded fetch time.
        _columnsDropSources.put("lastFetchedAt", TableInfo.Column("lastFetchedAt", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDropSources.put("entryCount", TableInfo.Column("entryCount", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDropSources.put("lastFetchFailed", TableInfo.Column("lastFetchFailed", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDropSources: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDropSources: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDropSources: TableInfo = TableInfo("drop_sources", _columnsDropSources,
            _foreignKeysDropSources, _indicesDropSources)
        val _existingDropSources: TableInfo = TableInfo.read(connection, "drop_sources")
        if (!_infoDropSources.equals(_existingDropSources)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |drop_sources(com.github.raltatro.tagdrop.data.db.DropSource).
              | Expected:
              |""".trimMargin() + _infoDropSources + """
              |
              | Found:
              |""".trimMargin() + _existingDropSources)
        }
        val _columnsTrustedSigners: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // trusted_signers is keyed by signerIdHex, and publicKey is required, matching BLOB NOT
        // NULL in the DDL.
        _columnsTrustedSigners.put("signerIdHex", TableInfo.Column("signerIdHex", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrustedSigners.put("publicKey", TableInfo.Column("publicKey", "BLOB", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrustedSigners.put("label", TableInfo.Column("label", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrustedSigners.put("firstSeenAt", TableInfo.Column("firstSeenAt", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTrustedSigners: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTrustedSigners: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTrustedSigners: TableInfo = TableInfo("trusted_signers", _columnsTrustedSigners,
            _foreignKeysTrustedSigners, _indicesTrustedSigners)
        val _existingTrustedSigners: TableInfo = TableInfo.read(connection, "trusted_signers")
        if (!_infoTrustedSigners.equals(_existingTrustedSigners)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |trusted_signers(com.github.raltatro.tagdrop.data.db.TrustedSigner).
              | Expected:
              |""".trimMargin() + _infoTrustedSigners + """
              |
              | Found:
              |""".trimMargin() + _existingTrustedSigners)
        }
        // Reached only when all five tables matched their declarations.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Lists the tables whose writes the tracker watches. The maps are empty because no FTS shadow
   * tables or views are declared, and every entity table must appear in the name list for its
   * writes to reach observers.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "found_caches", "scanned_papers",
        "retained_keys", "drop_sources", "trusted_signers")
  }

  /**
   * Deletes all rows from the five tables while keeping their definitions. The false argument
   * tells Room there are no foreign keys, so it need not toggle constraint checking around the
   * deletes.
   */
  public override fun clearAllTables() {
    super.performClear(false, "found_caches", "scanned_papers", "retained_keys", "drop_sources",
        "trusted_signers")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports. Room uses this to
   * check that every converter a DAO requires was supplied when the database was built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(CacheDao::class, CacheDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PaperDao::class, PaperDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(KeyDao::class, KeyDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DropSourceDao::class, DropSourceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SignerDao::class, SignerDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * An empty set: no AutoMigrationSpec classes must be supplied to the builder.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns no automatic migrations. Moving a file from an older version to 25 therefore depends
   * on Migration objects registered on the database builder.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the lazily built DAO, so repeated calls on one database object yield the
   * same instance.
   */
  public override fun cacheDao(): CacheDao = _cacheDao.value

  public override fun paperDao(): PaperDao = _paperDao.value

  public override fun keyDao(): KeyDao = _keyDao.value

  public override fun dropSourceDao(): DropSourceDao = _dropSourceDao.value

  public override fun signerDao(): SignerDao = _signerDao.value
}
