/*
 * Builds the chat Room database on the application context before each test and closes it after.
 * The test stores a thread's paging keys, reads them back by thread id, and then deletes them.
 */
package com.branelor.chat.provider.repository.local

import android.app.Application
import androidx.room.Room
import app.chat.RemoteKeys
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The chat database (messages_list.db) opens the way the app's graph builds it, and keeps a thread's paging keys. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagesListDbTest {

    private lateinit var db: MessagesListDB

    @Before
    fun setUp() {
        // A file-backed database under the same name the app's graph uses; closing it in tearDown
        // releases it between tests.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MessagesListDB::class.java, "messages_list.db").build()
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun aThreadsPagingKeysAreStoredReadAndDeleted() = runBlocking {
        val keys = db.chatStatements()
        keys.insertRemoteKeys(RemoteKeys("thread-1", "page-3", "page-1"))
        // The row read back must compare equal to the inserted one, thread id and both page keys
        // included.
        assertEquals(RemoteKeys("thread-1", "page-3", "page-1"), keys.getRemoteKeys("thread-1"))

        keys.deleteRemoteKeys("thread-1")
        // Once the keys are deleted, a lookup for the thread returns null.
        assertNull(keys.getRemoteKeys("thread-1"))
    }
}
