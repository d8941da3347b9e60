/*
 * Timer task that posts to the view model's unreadCount whether AppUtilsKt.orFalse of
 * isRefreshingLive's value is true and the participant count lies in 5 through 5000.
 */
package app.chat2;

import app.core.AppUtilsKt;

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
        // Example: a count of 4 or 5001 gives false whatever the flag; a count of 5000 gives the
        // flag's result. postValue below lets the timer thread hand the value to the main thread.
        boolean canJoin = AppUtilsKt.orFalse(this.viewModel.isRefreshingLive().getValue()) && (5 <= this.participantCount && this.participantCount < 5001);
        this.viewModel.unreadCount.postValue(Boolean.valueOf(canJoin));
    }
}
