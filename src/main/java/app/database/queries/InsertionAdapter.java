/*
 * Writes school rows into the schools table with INSERT OR REPLACE, so a school whose id already
 * exists overwrites the stored row. Values arrive as Object and are cast to SchoolEntity in bind.
 */
package app.database.queries;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.notifications.model.SchoolEntity;

/**
 * Insertion adapter of the app's DAOs (the shrinker merged the generated ones into one class, told apart by
 * {@link #variant}); variant 8 writes the schools table for {@link app.data.dao.SchoolsDao}.
 */
public final class InsertionAdapter extends androidx.room.EntityInsertionAdapter<Object> {
    public final int variant;

    public final Object owner;

    public InsertionAdapter(Object owner, RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        // Every variant value reaches the default branch, so the schools statement is used
        // whatever variant holds.
        switch (variant) {
            default:
                return "INSERT OR REPLACE INTO `schools` (`id`,`name`,`organization_alias`,`token`,`is_checked`,`is_home_feed_enabled`,`is_combined_feed_enabled`,`position`,`app_button_text`,`app_button_toggle_name`,`logo_image_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        switch (variant) {
            default:
                // Bind positions follow the column list, so a new column needs its placeholder and
                // bind call at the same index. The three flags are stored as 1 or 0.
                SchoolEntity school = (SchoolEntity) value;
                statement.bindLong(1, school.getId());
                statement.bindString(2, school.getName());
                statement.bindString(3, school.getOrgAlias());
                statement.bindString(4, school.getToken());
                statement.bindLong(5, school.getChecked() ? 1L : 0L);
                statement.bindLong(6, school.isHomeFeedEnabled() ? 1L : 0L);
                statement.bindLong(7, school.isCombinedFeedEnabled() ? 1L : 0L);
                statement.bindLong(8, school.getPosition());
                statement.bindString(9, school.getAppButtonText());
                statement.bindString(10, school.getAppToggleName());
                statement.bindString(11, school.getLogoUrl());
        }
    }
}
