/*
 * For kind 0, writes chat threads and then their participants through a ParticipantsLoader in one
 * transaction and returns Unit. Any other kind treats repository as a d4_2, calls into its b
 * component, and then always throws IllegalStateException.
 */
package app.chat.dao;

import hm.d4_2;
import hm.j3;
import hm.y5_2;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
public final class TransactionCallable implements Callable<Object> {
    public final int kind;
    /**
     * Cast to List only for kind 0; any other kind reads repository alone.
     */
    public final Object threads;
    public final Object repository;
    public final Object participants;

    public TransactionCallable(int kind, Object repository, Object threads, Object participants) {
        this.kind = kind;
        this.repository = repository;
        this.threads = threads;
        this.participants = participants;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                ParticipantsLoader loader = (ParticipantsLoader) this.repository;
                RoomDatabase database = loader.database;
                database.beginTransaction();
                try {
                    // The same pair of inserts as ParticipantsLoader.insertChatWithParticipants,
                    // run as a plain Callable; a failure in either insert rolls back both.
                    loader.threadDao.insert((List) this.threads);
                    loader.membershipDao.insert((List) this.participants);
                    loader.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                d4_2 service = (d4_2) this.repository;
                service.b.f();
                j3 component = service.b.J;
                y5_2.H(component);
                component.B();
                // Thrown after the calls above on every run of this branch, so this branch never
                // returns normally.
                throw new IllegalStateException("Unexpected call on client side");
            }
        }
    }
}
