/*
 * Holds the suspended state of MessageThreadWorker.doWork; on resume it saves the result and calls
 * doWork again with itself as the only argument.
 */
package app.chat.messages;

import com.branelor.chat.ui.worker.MessageThreadWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class MessageThreadWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MessageThreadWorker worker;

    public MessageThreadWorkerContinuation(MessageThreadWorker messageThreadWorker, Continuation continuation) {
        super(continuation);
        worker = messageThreadWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Bit 31 is set on top of the existing step number.
        label |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}
