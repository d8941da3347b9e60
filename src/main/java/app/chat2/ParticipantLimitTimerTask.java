package app.chat2;

import app.core.ViewsUtils;

import com.branelor.chat.ui.MessagesThreadViewModel;

import java.util.TimerTask;

public final class ParticipantLimitTimerTask extends TimerTask {
    public final MessagesThreadViewModel viewModel;
    public final int participantCount;

    public ParticipantLimitTimerTask(MessagesThreadViewModel model, int count) {
        this.viewModel = model;
        this.participantCount = count;
    }

    @Override
    public final void run() {
        boolean canJoin = ViewsUtils.orFalse((Boolean) this.viewModel.selectedFiles.d()) && (5 <= this.participantCount && this.participantCount < 5001);
        this.viewModel.unreadCount.i(Boolean.valueOf(canJoin));
    }
}
