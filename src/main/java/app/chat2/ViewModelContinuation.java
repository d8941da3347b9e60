/*
 * Holds the state of a suspended MessagesThreadViewModel.observeThreadState call. invokeSuspend
 * stores the resume value in result, sets the sign bit of label, and calls that method again with
 * this object. The fields model, repository, dataSource, channel, threadId and timestamp are
 * public and never written in this class; only result and label change here.
 */
package app.chat2;

import app.chat.messaging.ChatThreadRepository;
import app.core.FeatureFlags;
import app.session2.MessagesRepository;

import com.branelor.chat.ui.MessagesThreadViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ViewModelContinuation extends ContinuationImpl {
    public MessagesThreadViewModel model;
    public MessagesRepository repository;
    public ChatThreadRepository dataSource;
    public FeatureFlags channel;
    public String threadId;
    public long timestamp;
    public Object result;
    public int label;
    public final MessagesThreadViewModel viewModel;

    public ViewModelContinuation(MessagesThreadViewModel model, Continuation completion) {
        super(completion);
        this.viewModel = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.observeThreadState(this);
    }
}
