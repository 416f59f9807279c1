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
  public volatile WeekDao _weekDao;

  /**
   * Builds the open helper for week_table. The first hash string must equal the identity_hash
   * written into room_master_table below.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `week_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `week` INTEGER NOT NULL, `days` TEXT NOT NULL)");
        final SupportSQLiteDatabase _frameworkDb = _db;
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps a single row however often this runs.
        _frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1da6a7be0ba808d7dfc29b039ec43876')");
      }

      // Drops week_table and all its rows.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `week_table`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops leftover FTS content sync triggers
        final List<String> _triggers = new ArrayList<String>();
        final SupportSQLiteDatabase _frameworkDb = _db;
        // Names are collected and the cursor closed before any DROP, so nothing changes
        // sqlite_master while the query over it is open.
        final Cursor _cursor = _frameworkDb.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _trigger : _triggers) {
          // Only triggers with this prefix are dropped; any other trigger stays.
          if (_trigger.startsWith("room_fts_content_sync_")) {
            _frameworkDb.execSQL("DROP TRIGGER IF EXISTS " + _trigger);
          }
        }
      }

      // Checks the table on disk against the expected schema and throws on any difference, so the
      // database is never used with a mismatched layout.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsWeekTable = new HashMap<String, TableInfo.Column>(3);
        // The last argument is the primary-key position, as read from the pk column below: 1 for
        // id, 0 for columns outside the key.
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
          // A missing table yields no result columns, which leaves the found columns empty and
          // fails the comparison below.
          if (_columnsCursor.getColumnCount() > 0) {
            final int _nameIndex = _columnsCursor.getColumnIndex("name");
            final int _typeIndex = _columnsCursor.getColumnIndex("type");
            final int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
            final int _pkIndex = _columnsCursor.getColumnIndex("pk");
            while (_columnsCursor.moveToNext()) {
              final String _columnName = _columnsCursor.getString(_nameIndex);
              final String _columnType = _columnsCursor.getString(_typeIndex);
              final boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
              final int _primaryKeyPosition = _columnsCursor.getInt(_pkIndex);
              _existingColumns.put(_columnName, new TableInfo.Column(_columnName, _columnType, _notNull, _primaryKeyPosition));
            }
          }
        } finally {
          _columnsCursor.close();
        }

        // Foreign keys and indices come from TableInfo.read: the readers it uses are private
        final TableInfo _readWeekTable = TableInfo.read(_frameworkDb, "week_table");
        final Set<TableInfo.ForeignKey> _existingForeignKeys = _readWeekTable.foreignKeys;

        final Set<TableInfo.Index> _existingIndices = _readWeekTable.indices;

        final TableInfo _existingWeekTable = new TableInfo("week_table", _existingColumns, _existingForeignKeys, _existingIndices);
        // The error message lists both the expected and the found table, so the differing part can
        // be seen.
        if (! _infoWeekTable.equals(_existingWeekTable)) {
          throw new IllegalStateException("Migration didn't properly handle week_table(com.mivonia.smalltime.domain.time.model.Week).\n"
                  + " Expected:\n" + _infoWeekTable + "\n"
                  + " Found:\n" + _existingWeekTable);
        }
      }
    }, "1da6a7be0ba808d7dfc29b039ec43876", "18c3cb2851bf48642f26385fdd70b240");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views. Only week_table is tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "week_table");
  }

  @Override
  public void clearAllTables() {
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `week_table`");
  }

  @Override
  public WeekDao weekDao() {
    // The volatile field and the second check inside the lock give one DAO per database, even when
    // threads race on the first call.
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
