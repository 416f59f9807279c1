/*
 * Implements the Room database for week_table. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates, drops and opens the schema and clears stale FTS triggers before a migration.
 * After a migration the delegate checks that the table on disk has the expected columns, foreign
 * keys and indices, and throws otherwise. The helper is wrapped in a SupportSQLiteOpenHelper made
 * by the configuration's factory. createInvalidationTracker registers week_table for change
 * tracking, clearAllTables empties it, and weekDao lazily creates one WeekDao_Impl bound to this
 * database.
 */
package com.mivonia.smalltime.domain.time.repository.local;

import android.content.Context;
import android.database.Cursor;

import app.data.dao.WeekDao;
import app.core.main.domain.time.repository.local.WeekDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class WeekDatabase_Impl extends WeekDatabase {
  /**
   * Lazily created DAO, see weekDao(); volatile so the unlocked read there sees a fully
   * constructed instance.
   */
  public volatile WeekDao _weekDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's argument 1 is the schema version; RoomOpenHelper calls the callbacks below to
    // create, drop, open, pre-migrate and validate the database.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // All three columns are NOT NULL and id is the auto-incremented primary key; this must
        // stay in step with the expected columns in validateMigration and with the identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `week_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `week` INTEGER NOT NULL, `days` TEXT NOT NULL)");
        final SupportSQLiteDatabase _frameworkDb = _db;
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Keeps the schema identity hash in the single master row, so a later open can compare it
        // with the hash passed to RoomOpenHelper.
        _frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1da6a7be0ba808d7dfc29b039ec43876')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only week_table is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `week_table`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened handle in mDatabase and starts the invalidation tracker on it, so
        // observers of week_table are told about changes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops leftover FTS content sync triggers
        final List<String> _triggers = new ArrayList<String>();
        final SupportSQLiteDatabase _frameworkDb = _db;
        // Names are collected and the cursor is closed before any DROP runs, so the schema is not
        // altered while it is being read.
        final Cursor _cursor = _frameworkDb.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _trigger : _triggers) {
          // Only triggers with this prefix are dropped; any other trigger survives the migration.
          if (_trigger.startsWith("room_fts_content_sync_")) {
            _frameworkDb.execSQL("DROP TRIGGER IF EXISTS " + _trigger);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // The expected table is built first, with three columns, no foreign keys and no indices;
        // it is compared with what is read from disk below.
        final HashMap<String, TableInfo.Column> _columnsWeekTable = new HashMap<String, TableInfo.Column>(3);
        _columnsWeekTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsWeekTable.put("week", new TableInfo.Column("week", "INTEGER", true, 0));
        _columnsWeekTable.put("days", new TableInfo.Column("days", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeekTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeekTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeekTable = new TableInfo("week_table", _columnsWeekTable, _foreignKeysWeekTable, _indicesWeekTable);

        // Reads the existing table's columns, foreign keys and indices
        final SupportSQLiteDatabase _frameworkDb = _db;
        final Cursor _columnsCursor = _frameworkDb.query("PRAGMA table_info(`" + "week_table" + "`)");
        final Map<String, TableInfo.Column> _existingColumns = new HashMap<String, TableInfo.Column>();
        try {
          if (_columnsCursor.getColumnCount() > 0) {
            final int _nameIndex = _columnsCursor.getColumnIndex("name");
            final int _typeIndex = _columnsCursor.getColumnIndex("type");
            final int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
            final int _pkIndex = _columnsCursor.getColumnIndex("pk");
            while (_columnsCursor.moveToNext()) {
              final String _columnName = _columnsCursor.getString(_nameIndex);
              final String _columnType = _columnsCursor.getString(_typeIndex);
              // SQLite reports notnull as 0 or 1, and pk as the column's 1-based position in the
              // primary key or 0 otherwise, which matches id's expected position of 1.
              final boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
              final int _primaryKeyPosition = _columnsCursor.getInt(_pkIndex);
              _existingColumns.put(_columnName, new TableInfo.Column(_columnName, _columnType, _notNull, _primaryKeyPosition));
            }
          }
        } finally {
          _columnsCursor.close();
        }

        final Set<TableInfo.ForeignKey> _existingForeignKeys = new HashSet<TableInfo.ForeignKey>();
        final Cursor _foreignKeysCursor = _frameworkDb.query("PRAGMA foreign_key_list(`" + "week_table" + "`)");
        try {
          final int _idIndex = _foreignKeysCursor.getColumnIndex("id");
          final int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
          final int _fromIndex = _foreignKeysCursor.getColumnIndex("from");
          final int _toIndex = _foreignKeysCursor.getColumnIndex("to");
          // Room's mapping reader is private: each row gives {id, from, to}
          final List<String[]> _mappings = new ArrayList<String[]>();
          // The first pass reads every row. The second pass walks the rows again by position,
          // because the first pass left the cursor past its end.
          while (_foreignKeysCursor.moveToNext()) {
            _mappings.add(new String[] {_foreignKeysCursor.getString(_idIndex), _foreignKeysCursor.getString(_fromIndex), _foreignKeysCursor.getString(_toIndex)});
          }
          final int _count = _foreignKeysCursor.getCount();
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeysCursor.moveToPosition(_position);
            // A key over two columns appears as two rows with the same id and seq 0 and 1. Only
            // the seq-0 row creates the ForeignKey, and both from/to pairs are gathered from the
            // mappings whose id matches.
            if (_foreignKeysCursor.getInt(_seqIndex) == 0) {
              final int _id = _foreignKeysCursor.getInt(_idIndex);
              final List<String> _fromColumns = new ArrayList<String>();
              final List<String> _toColumns = new ArrayList<String>();
              for (String[] _mapping : _mappings) {
                if (_mapping[0].equals(String.valueOf(_id))) {
                  _fromColumns.add(_mapping[1]);
                  _toColumns.add(_mapping[2]);
                }
              }
              _existingForeignKeys.add(new TableInfo.ForeignKey(_foreignKeysCursor.getString(_tableIndex),
                      _foreignKeysCursor.getString(_onDeleteIndex), _foreignKeysCursor.getString(_onUpdateIndex),
                      _fromColumns, _toColumns));
            }
          }
        } finally {
          _foreignKeysCursor.close();
        }

        final Set<TableInfo.Index> _readIndices = TableInfo.read(_frameworkDb, "week_table").indices;
        final Cursor _indicesCursor = _frameworkDb.query("PRAGMA index_list(`" + "week_table" + "`)");
        HashSet<TableInfo.Index> _existingIndices = null;
        try {
          final int _nameIndex = _indicesCursor.getColumnIndex("name");
          final int _originIndex = _indicesCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
          if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
            final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>();
            // Indices stay unknown (null) if any of them cannot be read
            boolean _complete = true;
            while (_indicesCursor.moveToNext()) {
              // Origin "c" marks an index made by CREATE INDEX; indices from UNIQUE constraints
              // ("u") or the primary key ("pk") are skipped.
              if (!"c".equals(_indicesCursor.getString(_originIndex))) {
                continue;
              }
              // Room's index reader is private: the index is taken from TableInfo.read
              TableInfo.Index _index = null;
              // A null result from TableInfo.read is treated as an empty set, so any listed index
              // then marks the set as incomplete.
              for (TableInfo.Index _read : _readIndices == null ? new HashSet<TableInfo.Index>() : _readIndices) {
                if (_read.name.equals(_indicesCursor.getString(_nameIndex))) {
                  _index = _read;
                }
              }
              if (_index == null) {
                _complete = false;
                break;
              }
              _indices.add(_index);
            }
            if (_complete) {
              _existingIndices = _indices;
            }
          }
        } finally {
          _indicesCursor.close();
        }

        final TableInfo _existingWeekTable = new TableInfo("week_table", _existingColumns, _existingForeignKeys, _existingIndices);
        // Any difference in columns, foreign keys or indices stops the open with both table
        // descriptions in the message.
        if (! _infoWeekTable.equals(_existingWeekTable)) {
          throw new IllegalStateException("Migration didn't properly handle week_table(com.mivonia.smalltime.domain.time.model.Week).\n"
                  + " Expected:\n" + _infoWeekTable + "\n"
                  + " Found:\n" + _existingWeekTable);
        }
      }
    }, "1da6a7be0ba808d7dfc29b039ec43876", "18c3cb2851bf48642f26385fdd70b240");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The check runs after the callback is built; without a context no SQLite configuration can be
    // made.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The configuration's factory creates the real helper, and _openCallback handles creating,
    // opening and migrating through it.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so week_table is the only table tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "week_table");
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows but keeps the table. Because of AUTOINCREMENT, SQLite keeps its sequence,
    // so new ids continue above the old ones.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `week_table`");
  }

  @Override
  public WeekDao weekDao() {
    // Double-checked lazy creation that locks on this database, so every caller gets the same
    // WeekDao_Impl.
    if (_weekDao != null) {
      return _weekDao;
    } else {
      synchronized(this) {
        if(_weekDao == null) {
          _weekDao = new WeekDao_Impl(this);
        }
        return _weekDao;
      }
    }
  }
}
