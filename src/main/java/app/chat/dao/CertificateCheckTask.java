/*
 * Runs one of three jobs chosen by kind when called. Kind 0 sets a flag column on a chat row
 * through ChatDao's flagMessageQuery inside a transaction. Kind 1 builds a one-line report naming
 * a package and the SHA-256 of a certificate's bytes. Any other kind submits a DatabaseCallable to
 * a worker's executor when debug is true. The two Object fields are cast according to kind, so a
 * task built with arguments that don't match its kind fails with a ClassCastException in call.
 */
package app.chat.dao;

import app.database.queries.DatabaseCallable;

import androidx.sqlite.db.SupportSQLiteStatement;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import ql.o_2;

import app.session2.q1_2;

import androidx.room.RoomDatabase;
import uj.g1_2;

import uo.w_2;

public final class CertificateCheckTask implements Callable<Object> {
    /**
     * Selects the branch in call; the three-argument constructor always sets 0.
     */
    public final int kind;
    /**
     * Read once per call as 1 or 0. Kind 0 binds it as the flag value, kind 1 reports it as atk
     * and uses it in the reason, and any other kind uses it as the gate.
     */
    public final boolean debug;
    public final Object packageName;
    public final Object extra;

    public CertificateCheckTask(ChatDao chatDao, boolean flag, String id) {
        this.kind = 0;
        this.extra = chatDao;
        this.debug = flag;
        this.packageName = id;
    }

    public CertificateCheckTask(boolean debug, Object packageName, Object extra, int kind) {
        this.kind = kind;
        this.debug = debug;
        this.packageName = packageName;
        this.extra = extra;
    }

    @Override
    public final Object call() {
        MessageDigest messageDigest = null;
        int kind = this.kind;
        int flag = this.debug ? 1 : 0;
        switch (kind) {
            case 0: {
                ChatDao chatDao = (ChatDao) this.extra;
                androidx.room.SharedSQLiteStatement flagQuery = chatDao.flagMessageQuery;
                // The statement is acquired from the shared query and given back in the finally
                // block, after the transaction ends.
                SupportSQLiteStatement statement = flagQuery.acquire();
                statement.bindLong(1, flag);
                String id = (String) this.packageName;
                // A null id is bound as SQL NULL instead of being passed to bindString.
                if (id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, id);
                }
                RoomDatabase database = chatDao.database;
                database.beginTransaction();
                try {
                    // setTransactionSuccessful is reached only when the update does not throw;
                    // otherwise endTransaction rolls the update back.
                    statement.executeUpdateDelete();
                    chatDao.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    flagQuery.release(statement);
                }
            }
            case 1: {
                String packageName = (String) this.packageName;
                ql.k_2 certificate = (ql.k_2) this.extra;
                ql.j_2 certificates = o_2.a;
                // The reason is "debug cert rejected" only when debug is false and o_2.b(...).a is
                // true; every other case gives "not allowed". Because && short-circuits, o_2.b is
                // called only when debug is false.
                String reason = 1 != (flag == 0 && o_2.b(packageName, certificate, true, false).a ? 1 : 0) ? "not allowed" : "debug cert rejected";
                Object[] args = new Object[5];
                args[0] = reason;
                args[1] = packageName;
                // Makes at most two attempts to get a SHA-256 digest; a NoSuchAlgorithmException
                // on both leaves messageDigest null.
                for (int attempt = 0; attempt < 2; attempt++) {
                    try {
                        MessageDigest instance = MessageDigest.getInstance("SHA-256");
                        if (instance != null) {
                            messageDigest = instance;
                            break;
                        }
                    } catch (NoSuchAlgorithmException ignored) {
                        // try once more
                    }
                }
                g1_2.m(messageDigest);
                byte[] digest = messageDigest.digest(certificate.d());
                int length = digest.length;
                char[] hex = new char[length + length];
                int position = 0;
                // Each digest byte becomes two characters, looked up in uo.g_2.k by its high and
                // low four bits. For the byte 0xAB, value is 171, so digits[10] goes at position
                // and digits[11] at next. A 32-byte SHA-256 digest therefore gives 64 characters.
                for (int index = 0; index < digest.length; index++) {
                    int value = digest[index] & 255;
                    int next = position + 1;
                    char[] digits = uo.g_2.k;
                    hex[position] = digits[value >>> 4];
                    position = next + 1;
                    hex[next] = digits[value & 15];
                }
                args[2] = new String(hex);
                args[3] = Boolean.valueOf(flag != 0);
                args[4] = "12451000.false";
                // Fills the five placeholders in order: reason, package name, digest text, the
                // debug flag and the fixed version text.
                return String.format("%s: pkg=%s, sha256=%s, atk=%s, ver=%s", args);
            }
            default:
                // Only a true debug flag schedules work. Either way this branch returns null, so
                // the caller gets no result or completion handle back.
                if (flag != 0) {
                    uo.o_2 worker = (uo.o_2) this.packageName;
                    q1_2 request = (q1_2) this.extra;
                    worker.getClass();
                    DatabaseCallable databaseCallable = new DatabaseCallable(16, worker, request);
                    ExecutorService executorService = w_2.a;
                    lm.h_2 completion = new lm.h_2();
                    Executor executor = worker.l;
                    // The callable, the executor and the completion object are wrapped in an
                    // androidx.fragment.app.e_2 with mode 5, which runs on worker.l.
                    executor.execute(new androidx.fragment.app.e_2(5, databaseCallable, executor, completion));
                }
                return null;
        }
    }
}
