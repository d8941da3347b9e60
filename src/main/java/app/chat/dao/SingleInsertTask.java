package app.chat.dao;

import app.chat.model2.MessageEntity;
import app.database.queries.MessageUpdateAdapter;

import c2.i_2;

import java.util.concurrent.Callable;

import u1.g0_2;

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
                g0_2 database = this.owner.database;
                database.c();
                try {
                    MessageUpdateAdapter updateAdapter = owner.participantUpdateAdapter;
                    i_2 statement = updateAdapter.c();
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
                g0_2 database = this.owner.database;
                database.c();
                try {
                    MessageEntityInsert insertAdapter = owner.participantInsertAdapter;
                    i_2 statement = insertAdapter.c();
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
