// Stand-in for the GreenDaoUpgradeHelper library (not served by any registry here): only the members this app calls.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the rows of the given DAOs' tables across a schema change: each existing table is copied
 * to a temporary table, all tables are dropped and created again through the listener, the
 * columns both versions share are copied back, and the temporary tables are dropped. A new
 * NOT NULL column without a default gets 0 ('' for text).
 */
public final class MigrationHelper {

    private static final String TEMP_SUFFIX = "_TEMP";

    private MigrationHelper() {
    }

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Set<String> tables = new LinkedHashSet<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            tables.add(new DaoConfig(db, daoClass).tablename);
        }
        List<String> saved = new ArrayList<>();
        for (String table : tables) {
            if (!tableExists(db, table)) {
                continue;
            }
            String temp = quote(table + TEMP_SUFFIX);
            db.execSQL("DROP TABLE IF EXISTS " + temp);
            db.execSQL("CREATE TEMPORARY TABLE " + temp + " AS SELECT * FROM " + quote(table));
            saved.add(table);
        }

        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);

        for (String table : saved) {
            String temp = table + TEMP_SUFFIX;
            Set<String> oldColumns = new HashSet<>();
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(temp) + ")", null)) {
                while (cursor.moveToNext()) {
                    oldColumns.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                }
            }
            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null)) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    String value;
                    if (oldColumns.contains(name)) {
                        value = quote(name);
                    } else if (cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) == 1
                            && cursor.isNull(cursor.getColumnIndexOrThrow("dflt_value"))) {
                        String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                        value = type != null && type.toUpperCase().contains("TEXT") ? "''" : "0";
                    } else {
                        continue;
                    }
                    if (into.length() > 0) {
                        into.append(", ");
                        select.append(", ");
                    }
                    into.append(quote(name));
                    select.append(value);
                }
            }
            if (into.length() > 0) {
                db.execSQL("INSERT INTO " + quote(table) + " (" + into + ") SELECT " + select + " FROM " + quote(temp));
            }
            db.execSQL("DROP TABLE " + quote(temp));
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }
}
