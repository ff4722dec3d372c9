/*
 * DAO over the single `tag` table; all three operations share the database given to the
 * constructor. getTags returns a flow that re-runs the query each time Room reports the table
 * invalidated. insertTags suspends while a prepared insert adapter writes the whole list in one
 * transaction. deleteAll runs one shared prepared statement on the caller's thread, in its own
 * transaction.
 */
package tags;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysanix.notification.tags.core.data.models.EntityTag;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.tags.TagsDao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The tag DAO of TagsDatabase, written as Room writes one: the `tag` table read as a flow that
 * follows every change, tags inserted (a tag with a known name replaces it), and all rows
 * deleted. Values are stored as text.
 */
public final class BridgeRepository implements TagsDao {
    private final RoomDatabase db;
    /**
     * The adapter and the delete statement are built once here and reuse their compiled statements
     * across calls.
     */
    private final EntityInsertionAdapter<EntityTag> insertAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public BridgeRepository(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<EntityTag>(db) {
            @Override
            protected String createQuery() {
                // Under OR REPLACE, a row that conflicts on a unique or primary key is replaced
                // whole rather than failing the insert.
                return "INSERT OR REPLACE INTO `tag` (`name`,`value`,`expiry`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, EntityTag tag) {
                statement.bindString(1, tag.getName());
                // Whatever its type, the value is stored as its string form, so it always reads
                // back as a String. For example, 5 is stored and read as "5".
                statement.bindString(2, String.valueOf(tag.getValue()));
                // A missing expiry is stored as SQL NULL, and getTags maps it back to null.
                if (tag.getExpiry() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, tag.getExpiry());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM tag";
            }
        };
    }

    @Override
    public Flow<List<EntityTag>> getTags() {
        // The 0 means the query has no bind arguments. It stays held until finalize releases it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tag", 0);
        // The table array tells Room which invalidations re-run the callable, and each run emits a
        // new list.
        return CoroutinesRoom.Companion.createFlow(db, false, new String[]{"tag"}, new Callable<List<EntityTag>>() {
            @Override
            public List<EntityTag> call() {
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // absent, so a mismatched schema fails on the first read.
                    int name = cursor.getColumnIndexOrThrow("name");
                    int value = cursor.getColumnIndexOrThrow("value");
                    int expiry = cursor.getColumnIndexOrThrow("expiry");
                    // The list is sized from the row count; an empty table yields an empty list.
                    List<EntityTag> tags = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        tags.add(new EntityTag(cursor.getString(name), cursor.getString(value),
                                cursor.isNull(expiry) ? null : cursor.getString(expiry)));
                    }
                    return tags;
                } finally {
                    // Closing in finally frees the cursor even when reading a row throws.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Release is tied to collection of the callable because the flow may run the query
                // any number of times.
                query.release();
            }
        });
    }

    @Override
    public Object insertTags(final List<EntityTag> tags, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the whole batch back, so no partial list is kept.
                db.beginTransaction();
                try {
                    insertAdapter.insert(tags);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * This method does not suspend: it blocks the calling thread until the delete commits.
     */
    public void deleteAll() {
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // The statement is released even after a failure, so the next deleteAll can reuse it.
            deleteAllStatement.release(statement);
        }
    }
}
