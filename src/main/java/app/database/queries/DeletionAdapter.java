package app.database.queries;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.notifications.model.SchoolEntity;

/**
 * Deletion adapter of the app's DAOs (the shrinker merged the generated ones into one class, told apart by
 * {@link #variant}); variant 4 deletes rows of the schools table by id for {@link app.data.dao.SchoolsDao}.
 */
public final class DeletionAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
    public final int variant;

    public final Object owner;

    public DeletionAdapter(Object owner, RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            default:
                return "DELETE FROM `schools` WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        switch (variant) {
            default:
                statement.bindLong(1, ((SchoolEntity) value).getId());
        }
    }
}
