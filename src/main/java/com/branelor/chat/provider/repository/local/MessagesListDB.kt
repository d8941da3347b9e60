package com.branelor.chat.provider.repository.local

import app.chat.dao.ChatDao
import app.chat.dao.ChatStatements
import app.chat.dao.ParticipantsLoader
import u1.g0_2

abstract class MessagesListDB : g0_2() {

    abstract fun chatDao(): ChatDao

    abstract fun participantsLoader(): ParticipantsLoader

    abstract fun chatStatements(): ChatStatements
}
