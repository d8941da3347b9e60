package app.chat.dao;

import app.database.queries.DeleteChatDataStatement;
import app.json.StringListJsonConverter;

import android.database.Cursor;

import com.branelor.chat.provider.repository.local.MessagesListDB;

import java.util.ArrayList;
import java.util.TreeMap;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
public final class ParticipantsLoader {
    public final ChatEntityInsert threadDao;
    public final StringListJsonConverter converters;
    public final RoomDatabase database;
    public final ChatEntityInsert participantDao;
    public final ChatEntityInsert membershipDao;

    public ParticipantsLoader(MessagesListDB messagesListDB) {
        this.converters = new StringListJsonConverter();
        this.database = messagesListDB;
        this.threadDao = new ChatEntityInsert(this, messagesListDB, 0);
        this.participantDao = new ChatEntityInsert(this, messagesListDB, 1);
        this.membershipDao = new ChatEntityInsert(this, messagesListDB, 2);
        new DeleteChatDataStatement(this, messagesListDB, 1);
    }

    public final void loadParticipants(o.b_2 map) {
        o.g_2 keys = (o.g_2) map.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // SQLite limits bound variables, so large maps are loaded in chunks of 999
        if (map.E > 999) {
            o.b_2 chunk = new o.b_2(999);
            int count = map.E;
            int index = 0;
            int chunkSize = 0;
            while (index < count) {
                chunk.put((String) map.i(index), (ArrayList) map.m(index));
                index++;
                chunkSize++;
                if (chunkSize == 999) {
                    loadParticipants(chunk);
                    chunk = new o.b_2(999);
                    chunkSize = 0;
                }
            }
            if (chunkSize > 0) {
                loadParticipants(chunk);
                return;
            }
            return;
        }
        StringBuilder builder = q.h_2.b("SELECT `ParticipantEntity`.`userId` AS `userId`,`ParticipantEntity`.`threadId` AS `threadId`,`ParticipantEntity`.`participantId` AS `participantId`,`ParticipantEntity`.`first_name` AS `first_name`,`ParticipantEntity`.`last_name` AS `last_name`,`ParticipantEntity`.`email` AS `email`,`ParticipantEntity`.`avatar_url` AS `avatar_url`,`ParticipantEntity`.`type` AS `type`,`ParticipantEntity`.`wards` AS `wards`,`ParticipantEntity`.`translateMessages` AS `translateMessages`,_junction.`chatThreadId` FROM `ParticipantChatThreadCrossRef` AS _junction INNER JOIN `ParticipantEntity` ON (_junction.`userId` = `ParticipantEntity`.`userId`) WHERE _junction.`chatThreadId` IN (");
        int size = keys.size();
        yl.a_2.f(size, builder);
        builder.append(")");
        String sql = builder.toString();
        TreeMap treeMap = RoomSQLiteQuery.K;
        RoomSQLiteQuery query = q9.a_2.a(size + 0, sql);
        int argIndex = 1;
        for (String key : (Iterable<String>) keys) {
            if (key == null) {
                query.Q(argIndex);
            } else {
                query.z(argIndex, key);
            }
            argIndex++;
        }
        Cursor cursor = com.bumptech.glide.c_2.R(this.database, query, false);
        try {
            while (cursor.moveToNext()) {
                ArrayList arrayList = (ArrayList) map.getOrDefault(cursor.getString(10), null);
                if (arrayList != null) {
                    String userId = cursor.isNull(0) ? null : cursor.getString(0);
                    String threadId = cursor.isNull(1) ? null : cursor.getString(1);
                    String participantId = cursor.isNull(2) ? null : cursor.getString(2);
                    String firstName = cursor.isNull(3) ? null : cursor.getString(3);
                    String lastName = cursor.isNull(4) ? null : cursor.getString(4);
                    String email = cursor.isNull(5) ? null : cursor.getString(5);
                    String avatarUrl = cursor.isNull(6) ? null : cursor.getString(6);
                    String type = cursor.isNull(7) ? null : cursor.getString(7);
                    arrayList.add(new ParticipantEntity(userId, threadId, participantId, firstName, lastName, email, avatarUrl, type, cursor.isNull(8) ? null : cursor.getString(8), cursor.getInt(9) != 0));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
