/*
 * No-argument callback that forwards a close request. It casts the held handler to
 * ClassworkListBinding, reads that binding's view model and runs the view model's onClose UI
 * action. It does nothing when no view model is bound and always returns null.
 */
package classwork;

import com.branelor.classwork.ui.ClassworkListViewModel;

import app.classwork.binding.ClassworkListBinding;
import kotlin.jvm.functions.Function0;

public final class ClassworkCloseAction implements Function0 {
    public final ClassworkActionHandler onClose;

    public ClassworkCloseAction(ClassworkActionHandler classworkActionHandler) {
        this.onClose = classworkActionHandler;
    }

    @Override
    public final Object invoke() {
        ClassworkListViewModel viewModel = ((ClassworkListBinding) this.onClose).viewModel;
        if (viewModel != null) {
            viewModel.uiActions.onClose.invoke();
        }
        return null;
    }
}
