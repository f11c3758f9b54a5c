/*
 * Stores DistributorOrder rows in SQLite through Room and reads them all back synchronously.
 * Inserts replace any conflicting row, updates find their row by orderDistributorId, clientId and
 * status, and deleteAll empties the table, each in its own transaction that is committed only if
 * the statement finishes. getOrderDistributor returns a single snapshot list with no live updates.
 */
package com.example.app_drop_shipping.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.app_drop_shipping.domain.model.DistributorOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DistributorOrderDao_Impl implements DistributorOrderDao {
  private final RoomDatabase database;

  // Uses REPLACE rather than ABORT, so re-inserting an order that conflicts overwrites the old row
  // instead of throwing.
  private final EntityInsertionAdapter<DistributorOrder> distributorOrderInsertionAdapter;

  private final EntityDeletionOrUpdateAdapter<DistributorOrder> distributorOrderUpdateAdapter;

  // Shared DELETE statement; deleteAll borrows it and must release it after each use.
  private final SharedSQLiteStatement deleteAllStatement;

  public DistributorOrderDao_Impl(RoomDatabase database) {
    this.database = database;
    this.distributorOrderInsertionAdapter = new EntityInsertionAdapter<DistributorOrder>(database) {
      @Override
      public String createQuery() {
        // On a unique-constraint conflict SQLite deletes the existing row and inserts this one, so
        // a repeated download of the same order leaves a single, current copy.
        return "INSERT OR REPLACE INTO `DistributorOrder` (`filial`,`orderDistributorId`,`clientId`,`shopId`,`status`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DistributorOrder value) {
        if (value.getFilial() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getFilial());
        }
        if (value.getOrderDistributorId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOrderDistributorId());
        }
        if (value.getClientId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getClientId());
        }
        if (value.getShopId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getShopId());
        }
        if (value.getStatus() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getStatus());
        }
      }
    };
    this.distributorOrderUpdateAdapter = new EntityDeletionOrUpdateAdapter<DistributorOrder>(database) {
      @Override
      public String createQuery() {
        // The WHERE values come from the same object as the SET values. For example, if the stored
        // row has status "A" and the object has status "B", WHERE status = 'B' matches nothing, so
        // the row's status cannot be changed through update.
        return "UPDATE OR ABORT `DistributorOrder` SET `filial` = ?,`orderDistributorId` = ?,`clientId` = ?,`shopId` = ?,`status` = ? WHERE `orderDistributorId` = ? AND `clientId` = ? AND `status` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DistributorOrder value) {
        if (value.getFilial() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getFilial());
        }
        if (value.getOrderDistributorId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOrderDistributorId());
        }
        if (value.getClientId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getClientId());
        }
        if (value.getShopId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getShopId());
        }
        if (value.getStatus() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getStatus());
        }
        // Parameters 6 to 8 fill the WHERE clause; a null in any of them never matches, because "=
        // NULL" is not true in SQL.
        if (value.getOrderDistributorId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getOrderDistributorId());
        }
        if (value.getClientId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getClientId());
        }
        if (value.getStatus() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getStatus());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DistributorOrder";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DistributorOrder... distributorOrder) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Every order of the batch is written in one transaction, so an exception leaves none of
      // them stored.
      distributorOrderInsertionAdapter.insert(distributorOrder);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final DistributorOrder distributorOrder) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The number of rows changed is discarded, so an update that matches no row fails silently.
      distributorOrderUpdateAdapter.handle(distributorOrder);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released in the finally block so the shared statement can be reused even after a failure.
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public List<DistributorOrder> getOrderDistributor() {
    // Blocking read of the whole table; an empty table returns an empty list, not null.
    final String _sql = "SELECT * FROM DistributorOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each index is looked up by column name, which keeps the mapping independent of the order
      // of SELECT *.
      final int _cursorIndexOfFilial = CursorUtil.getColumnIndexOrThrow(_cursor, "filial");
      final int _cursorIndexOfOrderDistributorId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDistributorId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<DistributorOrder> _result = new ArrayList<DistributorOrder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DistributorOrder _item;
        final String _tmpFilial;
        if (_cursor.isNull(_cursorIndexOfFilial)) {
          _tmpFilial = null;
        } else {
          _tmpFilial = _cursor.getString(_cursorIndexOfFilial);
        }
        final String _tmpOrderDistributorId;
        if (_cursor.isNull(_cursorIndexOfOrderDistributorId)) {
          _tmpOrderDistributorId = null;
        } else {
          _tmpOrderDistributorId = _cursor.getString(_cursorIndexOfOrderDistributorId);
        }
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        final String _tmpShopId;
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item = new DistributorOrder(_tmpFilial,_tmpOrderDistributorId,_tmpClientId,_tmpShopId,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is used only once, so it goes back to the pool as soon as the cursor is
      // closed.
      _statement.release();
    }
  }

  // All five columns are strings, so no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
