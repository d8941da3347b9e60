/*
 * Collects each list emitted by a Kotlin flow and pushes it into one of two holders on the
 * thread-details view model, chosen by the kind given at construction; the call completes at once
 * and never suspends.
 */
package app.chat.threaddetails;

import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsViewModel;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import java.util.List;

public final class ThreadListUpdater implements FlowCollector {
    /**
     * Fixed routing selector: 0 picks mutableState, while any other value, such as 1 or -1, picks
     * mutableMessages.
     */
    public final int kind;
    public final MessagesThreadDetailsViewModel viewModel;

    public ThreadListUpdater(MessagesThreadDetailsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Unit.INSTANCE is the completed result, so the continuation is never used.
        Unit result = Unit.INSTANCE;
        MessagesThreadDetailsViewModel viewModel = this.viewModel;
        int kind = this.kind;
        // kind 0 updates the state list, any other kind updates the messages list
        switch (kind) {
            case 0:
                {
                    // A non-List emission fails here with ClassCastException, while a null
                    // emission is passed on as null.
                    List list = (List) value;
                    switch (kind) {
                        case 0:
                            viewModel.mutableState.i(list);
                            break;
                        default:
                            viewModel.mutableMessages.i(list);
                            break;
                    }
                    return result;
                }
            default:
                {
                    List list = (List) value;
                    switch (kind) {
                        case 0:
                            viewModel.mutableState.i(list);
                            break;
                        default:
                            viewModel.mutableMessages.i(list);
                            break;
                    }
                    return result;
                }
        }
    }
}
