package app.chat.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
public final class ListInsertTask implements Callable<Object> {
    public final int kind;
    public final ChatDao owner;
    public final List items;

    public ListInsertTask(ChatDao chatDao, ArrayList items, int kind) {
        this.kind = kind;
        this.owner = chatDao;
        this.items = items;
    }

    public final fr.l_2 insertItems() {
        fr.l_2 unit = fr.l_2.a;
        switch (kind) {
            case 0: {
                RoomDatabase database = this.owner.database;
                database.c();
                try {
                    owner.participantInsertAdapter.I(this.items);
                    owner.database.q();
                    return unit;
                } finally {
                    database.l();
                }
            }
            default: {
                RoomDatabase database = this.owner.database;
                database.c();
                try {
                    owner.messageInsertAdapter.I(this.items);
                    owner.database.q();
                    return unit;
                } finally {
                    database.l();
                }
            }
        }
    }

    @Override
    public final Object call() {
        fr.l_2 unit = fr.l_2.a;
        switch (kind) {
            case 0:
                insertItems();
                return unit;
            default:
                insertItems();
                return unit;
        }
    }
}
