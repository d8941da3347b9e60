package app.chat.dao;

import app.chat.model2.MessageEntity;
import app.database.queries.MessageUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
public final class SingleInsertTask implements Callable<Object> {
    public final int kind;
    public final ChatDao owner;
    public final MessageEntity entity;

    public SingleInsertTask(ChatDao chatDao, MessageEntity messageEntity, int kind) {
        this.kind = kind;
        this.owner = chatDao;
        this.entity = messageEntity;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                RoomDatabase database = this.owner.database;
                database.c();
                try {
                    MessageUpdateAdapter updateAdapter = owner.participantUpdateAdapter;
                    SupportSQLiteStatement statement = updateAdapter.c();
                    try {
                        updateAdapter.F(statement, this.entity);
                        statement.K();
                    } finally {
                        updateAdapter.y(statement);
                    }
                    owner.database.q();
                    return fr.l_2.a;
                } finally {
                    database.l();
                }
            }
            default: {
                RoomDatabase database = this.owner.database;
                database.c();
                try {
                    MessageEntityInsert insertAdapter = owner.participantInsertAdapter;
                    SupportSQLiteStatement statement = insertAdapter.c();
                    long rowId;
                    try {
                        insertAdapter.F(statement, this.entity);
                        rowId = statement.F0();
                    } finally {
                        insertAdapter.y(statement);
                    }
                    owner.database.q();
                    return Long.valueOf(rowId);
                } finally {
                    database.l();
                }
            }
        }
    }
}
