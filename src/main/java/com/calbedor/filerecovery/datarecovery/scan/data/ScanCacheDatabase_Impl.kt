/*
 * Builds and checks the SQLite schema for the scan cache through Room. Version 1 has a
 * scanned_files table keyed by path with three non-unique indexes, and a file_hashes table, also
 * keyed by path, with no indexes. Room calls createOpenDelegate when it opens the database. The
 * returned delegate creates the tables on a fresh file, validates the live tables against the
 * expected TableInfo, and starts invalidation tracking on each open. The two DAOs are built on
 * first access and then reused, and table names are repeated in several methods that must stay in
 * step.
 */
package com.calbedor.filerecovery.datarecovery.scan.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ScanCacheDatabase_Impl : ScanCacheDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to files() still produce a
   * single ScannedFileDao_Impl bound to this database.
   */
  private val _scannedFileDao: Lazy<ScannedFileDao> = lazy {
    ScannedFileDao_Impl(this)
  }

  /**
   * Created once, on the first hashes() call, and shared afterwards.
   */
  private val _fileHashDao: Lazy<FileHashDao> = lazy {
    FileHashDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version. The first string is the identity value that
    // createAllTables also writes into room_master_table, and Room compares the stored value with
    // it when opening an existing file. The version, this string, the DDL and the validation below
    // must all change together.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "6909c7a5f9bb5ceb883bf6fab6b8dfb5", "290e2959af26c882bb8ec597c899d87f") {
      // IF NOT EXISTS makes each statement skip objects that already exist. Column types and
      // nullability here must match onValidateSchema exactly; for example, mime and media_id are
      // the only nullable scanned_files columns.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `scanned_files` (`path` TEXT NOT NULL, `name` TEXT NOT NULL, `parent` TEXT NOT NULL, `category` INTEGER NOT NULL, `ext` TEXT NOT NULL, `mime` TEXT, `size` INTEGER NOT NULL, `date_modified` INTEGER NOT NULL, `media_id` INTEGER, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `duration_ms` INTEGER NOT NULL, `origin` INTEGER NOT NULL, `is_screenshot` INTEGER NOT NULL, `source` INTEGER NOT NULL, PRIMARY KEY(`path`))")
        // Both composite indexes lead with category, so queries filtered by category can be
        // ordered by date_modified or size from the index.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_scanned_files_category_date_modified` ON `scanned_files` (`category`, `date_modified`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_scanned_files_category_size` ON `scanned_files` (`category`, `size`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_scanned_files_media_id` ON `scanned_files` (`media_id`)")
        // There is no foreign key to `scanned_files`. Orphaned hashes are removed only by
        // FileHashDao.deleteOrphans.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `file_hashes` (`path` TEXT NOT NULL, `size` INTEGER NOT NULL, `date_modified` INTEGER NOT NULL, `quick_hash` TEXT NOT NULL, `full_hash` TEXT, PRIMARY KEY(`path`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Writes the same identity string passed to the delegate. INSERT OR REPLACE on the fixed
        // id keeps room_master_table at a single row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6909c7a5f9bb5ceb883bf6fab6b8dfb5')")
      }

      // room_master_table is not dropped here. SQLite removes each table's indexes along with the
      // table.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `scanned_files`")
        connection.execSQL("DROP TABLE IF EXISTS `file_hashes`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Sets up the tracker from createInvalidationTracker on each opened connection, so writes
        // to either table can notify observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Column arguments are name, SQL type, notNull, primary-key position (1 for path, 0
        // otherwise), default value and origin. The expected column map is keyed by column name.
        val _columnsScannedFiles: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsScannedFiles.put("path", TableInfo.Column("path", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedFiles.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedFiles.put("parent", TableInfo.Column("parent", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedFiles.put("category", TableInfo.Column("category", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedFiles.put("ext", TableInfo.Column("ext", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedFiles.put("mime", TableInfo.Column("mime", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedFiles.put("size", TableInfo.Column("size", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedFiles.put("date_modified", TableInfo.Column("date_modified", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedFiles.put("media_id", TableInfo.Column("media_id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedFiles.put("width", TableInfo.Column("width", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedFiles.put("height", TableInfo.Column("height", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedFiles.put("duration_ms", TableInfo.Column("duration_ms", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedFiles.put("origin", TableInfo.Column("origin", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedFiles.put("is_screenshot", TableInfo.Column("is_screenshot", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScannedFiles.put("source", TableInfo.Column("source", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysScannedFiles: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesScannedFiles: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesScannedFiles.add(TableInfo.Index("index_scanned_files_category_date_modified", false,
            listOf("category", "date_modified"), listOf("ASC", "ASC")))
        _indicesScannedFiles.add(TableInfo.Index("index_scanned_files_category_size", false,
            listOf("category", "size"), listOf("ASC", "ASC")))
        _indicesScannedFiles.add(TableInfo.Index("index_scanned_files_media_id", false,
            listOf("media_id"), listOf("ASC")))
        val _infoScannedFiles: TableInfo = TableInfo("scanned_files", _columnsScannedFiles,
            _foreignKeysScannedFiles, _indicesScannedFiles)
        // read inspects the live table through the connection. TableInfo equality compares the
        // table name, columns, foreign keys and indices, so a renamed index or a changed
        // nullability flag fails validation.
        val _existingScannedFiles: TableInfo = read(connection, "scanned_files")
        // On a mismatch the method returns at once, so file_hashes is only checked after
        // scanned_files passes. The message includes both the expected and the found TableInfo for
        // diagnosis.
        if (!_infoScannedFiles.equals(_existingScannedFiles)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |scanned_files(com.calbedor.filerecovery.datarecovery.scan.data.ScannedFile).
              | Expected:
              |""".trimMargin() + _infoScannedFiles + """
              |
              | Found:
              |""".trimMargin() + _existingScannedFiles)
        }
        val _columnsFileHashes: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFileHashes.put("path", TableInfo.Column("path", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFileHashes.put("size", TableInfo.Column("size", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFileHashes.put("date_modified", TableInfo.Column("date_modified", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFileHashes.put("quick_hash", TableInfo.Column("quick_hash", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFileHashes.put("full_hash", TableInfo.Column("full_hash", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFileHashes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFileHashes: MutableSet<TableInfo.Index> = mutableSetOf()
        // The expected index set is empty, which matches the DDL in createAllTables; an index
        // added only to the live table would make the comparison fail.
        val _infoFileHashes: TableInfo = TableInfo("file_hashes", _columnsFileHashes,
            _foreignKeysFileHashes, _indicesFileHashes)
        val _existingFileHashes: TableInfo = read(connection, "file_hashes")
        if (!_infoFileHashes.equals(_existingFileHashes)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |file_hashes(com.calbedor.filerecovery.datarecovery.scan.data.FileHash).
              | Expected:
              |""".trimMargin() + _infoFileHashes + """
              |
              | Found:
              |""".trimMargin() + _existingFileHashes)
        }
        // Reached only when both tables match their expected structure.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only these two tables are watched, and the shadow-table and view maps stay empty. A new
    // entity table has to be listed here as well as in clearAllTables and dropAllTables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "scanned_files", "file_hashes")
  }

  public override fun clearAllTables() {
    // The false flag tells Room there are no foreign keys to handle while deleting rows, which is
    // consistent with the schema created above.
    super.performClear(false, "scanned_files", "file_hashes")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Keyed by DAO interface, each entry lists the converter classes that DAO's implementation
    // needs.
    _typeConvertersMap.put(ScannedFileDao::class, ScannedFileDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FileHashDao::class, FileHashDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * This hook and createAutoMigrations both return empty collections, so Room receives no
   * auto-migration specs or steps for this database.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the same ScannedFileDao on every call for this instance, created on first use.
   */
  public override fun files(): ScannedFileDao = _scannedFileDao.value

  public override fun hashes(): FileHashDao = _fileHashDao.value
}
