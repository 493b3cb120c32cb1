/*
 * Stores and reads FileHash rows in the file_hashes table, using path to match rows. Every call
 * runs through performBlocking on the shared RoomDatabase: writes are not read-only and run inside
 * a transaction, and the lookup is read-only with no transaction. upsertAll combines the insert
 * and update statements built in init. deleteOrphans reads the scanned_files table, so what it
 * removes depends on that table's contents when it runs.
 */
package com.calbedor.filerecovery.datarecovery.scan.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class FileHashDao_Impl(
  __db: RoomDatabase,
) : FileHashDao {
  private val db: RoomDatabase

  /**
   * The upsert adapter tries the insert first and, if it hits a constraint conflict, runs the
   * update keyed on path instead, so re-saving a known path replaces its row.
   */
  private val __upsertAdapterOfFileHashEntity: EntityUpsertAdapter<FileHash>
  init {
    this.db = __db
    this.__upsertAdapterOfFileHashEntity = EntityUpsertAdapter<FileHash>(object :
        EntityInsertAdapter<FileHash>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `file_hashes` (`path`,`size`,`date_modified`,`quick_hash`,`full_hash`) VALUES (?,?,?,?,?)"

      // The bind positions follow the column order of the insert query. full_hash is nullable, so
      // a missing hash is bound as SQL NULL.
      protected override fun bind(statement: SQLiteStatement, entity: FileHash) {
        statement.bindText(1, entity.path)
        statement.bindLong(2, entity.size)
        statement.bindLong(3, entity.dateModified)
        statement.bindText(4, entity.quickHash)
        val _tmpFullHash: String? = entity.fullHash
        if (_tmpFullHash == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpFullHash)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<FileHash>() {
      protected override fun createQuery(): String =
          "UPDATE `file_hashes` SET `path` = ?,`size` = ?,`date_modified` = ?,`quick_hash` = ?,`full_hash` = ? WHERE `path` = ?"

      // Placeholder 6 is the WHERE path, so the path is both written and matched. An entity whose
      // path has no row updates nothing.
      protected override fun bind(statement: SQLiteStatement, entity: FileHash) {
        statement.bindText(1, entity.path)
        statement.bindLong(2, entity.size)
        statement.bindLong(3, entity.dateModified)
        statement.bindText(4, entity.quickHash)
        val _tmpFullHash: String? = entity.fullHash
        if (_tmpFullHash == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpFullHash)
        }
        statement.bindText(6, entity.path)
      }
    })
  }

  /**
   * The whole list is written in one transaction, so a failure part-way rolls back every row of
   * this call.
   */
  public override fun upsertAll(rows: List<FileHash>): Unit = performBlocking(db, false, true) { _connection ->
    __upsertAdapterOfFileHashEntity.upsert(_connection, rows)
  }

  /**
   * Removes every hash row whose path has no matching row in scanned_files. This drops hashes for
   * files that are no longer cached.
   */
  public override fun deleteOrphans() {
    val _sql: String = "DELETE FROM file_hashes WHERE path NOT IN (SELECT path FROM scanned_files)"
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun findByPaths(paths: List<String>): List<FileHash> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM file_hashes WHERE path IN (")
    val _inputSize: Int = paths.size
    // Adds one placeholder per path. For example, 3 paths give IN (?,?,?), bound below from index
    // 1 in list order.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in paths) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Column positions are looked up by name once before stepping, because SELECT * does not
        // fix the order here. A missing column throws.
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt, "date_modified")
        val _columnIndexOfQuickHash: Int = getColumnIndexOrThrow(_stmt, "quick_hash")
        val _columnIndexOfFullHash: Int = getColumnIndexOrThrow(_stmt, "full_hash")
        val _result: MutableList<FileHash> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: FileHash
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpSize: Long
          _tmpSize = _stmt.getLong(_columnIndexOfSize)
          val _tmpDateModified: Long
          _tmpDateModified = _stmt.getLong(_columnIndexOfDateModified)
          val _tmpQuickHash: String
          _tmpQuickHash = _stmt.getText(_columnIndexOfQuickHash)
          val _tmpFullHash: String?
          if (_stmt.isNull(_columnIndexOfFullHash)) {
            _tmpFullHash = null
          } else {
            _tmpFullHash = _stmt.getText(_columnIndexOfFullHash)
          }
          _item_1 = FileHash(_tmpPath,_tmpSize,_tmpDateModified,_tmpQuickHash,_tmpFullHash)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Every column is plain text or integer, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
