/*
 * Implements ScannedFileDao over a RoomDatabase, with every statement aimed at the scanned_files
 * table. Writes go through performBlocking in a writable transaction. The upsert adapter pairs an
 * INSERT with an UPDATE keyed on path. One-shot reads run read-only without a transaction. The two
 * observe methods return LiveData, which the invalidation tracker re-queries whenever
 * scanned_files changes. Each statement is prepared, bound, stepped and closed in a finally block.
 * readScannedFile maps rows of caller-supplied queries whose column set is not known in advance.
 */
package com.calbedor.filerecovery.datarecovery.scan.data

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class ScannedFileDao_Impl(
  __db: RoomDatabase,
) : ScannedFileDao {
  /**
   * The single database handle; all blocking calls and both LiveData sources go through it.
   */
  private val __db: RoomDatabase

  /**
   * Room's upsert adapter tries the INSERT first and, on a unique-constraint conflict, runs the
   * UPDATE below instead.
   */
  private val __upsertAdapterOfScannedFile: EntityUpsertAdapter<ScannedFile>
  init {
    this.__db = __db
    this.__upsertAdapterOfScannedFile =
        EntityUpsertAdapter<ScannedFile>(object : EntityInsertAdapter<ScannedFile>() {
          // The 15 placeholders are bound by position in bind below, so the column order here and
          // the bind indices must change together.
          protected override fun createQuery(): String = "INSERT INTO `scanned_files` (`path`,`name`,`parent`,`category`,`ext`,`mime`,`size`,`date_modified`,`media_id`,`width`,`height`,`duration_ms`,`origin`,`is_screenshot`,`source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: ScannedFile) {
            statement.bindText(1, entity.path)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.parent)
            statement.bindLong(4, entity.category.toLong())
            statement.bindText(5, entity.ext)
            // mime is nullable, so a null value is stored as SQL NULL rather than as text.
            val _tmpMime: String? = entity.mime
            if (_tmpMime == null) {
              statement.bindNull(6)
            } else {
              statement.bindText(6, _tmpMime)
            }
            statement.bindLong(7, entity.size)
            statement.bindLong(8, entity.dateModified)
            // mediaId is nullable in the same way; getItemsByType and readScannedFile read NULL
            // back as null.
            val _tmpMediaId: Long? = entity.mediaId
            if (_tmpMediaId == null) {
              statement.bindNull(9)
            } else {
              statement.bindLong(9, _tmpMediaId)
            }
            statement.bindLong(10, entity.width.toLong())
            statement.bindLong(11, entity.height.toLong())
            statement.bindLong(12, entity.durationMs)
            statement.bindLong(13, entity.origin.toLong())
            // The boolean is stored as 1 or 0, and every reader in this class treats any nonzero
            // value as true.
            val _tmp: Int = if (entity.isScreenshot) 1 else 0
            statement.bindLong(14, _tmp.toLong())
            statement.bindLong(15, entity.source.toLong())
          }
        }, object : EntityDeleteOrUpdateAdapter<ScannedFile>() {
          // The row is matched on path, so the 16th placeholder repeats the path. Because
          // placeholder 1 sets the same value, an upsert never renames a row.
          protected override fun createQuery(): String = "UPDATE `scanned_files` SET `path` = ?,`name` = ?,`parent` = ?,`category` = ?,`ext` = ?,`mime` = ?,`size` = ?,`date_modified` = ?,`media_id` = ?,`width` = ?,`height` = ?,`duration_ms` = ?,`origin` = ?,`is_screenshot` = ?,`source` = ? WHERE `path` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: ScannedFile) {
            statement.bindText(1, entity.path)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.parent)
            statement.bindLong(4, entity.category.toLong())
            statement.bindText(5, entity.ext)
            val _tmpMime: String? = entity.mime
            if (_tmpMime == null) {
              statement.bindNull(6)
            } else {
              statement.bindText(6, _tmpMime)
            }
            statement.bindLong(7, entity.size)
            statement.bindLong(8, entity.dateModified)
            val _tmpMediaId: Long? = entity.mediaId
            if (_tmpMediaId == null) {
              statement.bindNull(9)
            } else {
              statement.bindLong(9, _tmpMediaId)
            }
            statement.bindLong(10, entity.width.toLong())
            statement.bindLong(11, entity.height.toLong())
            statement.bindLong(12, entity.durationMs)
            statement.bindLong(13, entity.origin.toLong())
            val _tmp: Int = if (entity.isScreenshot) 1 else 0
            statement.bindLong(14, _tmp.toLong())
            statement.bindLong(15, entity.source.toLong())
            statement.bindText(16, entity.path)
          }
        })
  }

  /**
   * The whole list is upserted inside one transaction, so a failure partway through rolls back
   * every row in that call.
   */
  public override fun insertItems(rows: List<ScannedFile>) {
    return performBlocking(__db, false, true) { _connection ->
      __upsertAdapterOfScannedFile.upsert(_connection, rows)
    }
  }

  public override fun getItemsByType(category: Int): List<ScannedFile> {
    // Returns only origin 0 rows of the category whose size is shared by at least one other such
    // row, largest size first. For sizes 10, 10 and 7, both 10s come back and the 7 is dropped.
    // The category appears twice, once in the outer query and once in the subquery.
    val _sql: String =
        "SELECT * FROM scanned_files WHERE category = ? AND origin = 0 AND size IN (SELECT size FROM scanned_files WHERE category = ? AND origin = 0 GROUP BY size HAVING COUNT(*) > 1) ORDER BY size DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Both placeholders get the same category, so the outer rows and the size groups are drawn
        // from the same set.
        _stmt.bindLong(_argIndex, category.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, category.toLong())
        // SELECT * is resolved by column name, and a column missing from the table makes
        // getColumnIndexOrThrow throw before any row is read.
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfParent: Int = getColumnIndexOrThrow(_stmt, "parent")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfExt: Int = getColumnIndexOrThrow(_stmt, "ext")
        val _columnIndexOfMime: Int = getColumnIndexOrThrow(_stmt, "mime")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt, "date_modified")
        val _columnIndexOfMediaId: Int = getColumnIndexOrThrow(_stmt, "media_id")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "duration_ms")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfIsScreenshot: Int = getColumnIndexOrThrow(_stmt, "is_screenshot")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _result: MutableList<ScannedFile> = mutableListOf()
        // step returns false once the rows run out, so an empty result simply yields an empty
        // list.
        while (_stmt.step()) {
          val _item: ScannedFile
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpParent: String
          _tmpParent = _stmt.getText(_columnIndexOfParent)
          val _tmpCategory: Int
          _tmpCategory = _stmt.getLong(_columnIndexOfCategory).toInt()
          val _tmpExt: String
          _tmpExt = _stmt.getText(_columnIndexOfExt)
          val _tmpMime: String?
          if (_stmt.isNull(_columnIndexOfMime)) {
            _tmpMime = null
          } else {
            _tmpMime = _stmt.getText(_columnIndexOfMime)
          }
          val _tmpSize: Long
          _tmpSize = _stmt.getLong(_columnIndexOfSize)
          val _tmpDateModified: Long
          _tmpDateModified = _stmt.getLong(_columnIndexOfDateModified)
          val _tmpMediaId: Long?
          if (_stmt.isNull(_columnIndexOfMediaId)) {
            _tmpMediaId = null
          } else {
            _tmpMediaId = _stmt.getLong(_columnIndexOfMediaId)
          }
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpOrigin: Int
          _tmpOrigin = _stmt.getLong(_columnIndexOfOrigin).toInt()
          val _tmpIsScreenshot: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsScreenshot).toInt()
          // Any nonzero stored value counts as a screenshot.
          _tmpIsScreenshot = _tmp != 0
          val _tmpSource: Int
          _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
          _item =
              ScannedFile(_tmpPath, _tmpName, _tmpParent, _tmpCategory, _tmpExt, _tmpMime, _tmpSize,
              _tmpDateModified, _tmpMediaId, _tmpWidth, _tmpHeight, _tmpDurationMs, _tmpOrigin,
              _tmpIsScreenshot, _tmpSource)
          _result.add(_item)
        }
        _result
      } finally {
        // The finally block closes the statement even when binding or mapping throws partway
        // through.
        _stmt.close()
      }
    }
  }

  /**
   * Yields one CategoryCount per category that has rows, carrying its row count and total size. An
   * empty table therefore yields an empty list, not zero entries. The false argument runs the
   * query outside a transaction.
   */
  public override fun observeAll(): LiveData<List<CategoryCount>> {
    val _sql: String =
        "SELECT category, COUNT(*) AS count, SUM(size) AS bytes FROM scanned_files GROUP BY category"
    return __db.invalidationTracker.createLiveData(arrayOf("scanned_files"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // These fixed indices follow the SELECT order category, count, bytes and must change with
        // it.
        val _columnIndexOfCategory: Int = 0
        val _columnIndexOfCount: Int = 1
        val _columnIndexOfBytes: Int = 2
        val _result: MutableList<CategoryCount> = mutableListOf()
        while (_stmt.step()) {
          val _item: CategoryCount
          val _tmpCategory: Int
          _tmpCategory = _stmt.getLong(_columnIndexOfCategory).toInt()
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpBytes: Long
          _tmpBytes = _stmt.getLong(_columnIndexOfBytes)
          _item = CategoryCount(_tmpCategory, _tmpCount, _tmpBytes)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row in one write transaction, so both LiveData sources re-query and then see an
   * empty table.
   */
  public override fun clear() {
    val _sql: String = "DELETE FROM scanned_files"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row whose source equals the argument.
   */
  public override fun deleteBySource(source: Int) {
    val _sql: String = "DELETE FROM scanned_files WHERE source = ?"
    // Runs in a writable transaction like the other deletes, so the row removal and the notice to
    // observers happen together.
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, source.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteByPaths(paths: List<String>) {
    // The SQL text depends on the list size, so it is built before the connection is taken. For
    // three paths it ends in IN (?,?,?).
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM scanned_files WHERE path IN (")
    val _inputSize: Int = paths.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholders are numbered from 1 and bound in list order, so the count bound matches the
        // count appended above.
        for (_item: String in paths) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Copies the caller's query and its bindings into a RoomRawQuery. Only scanned_files is watched,
   * so a query that also reads other tables is not re-run when those tables change.
   */
  public override fun observeQuery(query: SupportSQLiteQuery): LiveData<List<ScannedFile>> {
    val _rawQuery: RoomRawQuery =
        RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    return __db.invalidationTracker.createLiveData(arrayOf("scanned_files"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The captured bindings are applied to a fresh statement on every re-run of the LiveData
        // query.
        _rawQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<ScannedFile> = mutableListOf()
        while (_stmt.step()) {
          // The caller chooses the columns, so each row goes through the name-based,
          // fault-tolerant mapper.
          _result.add(readScannedFile(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same IN-list rules as deleteByPaths: an empty list deletes nothing, and the size is bounded by
   * the parameter limit.
   */
  public override fun deleteByCategories(categories: List<Int>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM scanned_files WHERE category IN (")
    val _inputSize: Int = categories.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in categories) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  // Maps a row of a caller-supplied query: non-null text columns must be present,
  // other missing columns fall back to null or zero.
  public fun readScannedFile(statement: SQLiteStatement): ScannedFile {
    // getColumnIndex returns -1 for a column absent from the result. Because observeQuery calls
    // this method once per row, these lookups repeat for every row.
    val _columnIndexOfPath: Int = getColumnIndex(statement, "path")
    val _columnIndexOfName: Int = getColumnIndex(statement, "name")
    val _columnIndexOfParent: Int = getColumnIndex(statement, "parent")
    val _columnIndexOfCategory: Int = getColumnIndex(statement, "category")
    val _columnIndexOfExt: Int = getColumnIndex(statement, "ext")
    val _columnIndexOfMime: Int = getColumnIndex(statement, "mime")
    val _columnIndexOfSize: Int = getColumnIndex(statement, "size")
    val _columnIndexOfDateModified: Int = getColumnIndex(statement, "date_modified")
    val _columnIndexOfMediaId: Int = getColumnIndex(statement, "media_id")
    val _columnIndexOfWidth: Int = getColumnIndex(statement, "width")
    val _columnIndexOfHeight: Int = getColumnIndex(statement, "height")
    val _columnIndexOfDurationMs: Int = getColumnIndex(statement, "duration_ms")
    val _columnIndexOfOrigin: Int = getColumnIndex(statement, "origin")
    val _columnIndexOfIsScreenshot: Int = getColumnIndex(statement, "is_screenshot")
    val _columnIndexOfSource: Int = getColumnIndex(statement, "source")
    // path, name, parent and ext have no fallback. A query that omits any of them fails through
    // error() with an IllegalStateException.
    if (_columnIndexOfPath == -1) {
      error("Missing column 'path' for a NON-NULL value, column not found in result.")
    }
    val _tmpPath: String = statement.getText(_columnIndexOfPath)
    if (_columnIndexOfName == -1) {
      error("Missing column 'name' for a NON-NULL value, column not found in result.")
    }
    val _tmpName: String = statement.getText(_columnIndexOfName)
    if (_columnIndexOfParent == -1) {
      error("Missing column 'parent' for a NON-NULL value, column not found in result.")
    }
    val _tmpParent: String = statement.getText(_columnIndexOfParent)
    // A query that selects only path, name, parent and ext yields category 0, mime null, size 0,
    // mediaId null and isScreenshot false.
    val _tmpCategory: Int =
        if (_columnIndexOfCategory == -1) 0 else statement.getLong(_columnIndexOfCategory).toInt()
    if (_columnIndexOfExt == -1) {
      error("Missing column 'ext' for a NON-NULL value, column not found in result.")
    }
    val _tmpExt: String = statement.getText(_columnIndexOfExt)
    val _tmpMime: String? =
        if (_columnIndexOfMime == -1 || statement.isNull(_columnIndexOfMime)) null
        else statement.getText(_columnIndexOfMime)
    val _tmpSize: Long = if (_columnIndexOfSize == -1) 0L else statement.getLong(_columnIndexOfSize)
    val _tmpDateModified: Long =
        if (_columnIndexOfDateModified == -1) 0L else statement.getLong(_columnIndexOfDateModified)
    val _tmpMediaId: Long? =
        if (_columnIndexOfMediaId == -1 || statement.isNull(_columnIndexOfMediaId)) null
        else statement.getLong(_columnIndexOfMediaId)
    val _tmpWidth: Int =
        if (_columnIndexOfWidth == -1) 0 else statement.getLong(_columnIndexOfWidth).toInt()
    val _tmpHeight: Int =
        if (_columnIndexOfHeight == -1) 0 else statement.getLong(_columnIndexOfHeight).toInt()
    val _tmpDurationMs: Long =
        if (_columnIndexOfDurationMs == -1) 0L else statement.getLong(_columnIndexOfDurationMs)
    val _tmpOrigin: Int =
        if (_columnIndexOfOrigin == -1) 0 else statement.getLong(_columnIndexOfOrigin).toInt()
    val _tmpIsScreenshot: Boolean =
        if (_columnIndexOfIsScreenshot == -1) false
        else statement.getLong(_columnIndexOfIsScreenshot).toInt() != 0
    val _tmpSource: Int =
        if (_columnIndexOfSource == -1) 0 else statement.getLong(_columnIndexOfSource).toInt()
    return ScannedFile(_tmpPath, _tmpName, _tmpParent, _tmpCategory, _tmpExt, _tmpMime, _tmpSize,
        _tmpDateModified, _tmpMediaId, _tmpWidth, _tmpHeight, _tmpDurationMs, _tmpOrigin,
        _tmpIsScreenshot, _tmpSource)
  }

  /**
   * Reads five columns for every row, read-only and without a transaction, and turns each row into
   * a SnapshotRow.
   */
  public override fun snapshot(): List<SnapshotRow> {
    val _sql: String =
        "SELECT path, size, date_modified, source, category FROM scanned_files"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // These positions mirror the SELECT list order path, size, date_modified, source,
        // category.
        val _columnIndexOfPath: Int = 0
        val _columnIndexOfSize: Int = 1
        val _columnIndexOfDateModified: Int = 2
        val _columnIndexOfSource: Int = 3
        val _columnIndexOfCategory: Int = 4
        val _result: MutableList<SnapshotRow> = mutableListOf()
        while (_stmt.step()) {
          val _item: SnapshotRow
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpSize: Long
          _tmpSize = _stmt.getLong(_columnIndexOfSize)
          val _tmpDateModified: Long
          _tmpDateModified = _stmt.getLong(_columnIndexOfDateModified)
          val _tmpSource: Int
          _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
          val _tmpCategory: Int
          _tmpCategory = _stmt.getLong(_columnIndexOfCategory).toInt()
          _item = SnapshotRow(_tmpPath, _tmpSize, _tmpDateModified, _tmpSource, _tmpCategory)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, because every field maps directly to text, integer or NULL.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
