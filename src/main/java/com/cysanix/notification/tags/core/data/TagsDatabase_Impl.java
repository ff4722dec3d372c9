/*
 * Concrete Room database for one `tag` table keyed by name, with a value and an optional expiry.
 * Its open-helper delegate creates, drops, validates and opens that table at schema version 1. It
 * stores an identity hash in room_master_table, which Room compares to detect a schema mismatch.
 * The invalidation tracker watches only `tag`, clearAllTables empties it, and tagDao lazily builds
 * a single DAO instance shared by all callers.
 */
package com.cysanix.notification.tags.core.data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import tags.BridgeRepository;
import app.tags.TagsDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class TagsDatabase_Impl extends TagsDatabase {
    /**
     * volatile so that the unlocked read in tagDao sees a fully built instance.
     */
    public volatile BridgeRepository tagDaoInstance;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The argument 1 is the schema version this helper creates and validates.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                SupportSQLiteDatabase database = db;
                database.execSQL("CREATE TABLE IF NOT EXISTS `tag` (`name` TEXT NOT NULL, `value` TEXT NOT NULL, `expiry` TEXT, PRIMARY KEY(`name`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id with INSERT OR REPLACE keeps exactly one identity row, overwriting
                // any previous hash.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '057f40ae1de2173ee4d9f0878d43dc75')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `tag`");
                List<? extends RoomDatabase.Callback> callbacks = TagsDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Each registered callback is only null-checked here, and none of its
                        // methods is called.
                        Objects.requireNonNull(TagsDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = TagsDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(TagsDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker is initialised and before user
                // callbacks run, because both of those may use the open database.
                TagsDatabase_Impl.this.mDatabase = db;
                TagsDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = TagsDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        TagsDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before any migration step; this schema
                // defines none.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(3);
                // The fourth argument is the primary-key position, so 1 marks name as the only key
                // column and 0 marks the others as non-key.
                columns.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                columns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                columns.put("expiry", new TableInfo.Column("expiry", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo expected = new TableInfo("tag", columns, foreignKeys, indices);
                TableInfo found = TableInfo.read(db, "tag");
                // Compares the expected layout with what is actually in the file and returns both
                // descriptions on mismatch, so the error shows exactly which columns differ.
                return !expected.equals(found) ? new RoomOpenHelper.ValidationResult(false, "tag(com.cysanix.notification.tags.core.data.models.EntityTag).\n Expected:\n" + expected + "\n Found:\n" + found) : new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "057f40ae1de2173ee4d9f0878d43dc75", "4f7c05e23f7b44d4b6ed44c8004669b7");
        Context context = config.context;
        String name = config.name;
        // The context is required to build the configuration; without it no helper is created.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false);
            return config.sqliteOpenHelperFactory.create(configuration);
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // The DAO needs no type converters, so it maps to an empty list.
        converters.put(TagsDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // No shadow or view tables, so only changes to `tag` notify observers.
        return new InvalidationTracker(this, shadowTables, viewTables, "tag");
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, since the delete and VACUUM block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The delete runs inside a transaction, so it either removes every row or, on failure,
            // none.
            db.execSQL("DELETE FROM `tag`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally after the transaction ends, forcing the write-ahead log into the
            // main file before space is reclaimed.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                // SQLite rejects VACUUM inside a transaction, so it is skipped when an outer
                // transaction is still open.
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final TagsDao tagDao() {
        // Fast path reads the volatile field without locking once the DAO exists.
        if (this.tagDaoInstance != null) {
            return this.tagDaoInstance;
        } else {
            synchronized (this) {
                if (this.tagDaoInstance == null) {
                    // Re-checked under the lock so concurrent first calls still create only one
                    // BridgeRepository.
                    this.tagDaoInstance = new BridgeRepository(this);
                }
                return this.tagDaoInstance;
            }
        }
    }
}
