package com.cysanix.notification.tags.core.data;

import android.content.Context;

import tags.BridgeRepository;
import app.tags.TagsDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import v1.b0_2;
import v1.k_2;
import v1.p;
import v1.x_2;

public final class TagsDatabase_Impl extends TagsDatabase {
    public volatile BridgeRepository tagDaoInstance;

    @Override
    public final a2.c_2 e(k_2 config) {
        b0_2 openHelper = new b0_2(config, new b0_2.a_2(1) {
            @Override
            public final void a(a2.b_2 db) {
                b2.a_2 database = (b2.a_2) db;
                // `name` is the primary key, so there is at most one row per tag name; `expiry`
                // alone may be null.
                database.q("CREATE TABLE IF NOT EXISTS `tag` (`name` TEXT NOT NULL, `value` TEXT NOT NULL, `expiry` TEXT, PRIMARY KEY(`name`))");
                database.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed to the open helper below; change both
                // together whenever the schema changes.
                database.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '057f40ae1de2173ee4d9f0878d43dc75')");
            }

            @Override
            public final void b(a2.b_2 db) {
                ((b2.a_2) db).q("DROP TABLE IF EXISTS `tag`");
                List<x_2.b_2> callbacks = TagsDatabase_Impl.this.h;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(TagsDatabase_Impl.this.h.get(i));
                    }
                }
            }

            @Override
            public final void c() {
                List<x_2.b_2> callbacks = TagsDatabase_Impl.this.h;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(TagsDatabase_Impl.this.h.get(i));
                    }
                }
            }

            @Override
            public final void d(a2.b_2 db) {
                // The handle is stored before j and the callbacks run, so they see the open
                // database.
                TagsDatabase_Impl.this.a = db;
                TagsDatabase_Impl.this.j(db);
                List<x_2.b_2> callbacks = TagsDatabase_Impl.this.h;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        TagsDatabase_Impl.this.h.get(i).a(db);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(a2.b_2 db) {
                x1.c_2.a(db);
            }

            @Override
            public final b0_2.b_2 g(a2.b_2 db) {
                HashMap<String, x1.d_2.a_2> columns = new HashMap<>(3);
                // These column definitions must mirror the CREATE TABLE statement above; any
                // mismatch returns a failure result carrying the expected and found text.
                columns.put("name", new x1.d_2.a_2("name", "TEXT", true, 1, null, 1));
                columns.put("value", new x1.d_2.a_2("value", "TEXT", true, 0, null, 1));
                columns.put("expiry", new x1.d_2.a_2("expiry", "TEXT", false, 0, null, 1));
                HashSet<x1.d_2.b_2> foreignKeys = new HashSet<>(0);
                HashSet<x1.d_2.d_3> indices = new HashSet<>(0);
                x1.d_2 expected = new x1.d_2("tag", columns, foreignKeys, indices);
                x1.d_2 found = x1.d_2.a(db, "tag");
                return !expected.equals(found) ? new b0_2.b_2(false, "tag(com.cysanix.notification.tags.core.data.models.EntityTag).\n Expected:\n" + expected + "\n Found:\n" + found) : new b0_2.b_2(true, null);
            }
        }, "057f40ae1de2173ee4d9f0878d43dc75", "4f7c05e23f7b44d4b6ed44c8004669b7");
        Context context = config.b;
        String name = config.c;
        // A null context is rejected with IllegalArgumentException before any configuration is
        // built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            a2.c_2.b_2 configuration = new a2.c_2.b_2(context, name, openHelper, false);
            return config.a.a(configuration);
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> f() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(TagsDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public final p d() {
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new p(this, shadowTables, viewTables, "tag");
    }

    @Override
    public final TagsDao tagDao() {
        // Double-checked locking on the volatile field means only one BridgeRepository is created
        // for each database instance.
        if (this.tagDaoInstance != null) {
            return this.tagDaoInstance;
        } else {
            synchronized (this) {
                if (this.tagDaoInstance == null) {
                    this.tagDaoInstance = new BridgeRepository(this);
                }
                return this.tagDaoInstance;
            }
        }
    }
}
