/*
 * Stores and reads `History` rows in the `histories` table (columns id, path, date, type) through
 * Room. Each write runs its statement in `performBlocking` with read-only false and a transaction;
 * one-shot reads run read-only with no transaction. The `LiveData` queries hand a row-reading
 * block to the database's invalidation tracker, which runs it again whenever `histories` is
 * reported changed. Every read builds `History` from path, date and type first and sets `id`
 * afterwards, and every list read except the path lookup orders rows by `date` descending, so the
 * newest come first.
 */
package com.calbedor.filerecovery.datarecovery.data.room

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.calbedor.filerecovery.datarecovery.`data`.entity.History
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
class HistoryDao_Impl(
  private val db: RoomDatabase,
) : HistoryDao {
  /**
   * Builds the insert statement for `insertHistory`. `nullif(?, 0)` turns an id of 0 into NULL, so
   * a `History` whose id is still 0 is written without an explicit key. Any other id is written as
   * given, and OR REPLACE then removes an existing row that conflicts before the new one goes in.
   */
  private val insertAdapterOfHistory: EntityInsertAdapter<History> = object : EntityInsertAdapter<History>() {
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `histories` (`id`,`path`,`date`,`type`) VALUES (nullif(?, 0),?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: History) {
      // The id is bound even when it is 0, because the `nullif` in the SQL, not this code, decides
      // whether it becomes NULL.
      statement.bindLong(1, entity.id.toLong())
      // `path` is nullable, so it needs an explicit `bindNull` rather than `bindText`.
      val _tmpPath: String? = entity.path
      if (_tmpPath == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpPath)
      }
      statement.bindLong(3, entity.date)
      statement.bindLong(4, entity.type.toLong())
    }
  }

  /**
   * Builds the update statement for `updateHistory`. The entity's id is bound twice: as the new
   * value (1) and as the WHERE key (5). The row is therefore rewritten in place, and nothing
   * changes when no row has that id. OR REPLACE lets a constraint conflict delete the other row
   * instead of failing.
   */
  private val updateAdapterOfHistory: EntityDeleteOrUpdateAdapter<History> = object : EntityDeleteOrUpdateAdapter<History>() {
    public override fun createQuery(): String = "UPDATE OR REPLACE `histories` SET `id` = ?,`path` = ?,`date` = ?,`type` = ? WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: History) {
      statement.bindLong(1, entity.id.toLong())
      val _tmpPath: String? = entity.path
      if (_tmpPath == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpPath)
      }
      statement.bindLong(3, entity.date)
      statement.bindLong(4, entity.type.toLong())
      statement.bindLong(5, entity.id.toLong())
    }
  }

  /**
   * Returns `Unit`, so a key SQLite assigns to an id-0 row is not handed back, and the caller's
   * `History` keeps id 0.
   */
  public override fun insertHistory(history: History): Unit = performBlocking(db, false, true) { _connection ->
      insertAdapterOfHistory.insert(_connection, history)
  }

  public override fun updateHistory(history: History): Unit = performBlocking(db, false, true) { _connection ->
      updateAdapterOfHistory.handle(_connection, history)
  }

  /**
   * Deletes at most the row with this key; an id with no row is a silent no-op.
   */
  public override fun deleteHistoryById(id: Int): Unit = performBlocking(db, false, true) { _connection ->
      val _sql: String = "DELETE FROM histories WHERE id = ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      }
  }

  /**
   * With a null `path` the statement becomes `path = NULL`, which SQL never treats as true, so a
   * null argument deletes nothing, not rows with a NULL path.
   */
  public override fun deleteHistoryByPath(path: String?): Unit = performBlocking(db, false, true) { _connection ->
      val _sql: String = "DELETE FROM histories WHERE path = ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        if (path == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, path)
        }
        _stmt.step()
      }
  }

  public override fun deleteHistories(): Unit = performBlocking(db, false, true) { _connection ->
      val _sql: String = "DELETE FROM histories"
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
  }

  /**
   * The SQL is sized at run time: one placeholder per list element, or a single placeholder when
   * the list itself is null. For example, ids [3, null, 7] give `IN (?,?,?)` bound to 3, NULL and
   * 7; the NULL matches nothing, so only rows 3 and 7 are removed.
   */
  public override fun deleteHistoryBatch(ids: List<Int?>?): Unit = performBlocking(db, false, true) { _connection ->
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM histories WHERE id IN (")
      val _inputSize: Int = ids?.size ?: 1
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // A null list binds its single placeholder to NULL, giving `IN (NULL)`, which deletes no
        // rows.
        if (ids == null) {
          _stmt.bindNull(_argIndex)
        } else {
          for (_item: Int? in ids) {
            if (_item == null) {
              _stmt.bindNull(_argIndex)
            } else {
              _stmt.bindLong(_argIndex, _item.toLong())
            }
            // `_argIndex` advances for null elements too, keeping each binding aligned with its
            // placeholder.
            _argIndex++
          }
        }
        _stmt.step()
      }
  }

  /**
   * Runs read-only with no transaction and returns only rows of the given type, newest first. It
   * returns an empty list when none match.
   */
  public override fun getHistories(type: Int): List<History> = performBlocking(db, true, false) { _connection ->
      val _sql: String = "SELECT * FROM histories WHERE type = ? ORDER BY date DESC"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, type.toLong())
        // Column positions are looked up once by name before stepping. `getColumnIndexOrThrow`
        // throws if the result lacks a column, so a schema change fails here rather than mid-row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<History> = mutableListOf()
        // Each `step()` advances to the next row and returns false after the last one, which ends
        // the loop.
        while (_stmt.step()) {
          val _item: History
          val _tmpPath: String?
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath)
          }
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpType: Int
          // The column is read as a 64-bit integer and narrowed with `toInt()`, so a stored value
          // outside the Int range would wrap.
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          // The id is not a constructor argument. It has to be assigned after construction, or the
          // object would keep its default id.
          _item = History(_tmpPath, _tmpDate, _tmpType)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _item.id = _tmpId
          _result.add(_item)
        }
        _result
      }
  }

  /**
   * Only the first result row is used. With no ORDER BY, which of several rows sharing a path is
   * returned is not fixed. No match, or a null `path` (since `= NULL` never matches), yields null.
   */
  public override fun getHistoryByPath(path: String?): History? = performBlocking(db, true, false) { _connection ->
      val _sql: String = "SELECT * FROM histories WHERE path = ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        if (path == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, path)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: History?
        if (_stmt.step()) {
          val _tmpPath: String?
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath)
          }
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          _result = History(_tmpPath, _tmpDate, _tmpType)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _result.id = _tmpId
        } else {
          _result = null
        }
        _result
      }
    }

  /**
   * The SQL is fixed once, and `type` is captured by the block. The tracker runs the block again,
   * with no transaction, each time `histories` is invalidated, so observers receive a fresh
   * newest-first list after every write above.
   */
  public override fun getHistoriesLiveData(type: Int): LiveData<List<History>> {
    val _sql: String = "SELECT * FROM histories WHERE type = ? ORDER BY date DESC"
    return db.invalidationTracker.createLiveData(arrayOf("histories"), false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, type.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<History> = mutableListOf()
        while (_stmt.step()) {
          val _item: History
          val _tmpPath: String?
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath)
          }
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          _item = History(_tmpPath, _tmpDate, _tmpType)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _item.id = _tmpId
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * The placeholder count is fixed from `types` when this method is called, and the block binds
   * the same list on every re-run. For example, types [1, 2] produce `SELECT * FROM histories
   * WHERE type IN (?,?) ORDER BY date DESC`.
   */
  public override fun observeTypes(types: List<Int?>?): LiveData<List<History>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM histories WHERE type IN (")
    val _inputSize: Int = types?.size ?: 1
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY date DESC")
    val _sql: String = _stringBuilder.toString()
    return db.invalidationTracker.createLiveData(arrayOf("histories"), false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // As in `deleteHistoryBatch`, a null list binds the single placeholder to NULL, so the
        // `LiveData` always emits an empty list.
        if (types == null) {
          _stmt.bindNull(_argIndex)
        } else {
          for (_item: Int? in types) {
            if (_item == null) {
              _stmt.bindNull(_argIndex)
            } else {
              _stmt.bindLong(_argIndex, _item.toLong())
            }
            _argIndex++
          }
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<History> = mutableListOf()
        while (_stmt.step()) {
          val _historyItem: History
          val _tmpPath: String?
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath)
          }
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          _historyItem = History(_tmpPath, _tmpDate, _tmpType)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _historyItem.id = _tmpId
          _result.add(_historyItem)
        }
        _result
      }
    }
  }

  /**
   * `limit` is bound into `LIMIT ?`, so it caps how many of the newest rows are emitted. A limit
   * of 0 yields an empty list, and SQLite treats a negative limit as no limit.
   */
  public override fun observeRecent(limit: Int): LiveData<List<History>> {
    val _sql: String = "SELECT * FROM histories ORDER BY date DESC LIMIT ?"
    return db.invalidationTracker.createLiveData(arrayOf("histories"), false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<History> = mutableListOf()
        while (_stmt.step()) {
          val _item: History
          val _tmpPath: String?
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath)
          }
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          _item = History(_tmpPath, _tmpDate, _tmpType)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _item.id = _tmpId
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Has no parameters to bind and emits every row of every type, newest first, re-queried on each
   * change to `histories`.
   */
  public override fun observeAll(): LiveData<List<History>> {
    val _sql: String = "SELECT * FROM histories ORDER BY date DESC"
    return db.invalidationTracker.createLiveData(arrayOf("histories"), false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<History> = mutableListOf()
        while (_stmt.step()) {
          val _item: History
          val _tmpPath: String?
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath)
          }
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          _item = History(_tmpPath, _tmpDate, _tmpType)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _item.id = _tmpId
          _result.add(_item)
        }
        _result
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list: every column maps straight to String, Long or Int, so Room needs no
     * type converter classes for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
