/*
 * Runs one of several database, analytics or crash-report jobs chosen by an integer kind, so a
 * single Callable type can be handed to an executor for many different tasks. The constructor
 * fixes kind, owner and arg. call() switches on kind and either does the work inline or routes it
 * to executeWrite (kinds 1 to 7), queryList (0, 10, 11) or handleCrashReports (14 and any kind
 * outside 0 to 15). Each branch casts owner and arg to the types that kind expects, so a kind
 * paired with the wrong owner or arg fails with ClassCastException. For kind 0 the bound query in
 * arg is released in finalize rather than after it runs.
 */
package app.database.queries;

import android.database.Cursor;
import android.util.Log;

import app.chat.ChatEntity;
import app.chat.RemoteKeys;
import app.chat.dao.ChatDao;
import app.chat.dao.ChatStatements;
import app.chat.dao.ParticipantsLoader;
import app.chat.model2.ParticipantEntity;
import app.chat.model2.ReadReceiptEntity;
import app.data.dao.DeviceDao;
import app.data.dao.NotificationGroupDao;
import app.data.dao.SchoolsDao;
import app.notifications.model.NotificationDeviceEntity;
import app.notifications.model.NotificationGroupEntity;
import app.notifications.model.SchoolEntity;

import async.AsyncResult;
import async.PendingResult;
import async.ResultSource;

import collection.CompactMap;

import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.tasks.Tasks;

import common.NoResult;

import crash.CrashController;
import crash.ReportFileFilter;
import crash.ReportUploader;

import crashfiles.ReportFiles;
import crashfiles.ReportStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import measurement.AnalyticsEngine;
import measurement.AnalyticsService;
import measurement.AnalyticsStore;
import measurement.AppDescriptor;
import measurement.ConsentState;
import measurement.ConsentType;

import reports.ReportPayload;

import settings.DataCollectionGate;

import sqlite.CompiledStatement;

import storage.BoundQuery;
import storage.SqlDatabase;

import support.FragmentViewModelProvider;

import androidx.room.util.CursorUtil;

import work.WorkData;
import work.WorkState;

public final class DatabaseCallable implements Callable {
    
    /**
     * Selects the branch in call(); the helper methods switch on it again, so their case labels
     * must stay in step with the routing in call().
     */
    public final int kind;

    /**
     * Object the chosen branch works on, such as a DAO, repository, engine or controller; each
     * branch casts it to the one type it expects.
     */
    public final Object owner;

    /**
     * Input of the chosen branch, which depending on kind is an entity or list to insert, a string
     * key, a bound query, a Boolean flag, an app descriptor or a report payload.
     */
    public final Object arg;

    /**
     * Stores the three values without any checks, so a mismatch only surfaces when call() casts
     * them.
     */
    public DatabaseCallable(int variant, Object owner, Object arg) {
        this.kind = variant;
        this.owner = owner;
        this.arg = arg;
    }

