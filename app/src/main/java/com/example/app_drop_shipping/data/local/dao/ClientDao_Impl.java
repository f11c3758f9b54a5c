/*
 * Stores Client rows in SQLite through Room and reads them back, either once or as LiveData that
 * re-runs its query whenever the Client table changes. Inserts and updates go through prebuilt
 * adapters, and the two bulk statements are reusable shared statements. Every write runs in its
 * own transaction that is marked successful only after the statement completes, so an exception
 * rolls the whole call back. The "current" client is tracked with the isSelected column:
 * updateSelected clears the flag on the other rows, and getClientLive and getClientSelect return
 * the first row whose flag is 1, or null when there is none.
 */
package com.example.app_drop_shipping.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.app_drop_shipping.domain.model.Client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClientDao_Impl implements ClientDao {
  // Shared by both adapters and both shared statements, so every query and transaction of this DAO
  // runs against the same database and invalidation tracker.
  private final RoomDatabase database;

  // Compiles the INSERT once and binds one Client per execution, so a batch of clients reuses the
  // same statement.
  private final EntityInsertionAdapter<Client> clientInsertionAdapter;

  // Writes all seven columns of an existing row, which it finds by clientId.
  private final EntityDeletionOrUpdateAdapter<Client> clientUpdateAdapter;

  // Reusable statement behind updateSelected; callers must acquire it and release it when done, so
  // it is not bound twice at once.
  private final SharedSQLiteStatement updateSelectedStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public ClientDao_Impl(RoomDatabase database) {
    this.database = database;
    this.clientInsertionAdapter = new EntityInsertionAdapter<Client>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw instead of skipping the row, and because
        // insert wraps the whole batch in one transaction, that failure also discards the earlier
        // clients of the same call.
        return "INSERT OR ABORT INTO `Client` (`clientId`,`name`,`nameFantasy`,`cnpj`,`shopId`,`vendorId`,`isSelected`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Client value) {
        if (value.getClientId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getClientId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getNameFantasy() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getNameFantasy());
        }
        if (value.getCnpj() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCnpj());
        }
        if (value.getShopId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getShopId());
        }
        if (value.getVendorId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getVendorId());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0, and the readers below turn
        // any nonzero value back into true.
        final int _tmp = value.isSelected() ? 1 : 0;
        statement.bindLong(7, _tmp);
      }
    };
    this.clientUpdateAdapter = new EntityDeletionOrUpdateAdapter<Client>(database) {
      @Override
      public String createQuery() {
        // The SET and the WHERE both take clientId from the same object, so the key is rewritten
        // with its own value and cannot be changed through this statement; a client with no
        // matching row changes nothing and raises no error.
        return "UPDATE OR ABORT `Client` SET `clientId` = ?,`name` = ?,`nameFantasy` = ?,`cnpj` = ?,`shopId` = ?,`vendorId` = ?,`isSelected` = ? WHERE `clientId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Client value) {
        if (value.getClientId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getClientId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getNameFantasy() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getNameFantasy());
        }
        if (value.getCnpj() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCnpj());
        }
        if (value.getShopId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getShopId());
        }
        if (value.getVendorId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getVendorId());
        }
        final int _tmp = value.isSelected() ? 1 : 0;
        statement.bindLong(7, _tmp);
        // Parameter 8 is the WHERE key; if it is null, "clientId = NULL" is never true in SQL, so
        // that client updates zero rows.
        if (value.getClientId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getClientId());
        }
      }
    };
    this.updateSelectedStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Clears the flag on every row except the given one, but leaves that row's own flag as it
        // is. With a null id, "clientId <> NULL" is never true, so no row is cleared.
        final String _query = "UPDATE Client SET isSelected = 0 WHERE clientId <> ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Client";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Client... client) {
    // Throws when called on the thread of a suspending transaction, which would otherwise deadlock
    // this blocking transaction.
    database.assertNotSuspendingTransaction();
    // One transaction covers the whole varargs array, so either all the clients are stored or, if
    // one fails, none are.
    database.beginTransaction();
    try {
      clientInsertionAdapter.insert(client);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int update(final Client... client) {
    database.assertNotSuspendingTransaction();
    int _total = 0;
    database.beginTransaction();
    try {
      _total += clientUpdateAdapter.handleMultiple(client);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateSelected(final String clientId) {
    database.assertNotSuspendingTransaction();
    // The parameter is bound before the transaction opens; release sits in the finally block so
    // the shared statement goes back for reuse even if execution throws.
    final SupportSQLiteStatement _stmt = updateSelectedStatement.acquire();
    if (clientId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, clientId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateSelectedStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // Removes every row in one statement, so getAll observers see an empty list and the
    // selected-client queries return null afterwards.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Client>> getAll() {
    // The query has no parameters and is acquired once here, then kept for as long as the
    // LiveData's callable exists, since it may run many times.
    final String _sql = "SELECT * FROM Client";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker re-runs the callable after any committed write to the Client table, including
    // updateSelected and deleteAll, and posts the new list to active observers.
    return database.getInvalidationTracker().createLiveData(new String[]{"Client"}, false, new Callable<List<Client>>() {
      @Override
      public List<Client> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name rather than by position, so the column order of SELECT *
          // does not matter; a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameFantasy = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFantasy");
          final int _cursorIndexOfCnpj = CursorUtil.getColumnIndexOrThrow(_cursor, "cnpj");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorId");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          // Sized from the row count; an empty table gives an empty list, never null.
          final List<Client> _result = new ArrayList<Client>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Client _item;
            final String _tmpClientId;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNameFantasy;
            if (_cursor.isNull(_cursorIndexOfNameFantasy)) {
              _tmpNameFantasy = null;
            } else {
              _tmpNameFantasy = _cursor.getString(_cursorIndexOfNameFantasy);
            }
            final String _tmpCnpj;
            if (_cursor.isNull(_cursorIndexOfCnpj)) {
              _tmpCnpj = null;
            } else {
              _tmpCnpj = _cursor.getString(_cursorIndexOfCnpj);
            }
            final String _tmpShopId;
            if (_cursor.isNull(_cursorIndexOfShopId)) {
              _tmpShopId = null;
            } else {
              _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
            }
            final String _tmpVendorId;
            if (_cursor.isNull(_cursorIndexOfVendorId)) {
              _tmpVendorId = null;
            } else {
              _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
            }
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            _item = new Client(_tmpClientId,_tmpName,_tmpNameFantasy,_tmpCnpj,_tmpShopId,_tmpVendorId,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement cannot be released after one run because the LiveData may query again, so it
      // is returned to the pool only when the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Client> getClientLive() {
    // LIMIT 1 means that if several rows still have isSelected = 1 (updateSelected never sets or
    // checks the flag itself), only the first row in SQLite's scan order is emitted.
    final String _sql = "SELECT * FROM Client WHERE isSelected = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"Client"}, false, new Callable<Client>() {
      @Override
      public Client call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameFantasy = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFantasy");
          final int _cursorIndexOfCnpj = CursorUtil.getColumnIndexOrThrow(_cursor, "cnpj");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorId");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final Client _result;
          // With no selected row the cursor is empty, moveToFirst fails, and the LiveData emits
          // null.
          if(_cursor.moveToFirst()) {
            final String _tmpClientId;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNameFantasy;
            if (_cursor.isNull(_cursorIndexOfNameFantasy)) {
              _tmpNameFantasy = null;
            } else {
              _tmpNameFantasy = _cursor.getString(_cursorIndexOfNameFantasy);
            }
            final String _tmpCnpj;
            if (_cursor.isNull(_cursorIndexOfCnpj)) {
              _tmpCnpj = null;
            } else {
              _tmpCnpj = _cursor.getString(_cursorIndexOfCnpj);
            }
            final String _tmpShopId;
            if (_cursor.isNull(_cursorIndexOfShopId)) {
              _tmpShopId = null;
            } else {
              _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
            }
            final String _tmpVendorId;
            if (_cursor.isNull(_cursorIndexOfVendorId)) {
              _tmpVendorId = null;
            } else {
              _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
            }
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            _result = new Client(_tmpClientId,_tmpName,_tmpNameFantasy,_tmpCnpj,_tmpShopId,_tmpVendorId,_tmpIsSelected);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Client getClientSelect() {
    // Runs the same query as getClientLive, but blocks the calling thread and returns a single
    // snapshot without watching for changes.
    final String _sql = "SELECT * FROM Client WHERE isSelected = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameFantasy = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFantasy");
      final int _cursorIndexOfCnpj = CursorUtil.getColumnIndexOrThrow(_cursor, "cnpj");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorId");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final Client _result;
      if(_cursor.moveToFirst()) {
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNameFantasy;
        if (_cursor.isNull(_cursorIndexOfNameFantasy)) {
          _tmpNameFantasy = null;
        } else {
          _tmpNameFantasy = _cursor.getString(_cursorIndexOfNameFantasy);
        }
        final String _tmpCnpj;
        if (_cursor.isNull(_cursorIndexOfCnpj)) {
          _tmpCnpj = null;
        } else {
          _tmpCnpj = _cursor.getString(_cursorIndexOfCnpj);
        }
        final String _tmpShopId;
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
        }
        final String _tmpVendorId;
        if (_cursor.isNull(_cursorIndexOfVendorId)) {
          _tmpVendorId = null;
        } else {
          _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
        }
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _result = new Client(_tmpClientId,_tmpName,_tmpNameFantasy,_tmpCnpj,_tmpShopId,_tmpVendorId,_tmpIsSelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement serves exactly one query, so it goes back to the pool right after the
      // cursor is closed, even when reading fails.
      _statement.release();
    }
  }

  // Every column maps to a String or a boolean, so no type converters are needed; the empty list
  // says so.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
