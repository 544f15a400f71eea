/*
 * Room database with two tables, countries_table and banners_table, at schema version 2. Each DAO
 * is built lazily under a lock the first time it is asked for and is then reused. createOpenHelper
 * wires a RoomOpenHelper delegate into the SQLite helper taken from the configuration; that
 * delegate creates, validates and opens the schema. onOpen must run before queries so the
 * invalidation tracker is set up. clearAllTables empties both tables in one transaction and then
 * compacts the file.
 */
package by.solrivo.data.local.db;

import android.content.Context;

import dao.BannerDao;
import dao.BannerDao_Impl;
import dao.CountryDao;
import dao.CountryDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Volatile so that a DAO set under the lock by one thread is seen by other threads on the
     * lock-free read in the getters.
     */
    public volatile BannerDao bannerDao;
    public volatile CountryDao countryDao;

    @Override
    public CountryDao getPrimaryDao() {
        // Lock-free fast path; once set, the field is never reset here, so later calls skip
        // synchronization.
        if (countryDao != null) {
            return countryDao;
        } else {
            synchronized (this) {
                // Checked again inside the lock: two threads that both saw null on the fast path
                // still create only one CountryDao_Impl.
                if (countryDao == null) {
                    countryDao = new CountryDao_Impl(this);
                }
                CountryDao countryDao1 = countryDao;
                return countryDao1;
            }
        }
    }

    @Override
    public BannerDao getSecondaryDao() {
        if (bannerDao != null) {
            return bannerDao;
        } else {
            synchronized (this) {
                // Same double check as for countries, so at most one BannerDao_Impl is created for
                // this database.
                if (bannerDao == null) {
                    bannerDao = new BannerDao_Impl(this);
                }
                return bannerDao;
            }
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate's 2 is the schema version passed to Room, which compares it with the
        // version stored in the file to decide whether to create, migrate or just open.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // cc is the primary key and mask is the only nullable countries column; banners
                // below use id as the key, and imageUrl is their only nullable column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `countries_table` (`cc` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `mask` TEXT, PRIMARY KEY(`cc`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `banners_table` (`id` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `externalUrl` TEXT NOT NULL, `imageUrl` TEXT, `type` TEXT NOT NULL, `lastShowed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash stored here must equal the first hash passed to
                // RoomOpenHelper; Room reads it back on open to detect a changed schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '95fdbbcd0cf3845143422dbd74967881')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `countries_table`");
                _db.execSQL("DROP TABLE IF EXISTS `banners_table`");
                // After dropping, each registered callback is only checked for null, so a null
                // entry throws NullPointerException; none is invoked.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is stored and the invalidation tracker initialised before the user
                // callbacks run, so a callback's onOpen already sees a ready database.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {}

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                // Builds the expected layout of each table and compares it with what
                // TableInfo.read finds in the file. The fourth Column argument is the primary-key
                // position: 1 for cc, 0 for columns outside the key.
                HashMap<String, TableInfo.Column> _columnsCountriesTable = new HashMap<String, TableInfo.Column>(4);
                _columnsCountriesTable.put("cc", new TableInfo.Column("cc", "TEXT", true, 1, null, 1));
                _columnsCountriesTable.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
                _columnsCountriesTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsCountriesTable.put("mask", new TableInfo.Column("mask", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysCountriesTable = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesCountriesTable = new HashSet<TableInfo.Index>(0);
                TableInfo _infoCountriesTable = new TableInfo("countries_table", _columnsCountriesTable, _foreignKeysCountriesTable, _indicesCountriesTable);
                TableInfo _existingCountriesTable = TableInfo.read(_db, "countries_table");
                // The first mismatch returns at once, with the expected and found layouts in the
                // message, so banners_table is not checked when countries_table already differs.
                if (!_infoCountriesTable.equals(_existingCountriesTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "countries_table(by.solrivo.data.local.db.entites.Country).\n"
                            + " Expected:\n" + _infoCountriesTable + "\n"
                            + " Found:\n" + _existingCountriesTable);
                }
                HashMap<String, TableInfo.Column> _columnsBannersTable = new HashMap<String, TableInfo.Column>(6);
                _columnsBannersTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBannersTable.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
                _columnsBannersTable.put("externalUrl", new TableInfo.Column("externalUrl", "TEXT", true, 0, null, 1));
                _columnsBannersTable.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                _columnsBannersTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsBannersTable.put("lastShowed", new TableInfo.Column("lastShowed", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysBannersTable = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesBannersTable = new HashSet<TableInfo.Index>(0);
                TableInfo _infoBannersTable = new TableInfo("banners_table", _columnsBannersTable, _foreignKeysBannersTable, _indicesBannersTable);
                TableInfo _existingBannersTable = TableInfo.read(_db, "banners_table");
                if (!_infoBannersTable.equals(_existingBannersTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "banners_table(by.solrivo.data.local.db.entites.BannerModel).\n"
                            + " Expected:\n" + _infoBannersTable + "\n"
                            + " Found:\n" + _existingBannersTable);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "95fdbbcd0cf3845143422dbd74967881", "ff67298ea7f9316265fd973bcdd53b5b");
        final Context context = config.context;
        final String name = config.name;
        // A null context is rejected before any helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(roomOpenHelper).build();
        // The factory from the configuration creates the real helper; roomOpenHelper is its
        // callback, so create, upgrade and open go through the delegate above.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(configuration);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // This check refuses clearing on the main thread before the database is opened for
        // writing.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs share one transaction: if either throws, setTransactionSuccessful is
            // skipped and endTransaction rolls both back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `countries_table`");
            _db.execSQL("DELETE FROM `banners_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run in finally, whatever the outcome. VACUUM is skipped
            // while an outer transaction is still open, because SQLite refuses VACUUM inside a
            // transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // There are no shadow or view tables; only the two entity tables are watched for changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "countries_table","banners_table");
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations, and so no specs for them.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Both DAOs map to empty lists, so neither requires a type converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(BannerDao.class, Collections.emptyList());
        _typeConvertersMap.put(CountryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }
}