    /**
     * Performs a single insert or delete inside a transaction and returns NoResult.INSTANCE. Each
     * branch calls setTransactionSuccessful only after the write returns, and calls endTransaction
     * in finally. An exception therefore skips the success mark and still ends the transaction.
     * Kinds 1 and 2 use a ParticipantsLoader, 3 to 5 a ChatDao, and 6 plus every other kind a
     * ChatStatements.
     */
    public final NoResult executeWrite() {
        NoResult unit = NoResult.INSTANCE;
        int selected = kind;
        Object arg = this.arg;
        Object owner = this.owner; 
        switch (selected) {
            case 1 :
                {
                    ParticipantsLoader participantsLoader = (ParticipantsLoader) owner;
                    SqlDatabase database = participantsLoader.database;
                    database.beginTransaction();
                    try {
                        ((ParticipantsLoader) owner).threadDao.insert((ChatEntity) arg);
                        ((ParticipantsLoader) owner).database.setTransactionSuccessful();
                        // Returning inside try still runs the finally block, so the transaction is
                        // ended before the caller gets the result.
                        return unit;
                    } finally {
                        database.endTransaction();
                    }
                }
            // Writes the whole participant list through insertAll under one transaction.
            case 2 :
                {
                    ParticipantsLoader participantsLoader =
                        (ParticipantsLoader) owner;
                    SqlDatabase database = participantsLoader.database;
                    database.beginTransaction();
                    try {
                        ((ParticipantsLoader) owner).participantDao.insertAll((List) arg);
                        ((ParticipantsLoader) owner).database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        database.endTransaction();
                    }
                }
            // Case 3 inserts a single ParticipantEntity through the ChatDao thread adapter, and
            // case 4 does the same for a ReadReceiptEntity through the receipt adapter.
            case 3 :
                {
                    ChatDao chatDao = (ChatDao) owner;
                    SqlDatabase database = chatDao.database;
                    database.beginTransaction();
                    try {
                        ((ChatDao) owner).threadInsertAdapter.insert((ParticipantEntity) arg);
                        ((ChatDao) owner).database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        database.endTransaction();
                    }
                }
            case 4 :
                {
                    ChatDao chatDao = (ChatDao) owner;
                    SqlDatabase database = chatDao.database;
                    database.beginTransaction();
                    try {
                        ((ChatDao) owner).receiptInsertAdapter.insert((ReadReceiptEntity) arg);
                        ((ChatDao) owner).database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        database.endTransaction();
                    }
                }
            // Deletes by key with a shared Room statement. The statement is acquired and bound
            // before the transaction begins, and released in finally after the transaction ends,
            // so it can be handed out again even when the delete throws.
            case 5 :
                {
                    ChatDao chatDao = (ChatDao) owner;
                    androidx.room.SharedSQLiteStatement deleteQuery = chatDao.deleteMessageQuery;
                    CompiledStatement statement = deleteQuery.acquire();
                    String str = (String) arg;
                    // Only a non-null key goes to bindString; a null key is bound explicitly as
                    // NULL.
                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, str);
                    }
                    SqlDatabase database = chatDao.database;
                    database.beginTransaction();
                    try {
                        // The affected-row count is discarded, so a key that matches no row still
                        // completes as success.
                        statement.executeUpdateDelete();
                        ((ChatDao) owner).database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        database.endTransaction();
                        deleteQuery.release(statement);
                    }
                }
            // Inserts a RemoteKeys row through the ChatStatements adapter under its own
            // transaction.
            case 6 :
                {
                    ChatStatements chatStatements =
                        (ChatStatements) owner;
                    SqlDatabase database =
                        chatStatements.database;
                    database.beginTransaction();
                    try {
                        ((ChatStatements) owner).chatAdapter.insert(
                            (RemoteKeys) arg);
                        ((ChatStatements) owner)
                            .database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        database.endTransaction();
                    }
                }
            // Reached by kind 7 from call(), and by any kind other than 1 to 6. It deletes by a
            // string key through the statement held in threadAdapter, with the same acquire, bind,
            // transaction and release order as case 5.
            default :
                {
                    ChatStatements chatStatements = (ChatStatements) owner;
                    androidx.room.SharedSQLiteStatement deleteQuery = chatStatements.threadAdapter;
                    CompiledStatement statement = deleteQuery.acquire();
                    String str =
                        (String) arg;
                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, str);
                    }
                    SqlDatabase database = chatStatements.database;
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((ChatStatements) owner).database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        database.endTransaction();
                        deleteQuery.release(statement);
                    }
                }
        }
    }

    /**
     * Runs a read query and maps every row into an entity list. Kind 0 builds work records with
     * their tags and progress, 10 builds notification groups, 11 builds schools, and any other
     * kind returns null. An empty result gives an empty list, not null.
     */
    public final ArrayList queryList() {
        int selected = kind;
        Object argument = arg; 
        Object target = owner;
        switch (selected) {
            // Kind 0 runs the main query, fillTags and fillProgress inside one transaction. The
            // transaction is marked successful only after every row has been mapped.
            case 0:
                {
                    InitOrganizationUseCase initOrganizationUseCase =
                        (InitOrganizationUseCase) target;
                    SqlDatabase database =
                        initOrganizationUseCase.database;
                    database.beginTransaction();
                    try {
                        // This BoundQuery is not released here; for kind 0 that happens in
                        // finalize.
                        BoundQuery query = (BoundQuery) argument;
                        Cursor cursor =
                            androidx.room.util.DBUtil.query(((InitOrganizationUseCase) target).database, query, true);
                        try {
                            // Both maps are keyed by column 0. A key seen on several rows gets
                            // only one list, because a new list is put only when getOrDefault
                            // finds none.
                            CompactMap tags = new CompactMap();
                            CompactMap progress = new CompactMap();
                            // First pass: collect the keys whose related rows are loaded below
                            while (cursor.moveToNext()) {
                                String string = cursor.getString(0);
                                if (((ArrayList) tags
                                        .getOrDefault(string, null)) == null) {
                                    tags.put(string, new ArrayList());
                                }
                                String string2 = cursor.getString(0);
                                if (((ArrayList) progress
                                        .getOrDefault(string2, null)) == null) {
                                    progress.put(string2, new ArrayList());
                                }
                            }
                            // Rewinds to before the first row, so the second loop's first
                            // moveToNext lands on row 0 again; without it the second pass would
                            // see no rows.
                            cursor.moveToPosition(-1);
                            ((InitOrganizationUseCase) target)
                                .fillTags(tags);
                            ((InitOrganizationUseCase) target)
                                .fillProgress(progress);
                            // Sized to the row count, since the second pass adds exactly one
                            // record per row.
                            ArrayList arrayList = new ArrayList(
                                cursor.getCount());
                            while (cursor.moveToNext()) {
                                String id = cursor.isNull(0) ? null : cursor.getString(0);
                                // Column 1 holds the state as an integer, which
                                // ClassesRepository.intToState converts.
                                WorkState state =
                                    ClassesRepository.intToState(cursor.getInt(1));
                                // The local argument is reused to hold the output blob; a NULL
                                // column passes null to WorkData.fromBytes.
                                if (cursor.isNull(2)) {
                                    argument = null;
                                } else {
                                    argument = cursor.getBlob(2);
                                }
                                WorkData output = WorkData.fromBytes((byte[]) argument);
                                int runAttempt = cursor.getInt(3);
                                int generation = cursor.getInt(4);
                                // Looks the lists up by column 0 again. If the key has no entry,
                                // the record gets a fresh empty list, so its tag and progress
                                // lists are never null.
                                ArrayList tagList = (ArrayList) tags
                                    .getOrDefault(cursor.getString(0), null);
                                if (tagList == null) {
                                    tagList = new ArrayList();
                                }
                                ArrayList progressList = (ArrayList) progress
                                    .getOrDefault(
                                        cursor.getString(0), null);
                                if (progressList == null) {
                                    progressList = new ArrayList();
                                }
                                arrayList.add(new WorkInfoRecord(id, state, output, runAttempt, generation,
                                    tagList, progressList));
                            }
                            ((InitOrganizationUseCase) target).database.setTransactionSuccessful();
                            return arrayList;
                        } finally {
                            // The cursor is closed before the outer finally ends the transaction.
                            cursor.close();
                        }
                    } finally {
                        database.endTransaction();
                    }
                }
            // Kind 10 reads without a transaction. Column indexes are resolved by name once,
            // before the loop, and getColumnIndexOrThrow throws if a column is missing from the
            // result.
            case 10:
                {
                    BoundQuery query = (BoundQuery) argument;
                    Cursor cursor = androidx.room.util.DBUtil.query(
                        ((NotificationGroupDao) target).database, query,
                        false);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int checkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked");
                        int orgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "org_id");
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            String string = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            // Flags are stored as integers: 0 maps to false and any other value,
                            // such as 1, maps to true.
                            boolean checked = cursor.getInt(checkedIndex) != 0;
                            arrayList.add(new NotificationGroupEntity(id, string, checked, cursor.getLong(orgIdIndex)));
                        }
                        return arrayList;
                    } finally {
                        // Unlike kind 0, the query is released right after the cursor closes, even
                        // when mapping throws.
                        cursor.close();
                        query.release();
                    }
                }
            // Kind 11 maps schools the same way. The name, alias, token, button text, toggle name
            // and logo columns may be NULL and then map to null. The id, the position and the
            // three flags are read as plain numbers.
            case 11:
                {
                    BoundQuery query = (BoundQuery) argument;
                    Cursor cursor = androidx.room.util.DBUtil.query(
                        ((SchoolsDao) target).database, query,
                        false);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int aliasIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "organization_alias");
                        int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token");
                        int checkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_checked");
                        int homeFeedIndex = CursorUtil.getColumnIndexOrThrow(cursor, 
                            "is_home_feed_enabled");
                        int combinedFeedIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "is_combined_feed_enabled");
                        int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                        int buttonTextIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "app_button_text");
                        int toggleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "app_button_toggle_name");
                        int logoIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "logo_image_url");
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            String string = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String string2 = cursor.isNull(aliasIndex) ? null : cursor.getString(aliasIndex);
                            String string3 = cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex);
                            boolean checked = cursor.getInt(checkedIndex) != 0;
                            boolean homeFeedEnabled = cursor.getInt(homeFeedIndex) != 0;
                            boolean combinedFeedEnabled = cursor
                                    .getInt(combinedFeedIndex) != 0;
                            arrayList.add(new SchoolEntity(id, string, string2, string3, checked, homeFeedEnabled,
                                combinedFeedEnabled, cursor.getInt(positionIndex),
                                cursor.isNull(buttonTextIndex) ? null : cursor.getString(buttonTextIndex),
                                cursor.isNull(toggleNameIndex) ? null : cursor.getString(toggleNameIndex),
                                cursor.isNull(logoIndex) ? null : cursor.getString(logoIndex)));
                        }
                        return arrayList;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
            default:
                break;
        }
        // Reached by any kind other than 0, 10 and 11.
        return null;
    }
    
    /**
     * Handles cached crash reports for kind 14 and uploads a report payload for every other kind,
     * returning an AsyncResult in both cases.
     */
    public final AsyncResult handleCrashReports() {
        int selected = kind;
        Object target = owner; 
        Object argument = arg;

        switch (selected) {
            case 14:
                // Unboxing a null flag throws NullPointerException. false deletes the cached
                // reports and true sends them.
                Boolean sendCachedReports = (Boolean) (argument);
                AsyncResult result;
                if (!sendCachedReports) {
                    // Log.isLoggable guards each message, so it is written only when that tag is
                    // enabled at that level.
                    if(Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", (Throwable)null);
                    }
                    RoomsInfoRepository repository = (RoomsInfoRepository) target;
                    CrashController controller = (CrashController) repository.controller;
                    ReportFileFilter reportFilter = CrashController.REPORT_FILTER;
                    // First deletes the files in the store root that pass REPORT_FILTER, then
                    // deletes everything listed in the sessions, reports and native directories.
                    for(File file : (List<File>) ReportFiles.listOrEmpty(((File) controller.fileStore.root).listFiles(reportFilter))) {
                        file.delete();
                    }

                    ReportFiles cacheDirs = ((ReportStore) ((CrashController) repository.controller).sessionData.store).files;
                    ReportStore.deleteAll(ReportFiles.listOrEmpty(((File)cacheDirs.sessionsDir).listFiles()));
                    ReportStore.deleteAll(ReportFiles.listOrEmpty(((File)cacheDirs.reportsDir).listFiles()));
                    ReportStore.deleteAll(ReportFiles.listOrEmpty(((File)cacheDirs.nativeDir).listFiles()));
                    ((CrashController) repository.controller).unsentReportsHandled.setResult(null);
                    result = Tasks.forResult(null);
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", (Throwable)null);
                    }
                    boolean booleanValue = sendCachedReports;
                    RoomsInfoRepository repository = (RoomsInfoRepository) target;
                    DataCollectionGate dataCollection = ((CrashController) repository.controller).dataCollection;

                    if (!booleanValue) {
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    ((ResultSource) dataCollection.signal).setResult(null);
                    Executor executor = (Executor) ((CrashController) repository.controller).workers.executor;
                    result = ((PendingResult) repository.pendingReports).thenOnSuccess(executor, new m3_2(this, executor, 24));
                }
                return result;
            default :
                // Any kind other than 14 uploads the payload in arg through the ReportUploader in
                // owner.
                return ReportUploader.upload((ReportUploader) target, (ReportPayload) argument);
        }
    }

    /**
     * Dispatches on kind. The single-row lookups and the analytics and session jobs run inline,
     * and the rest go through the three helpers. Kinds 1 to 7 return NoResult.INSTANCE, the list
     * kinds return a list, and lookups that find no row return null.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0 :   
                return queryList();
            case 1 :
                return executeWrite();
            case 2 :
                return executeWrite();
            case 3 :
                return executeWrite();
            case 4 :
                return executeWrite();
            case 5 :
                return executeWrite();
            case 6 :
                return executeWrite();
            // Kind 7 lands in the default branch of executeWrite, the ChatStatements delete.
            case 7 : 
                return executeWrite();
            case 8 :
                {
                    // Stays null unless the first row has a previousKey, and is also what an empty
                    // result returns.
                    String previousKey = null;
                    SqlDatabase database = ((ChatStatements) owner).database;
                    BoundQuery query = (BoundQuery) arg;
                    Cursor cursor = androidx.room.util.DBUtil.query(database, query,
                        false);
                    try {
                        int threadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "threadId");
                        int nextKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nextKey");
                        int previousKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "previousKey");
                        // Only the first row is read. For example, no matching row returns null,
                        // while a row with a threadId and both key columns NULL returns RemoteKeys
                        // with two null keys.
                        if (cursor.moveToFirst()) {
                            String string = cursor.isNull(threadIdIndex) ? null : cursor.getString(threadIdIndex);
                            String string2 = cursor.isNull(nextKeyIndex) ? null : cursor.getString(nextKeyIndex);
                            if (!cursor.isNull(previousKeyIndex)) {
                                previousKey = cursor.getString(previousKeyIndex);
                            }
                            return new RemoteKeys(string, string2, previousKey);
                        }
                        return previousKey;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
            case 9 :
                {
                    // Also serves as the empty-result value: it stays null when no row matches.
                    String fcmToken = null;
                    SqlDatabase database = ((DeviceDao) owner).database;
                    BoundQuery query = (BoundQuery) arg;
                    Cursor cursor = androidx.room.util.DBUtil.query(database, query,
                        false);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int deviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device_id");
                        int notificationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receive_notifications");
                        int phoneUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_uuid");
                        int skuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
                        int fcmTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fcm_token");
                        int syncServerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sync_server");
                        // Only the first device row is used; receive_notifications and sync_server
                        // are integers where any nonzero value means true.
                        if (cursor
                                .moveToFirst()) {
                            long id = cursor.getLong(idIndex);
                            long deviceId = cursor.getLong(deviceIdIndex);
                            boolean receiveNotifications = cursor
                                    .getInt(notificationsIndex) != 0;
                            String string = cursor.isNull(phoneUuidIndex) ? null : cursor.getString(phoneUuidIndex);
                            String string2 = cursor.isNull(skuIndex) ? null : cursor.getString(skuIndex);
                            if (!cursor.isNull(fcmTokenIndex)) {
                                fcmToken = cursor.getString(fcmTokenIndex);
                            }
                            return new NotificationDeviceEntity(id, deviceId, receiveNotifications, string,
                                string2, fcmToken, cursor.getInt(syncServerIndex) != 0);
                        }
                        return fcmToken;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
            case 10 :
                return queryList();
            case 11 :
                return queryList();
            // Checks assertOnWorker on the engine first, then calls ensureInitialized on its data
            // store, and only then reads with readForApp using the string in arg.
            case 12:
                {
                    AnalyticsService signInAccount = (AnalyticsService) owner;
                    signInAccount.engine.assertOnWorker();

                    AnalyticsStore signInAccountSignInWithOTPUseCase = signInAccount.engine.dataStore;
                    AnalyticsEngine.ensureInitialized(signInAccountSignInWithOTPUseCase);
                
                    String eventParams = (String) arg;
                    return signInAccountSignInWithOTPUseCase.readForApp(eventParams);
                }
            case 13 :
                {
                    AnalyticsEngine engine = (AnalyticsEngine) owner;
                    AppDescriptor app = (AppDescriptor) arg;
                    String appId = app.appId;
                    // The app id goes through requireNotEmpty before any consent lookup.
                    FragmentViewModelProvider.requireNotEmpty(appId);
                    ConsentState consent = engine.consentFor(appId);
                    ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
                    // Both the consent the engine reports for this app and the descriptor's own
                    // consent string must grant analytics storage. If either one denies it, a
                    // warning is logged and null is returned instead of the app instance id.
                    if (consent.isGranted(analyticsStorage) && ConsentState.parse(100, app.consentString).isGranted(analyticsStorage)) {
                        return engine.appRecordFor(app).getAppInstanceId();
                    }
                    engine.logger().warn.log("Analytics storage consent denied. Returning null app instance id");
                    return null;
                }
            case 14 :
                return handleCrashReports();
            // Kind 15 processes the session named by arg and returns null.
            case 15 :
                CrashController.processSession((CrashController) owner, (String) arg);
                return null;
            // Any kind outside 0 to 15 ends up in the upload branch of handleCrashReports.
            default:
                return handleCrashReports();
        }
    }

    /**
     * For kind 0 the bound query is released here, because queryList does not release it. Every
     * other kind falls through to the superclass finalize.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 0: 
                ((BoundQuery)arg).release();
                break;
            
            default:
                super.finalize();
                break;
        }
    }        
}
