/*
 * Implements schools data access for Room: it reads the whole schools table into SchoolEntity
 * objects and performs list inserts, list deletes and per-id checked-flag updates. Every operation
 * hands a Callable to CoroutinesRoom.execute, so callers suspend on the given continuation while
 * the work runs; reads pass false and writes pass true as the transaction flag. The write
 * callables reach back into this object's public database, adapter and statement fields, so those
 * fields are shared state that the constructor sets before any call.
 */
package app.data.dao;

import com.branelor.db.BlackHatDb;

import app.database.queries.DeletionAdapter;
import app.database.queries.InsertionAdapter;

import androidx.room.RoomDatabase;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.notifications.model.SchoolEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SchoolsDao extends SchoolDao {
    /**
     * Holds 0, the same value the insert methods pass as the ListWriteCallable mode.
     */
    public static final int DEFAULT_KIND;

    static {
        DEFAULT_KIND = 0;
    }

    /**
     * Builds the adapters and the two shared update statements once per DAO. Mode 0 of
     * UpdateCheckedStatement writes is_checked 1 and mode 1 writes 0, matching the modes that
     * setChecked and unsetChecked pass.
     */
    public SchoolsDao(BlackHatDb database) {
        super();
        InsertionAdapter insertion;
        DeletionAdapter deletion;
        UpdateCheckedStatement markChecked;
        UpdateCheckedStatement markUnchecked;
        this.database = database;
        insertion = new InsertionAdapter(this, database, 8);
        this.insertion = insertion;
        deletion = new DeletionAdapter(this, database, 4);
        this.deletion = deletion;
        markChecked = new UpdateCheckedStatement(database, 0);
        this.markCheckedStatement = markChecked;
        markUnchecked = new UpdateCheckedStatement(database, 1);
        this.markUncheckedStatement = markUnchecked;
    }

    public final RoomDatabase database;
    public final UpdateCheckedStatement markCheckedStatement;
    public final UpdateCheckedStatement markUncheckedStatement;
    public final InsertionAdapter insertion;
    public final DeletionAdapter deletion;

    /**
     * Shared by getSchools and getRawSchools, so both return the same full, unfiltered table. A
     * fresh query object is acquired per call and released inside the callable, so that callable
     * must not run a second time.
     */
    private Object querySchools(Continuation<? super List<SchoolEntity>> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM schools", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<SchoolEntity>>() {
            @Override
            public List<SchoolEntity> call() {
                // Column indexes are resolved by name once before the loop; a missing column
                // throws instead of reading a wrong index.
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int aliasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "organization_alias");
                    int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token");
                    int checkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_checked");
                    int homeFeedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_home_feed_enabled");
                    int combinedFeedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_combined_feed_enabled");
                    int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int buttonTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_button_text");
                    int toggleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_button_toggle_name");
                    int logoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_image_url");
                    // Presized to the row count. Integer flags become true for any nonzero value,
                    // so a stored 2 reads as true just like 1.
                    ArrayList<SchoolEntity> schools = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        schools.add(new SchoolEntity(cursor.getLong(idIndex), cursor.getString(nameIndex),
                                cursor.getString(aliasIndex), cursor.getString(tokenIndex),
                                cursor.getInt(checkedIndex) != 0, cursor.getInt(homeFeedIndex) != 0,
                                cursor.getInt(combinedFeedIndex) != 0, cursor.getInt(positionIndex),
                                cursor.getString(buttonTextIndex), cursor.getString(toggleNameIndex),
                                cursor.getString(logoIndex)));
                    }
                    return schools;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getSchools(Continuation<? super List<SchoolEntity>> continuation) {
        return querySchools(continuation);
    }

    @Override
    public final Object getRawSchools(Continuation<? super List<SchoolEntity>> continuation) {
        return querySchools(continuation);
    }

    @Override
    public final Object insertListOfSchools(List<SchoolEntity> schools, Continuation<? super List<Long>> continuation) {
        // Mode 0 selects the transactional insert branch, whose result is the id list from the
        // insertion adapter; insertEntity below does exactly the same.
        return CoroutinesRoom.execute(this.database, true, new ListWriteCallable(this, schools, 0), continuation);
    }

    @Override
    public final Object insertEntity(List<SchoolEntity> schools, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.database, true, new ListWriteCallable(this, schools, 0), continuation);
    }

    @Override
    public final Object deleteListOfSchools(List<SchoolEntity> schools, Continuation<? super Unit> continuation) {
        // Mode 1 falls into the default delete branch of ListWriteCallable, which completes with
        // Unit.
        return CoroutinesRoom.execute(this.database, true, new ListWriteCallable(this, schools, 1), continuation);
    }

    @Override
    public final Object setChecked(long id, Continuation<? super Unit> continuation) {
        // Mode 0 uses markCheckedStatement to set is_checked to 1 for the row with this id; an id
        // with no row updates nothing and still completes normally.
        return CoroutinesRoom.execute(this.database, true, new SetCheckedByIdCallable(this, id, 0), continuation);
    }

    @Override
    public final Object unsetChecked(long id, Continuation<? super Unit> continuation) {
        // Mode 1 uses markUncheckedStatement, setting is_checked to 0 for that id.
        return CoroutinesRoom.execute(this.database, true, new SetCheckedByIdCallable(this, id, 1), continuation);
    }
}
