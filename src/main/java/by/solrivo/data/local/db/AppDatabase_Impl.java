package by.solrivo.data.local.db;

import android.content.Context;

import dao.BannerDao;
import dao.BannerDao_Impl;
import dao.CountryDao;
import dao.CountryDao_Impl;

import app.room.i_2;
import app.room.q_2;
import app.room.y;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Database with two lazily created DAOs over a fixed two-table schema, plus a check comparing the
 * live tables against that schema.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Volatile so the unlocked null check in each getter never sees a DAO reference before its
     * construction completes; the lock keeps creation to one instance.
     */
    public volatile BannerDao bannerDao;
    public volatile CountryDao countryDao;

    @Override
    public CountryDao getPrimaryDao() {
        if (countryDao != null) {
            return countryDao;
        } else {
            // Rechecked under the lock because another thread may have created the DAO between the
            // first check and taking the lock.
            synchronized (this) {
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
                if (bannerDao == null) {
                    bannerDao = new BannerDao_Impl(this);
                }
                return bannerDao;
            }
        }
    }

    @Override
    public l1.c_2 d(i_2 config) {
        y roomOpenHelper = new y(config, new y.a_2(2) {
            @Override
            public void a(l1.a_2 _db) {
                // IF NOT EXISTS lets this run on a file that already holds the tables. Columns and
                // nullability here must match the expected definitions in g.
                _db.y("CREATE TABLE IF NOT EXISTS `countries_table` (`cc` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `mask` TEXT, PRIMARY KEY(`cc`))");
                _db.y("CREATE TABLE IF NOT EXISTS `banners_table` (`id` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `externalUrl` TEXT NOT NULL, `imageUrl` TEXT, `type` TEXT NOT NULL, `lastShowed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This value matches the first hash string passed to the helper constructor below.
                _db.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '95fdbbcd0cf3845143422dbd74967881')");
            }

            @Override
            public void b(l1.a_2 _db) {
                // After both tables are dropped, the loop only null-checks each entry of g. No
                // entry is invoked, so a null entry throws NullPointerException.
                _db.y("DROP TABLE IF EXISTS `countries_table`");
                _db.y("DROP TABLE IF EXISTS `banners_table`");
                if (AppDatabase_Impl.this.g != null) {
                    int _size = AppDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void c(l1.a_2 _db) {
                if (AppDatabase_Impl.this.g != null) {
                    int _size = AppDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void d(l1.a_2 _db) {
                // Stored before k runs and before the entries of g are called, so both see this
                // database already recorded in a.
                AppDatabase_Impl.this.a = _db;
                AppDatabase_Impl.this.k(_db);
                if (AppDatabase_Impl.this.g != null) {
                    int _size = AppDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void f(l1.a_2 _db) {
                k1.c_2.a(_db);
            }

            @Override
            public void e(l1.a_2 _db) {}

            @Override
            public y.b_2 g(
                    l1.a_2 _db) {
                // Capacity 4 matches the four columns. The boolean mirrors NOT NULL above, so only
                // mask is false. Only cc, the PRIMARY KEY column, has 1 as the fourth argument.
                HashMap<String, k1.d_2.a_2> _columnsCountriesTable = new HashMap<String, k1.d_2.a_2>(4);
                _columnsCountriesTable.put("cc", new k1.d_2.a_2("cc", "TEXT", true, 1, null, 1));
                _columnsCountriesTable.put("code", new k1.d_2.a_2("code", "TEXT", true, 0, null, 1));
                _columnsCountriesTable.put("name", new k1.d_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsCountriesTable.put("mask", new k1.d_2.a_2("mask", "TEXT", false, 0, null, 1));
                HashSet<k1.d_2.b_2> _foreignKeysCountriesTable = new HashSet<k1.d_2.b_2>(0);
                HashSet<k1.d_2.d_3> _indicesCountriesTable = new HashSet<k1.d_2.d_3>(0);
                k1.d_2 _infoCountriesTable = new k1.d_2("countries_table", _columnsCountriesTable, _foreignKeysCountriesTable, _indicesCountriesTable);
                k1.d_2 _existingCountriesTable = k1.d_2.a(_db, "countries_table");
                // The first mismatch returns at once with both definitions in the message, so
                // banners_table is then not checked.
                if (!_infoCountriesTable.equals(_existingCountriesTable)) {
                    return new y.b_2(false, "countries_table(by.solrivo.data.local.db.entites.Country).\n"
                            + " Expected:\n" + _infoCountriesTable + "\n"
                            + " Found:\n" + _existingCountriesTable);
                }
                // Capacity 6 for six columns. As above, imageUrl is the only nullable one and id
                // the only one with 1.
                HashMap<String, k1.d_2.a_2> _columnsBannersTable = new HashMap<String, k1.d_2.a_2>(6);
                _columnsBannersTable.put("id", new k1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsBannersTable.put("endTime", new k1.d_2.a_2("endTime", "INTEGER", true, 0, null, 1));
                _columnsBannersTable.put("externalUrl", new k1.d_2.a_2("externalUrl", "TEXT", true, 0, null, 1));
                _columnsBannersTable.put("imageUrl", new k1.d_2.a_2("imageUrl", "TEXT", false, 0, null, 1));
                _columnsBannersTable.put("type", new k1.d_2.a_2("type", "TEXT", true, 0, null, 1));
                _columnsBannersTable.put("lastShowed", new k1.d_2.a_2("lastShowed", "INTEGER", true, 0, null, 1));
                HashSet<k1.d_2.b_2> _foreignKeysBannersTable = new HashSet<k1.d_2.b_2>(0);
                HashSet<k1.d_2.d_3> _indicesBannersTable = new HashSet<k1.d_2.d_3>(0);
                k1.d_2 _infoBannersTable = new k1.d_2("banners_table", _columnsBannersTable, _foreignKeysBannersTable, _indicesBannersTable);
                k1.d_2 _existingBannersTable = k1.d_2.a(_db, "banners_table");
                if (!_infoBannersTable.equals(_existingBannersTable)) {
                    return new y.b_2(false, "banners_table(by.solrivo.data.local.db.entites.BannerModel).\n"
                            + " Expected:\n" + _infoBannersTable + "\n"
                            + " Found:\n" + _existingBannersTable);
                }
                // Reached only when both tables match their expected definitions.
                return new y.b_2(true, null);
            }
        }, "95fdbbcd0cf3845143422dbd74967881", "ff67298ea7f9316265fd973bcdd53b5b");
        final Context context = config.b;
        final String name = config.c;
        // Only context is checked; name is passed on even when null.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final l1.c_2.b_2 configuration = new l1.c_2.b_2(context, name, roomOpenHelper, false);
        final l1.c_2 _helper = config.a.a(configuration);
        return _helper;
    }

    @Override
    public q_2 c() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Both created tables are listed; no shadow tables or views are declared.
        return new q_2(this, _shadowTablesMap, _viewTables, "countries_table","banners_table");
    }

    @Override
    public List<j1.b_2> e(
            final Map<Class<? extends j1.a_2>, j1.a_2> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends j1.a_2>> f() {
        return new HashSet<Class<? extends j1.a_2>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> g() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(BannerDao.class, Collections.emptyList());
        _typeConvertersMap.put(CountryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }
}
