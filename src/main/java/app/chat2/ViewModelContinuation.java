package app.chat2;

import app.chat.messaging.ChatThreadRepository;
import app.core.FeatureFlags;
import app.session2.MessagesRepository;

import com.branelor.chat.ui.MessagesThreadViewModel;

import jr.d_2;

import lr.c_2;

public final class ViewModelContinuation extends c_2 {
    public MessagesThreadViewModel model;
    public MessagesRepository repository;
    public ChatThreadRepository dataSource;
    public FeatureFlags channel;
    public String threadId;
    public long timestamp;
    public Object result;
    public int label;
    public final MessagesThreadViewModel viewModel;

    public ViewModelContinuation(MessagesThreadViewModel model, d_2 completion) {
        super(completion);
        this.viewModel = model;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.observeThreadState(this);
    }
}
