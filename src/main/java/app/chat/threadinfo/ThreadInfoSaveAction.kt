package app.chat.threadinfo

import com.branelor.chat.ui.threadinfo.ThreadInfoViewModel

suspend fun ThreadInfoViewModel.saveThreadTranslation(value: ThreadInfoEvent) {
    setChatTranslationUseCase.execute(stateFlow().value.threadId.orEmpty(),
        roomsInfo.currentUserId,
        (value as TranslateToggled).enabled)
}
