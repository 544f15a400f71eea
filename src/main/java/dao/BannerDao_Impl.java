package dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import by.solrivo.data.local.db.Converters;
import by.solrivo.data.local.db.entites.BannerModel;
import by.solrivo.data.local.db.entites.BannerType;
import java.lang.Exception;
import java.lang.IllegalArgumentException;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * BannerDao over banners_table, in the form Room's compiler gives a DAO implementation: dates go
 * through Converters, the type is stored by its enum name.
 */
public final class BannerDao_Impl implements BannerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BannerModel> __insertionAdapterOfBannerModel;

  private final EntityInsertionAdapter<BannerModel> __insertionAdapterOfBannerModel_1;

  public BannerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBannerModel = new EntityInsertionAdapter<BannerModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `banners_table` (`id`,`endTime`,`externalUrl`,`imageUrl`,`type`,`lastShowed`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannerModel value) {
        bindBanner(stmt, value);
      }
    };
    this.__insertionAdapterOfBannerModel_1 = new EntityInsertionAdapter<BannerModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `banners_table` (`id`,`endTime`,`externalUrl`,`imageUrl`,`type`,`lastShowed`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannerModel value) {
        bindBanner(stmt, value);
      }
    };
  }

  private static void bindBanner(SupportSQLiteStatement stmt, BannerModel value) {
    stmt.bindLong(1, value.id);
    stmt.bindLong(2, Converters.dateToTimestamp(value.endTime));
    stmt.bindString(3, value.externalUrl);
    if (value.imageUrl == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.imageUrl);
    }
    stmt.bindString(5, __BannerType_enumToString(value.type));
    stmt.bindLong(6, Converters.dateToTimestamp(value.lastShowed));
  }

  @Override
  public Object insert(final BannerModel banner, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBannerModel.insert(banner);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<BannerModel> banners,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBannerModel_1.insert(banners);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<BannerModel> observe(final BannerType type, final Date from) {
    final String _sql = "SELECT * FROM banners_table WHERE type = ? AND endTime > ? AND lastShowed <= ? ORDER BY id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, __BannerType_enumToString(type));
    final long _tmp = Converters.dateToTimestamp(from);
    _statement.bindLong(2, _tmp);
    _statement.bindLong(3, _tmp);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"banners_table"}, new Callable<BannerModel>() {
      @Override
      public BannerModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfExternalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "externalUrl");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLastShowed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastShowed");
          final BannerModel _result;
          if (_cursor.moveToFirst()) {
            final String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
            _result = new BannerModel(
                _cursor.getInt(_cursorIndexOfId),
                Converters.fromTimestamp(_cursor.getLong(_cursorIndexOfEndTime)),
                _cursor.getString(_cursorIndexOfExternalUrl),
                _tmpImageUrl,
                __BannerType_stringToEnum(_cursor.getString(_cursorIndexOfType)),
                Converters.fromTimestamp(_cursor.getLong(_cursorIndexOfLastShowed)));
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

  private static String __BannerType_enumToString(final BannerType _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case MAIN: return "MAIN";
      case RENT: return "RENT";
      case PAYMENT_PAGE: return "PAYMENT_PAGE";
      case OTHER: return "OTHER";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private static BannerType __BannerType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case "MAIN": return BannerType.MAIN;
      case "RENT": return BannerType.RENT;
      case "PAYMENT_PAGE": return BannerType.PAYMENT_PAGE;
      case "OTHER": return BannerType.OTHER;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
