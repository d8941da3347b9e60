/*
 * Abstract Room database that exposes three data-access objects; a concrete subclass supplies each
 * one and the open helper.
 */
package com.branelor.chat.provider.repository.local

import app.chat.dao.ChatDao
import app.chat.dao.ChatStatements
import app.chat.dao.ParticipantsLoader
import androidx.room.RoomDatabase
abstract class MessagesListDB : RoomDatabase() {

    abstract fun chatDao(): ChatDao

    abstract fun participantsLoader(): ParticipantsLoader

    abstract fun chatStatements(): ChatStatements
}
