/*
 * Applies each emitted result of one attachment operation to AttachmentsDialogViewModel. emit
 * casts the value to ValueSource and passes it to handleResult, which branches on the state's
 * class. A success appends the stored attachment to the model's list, publishes it as the added
 * attachment, refreshes the selection and shows a success message. An error shows an error
 * message, and any other state posts true to the loading flag. Neither method suspends, emit
 * always returns Unit, and the kind field picks between two switch branches that run the same
 * code.
 */
package app.attachments3;

import com.branelor.attachments.AttachmentsDialogViewModel;
import com.branelor.attachments.provider.domain.Attachment;
import com.branelor.ruralvista.R;

import app.core.ErrorUiState;
import app.core.SuccessUiState;
import app.core.ValueSource;

import kotlin.Unit;
import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
public final class AttachmentsResultHandler implements FlowCollector {
   public final Attachment attachment;
   public final int kind;
   public final AttachmentsDialogViewModel model;


   public AttachmentsResultHandler(AttachmentsDialogViewModel model, Attachment attachment, int kind) {
      this.kind = kind;
      this.model = model;
      this.attachment = attachment;
   }


   @Override
   public final Object emit(Object value, Continuation continuation) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch(kind) {
      case 0:
         this.handleResult((ValueSource)value, continuation);
         return unit;
      default:
         this.handleResult((ValueSource)value, continuation);
         return unit;
      }
   }


   public final Object handleResult(ValueSource state, Continuation continuation) {
      Unit unit = Unit.INSTANCE;
      int kind = this.kind;
      Attachment attachment = this.attachment;
      AttachmentsDialogViewModel model = this.model;
      switch(kind) {
      case 0: {
         boolean success = state instanceof SuccessUiState;
         if(success) {
            state.getValue();
            // The list is changed in place; when the model holds no list, the add is skipped but
            // the steps below still run and hand the same null to updateSelectedAttachments.
            ArrayList list = (ArrayList)model.getAttachmentList().getValue();
            if(list != null) {
               list.add(attachment);
            }

            // The added attachment is set before updateSelectedAttachments re-reads the list,
            // which by then already holds it.
            model.get_attachmentAdded().setValue(attachment);
            model.updateSelectedAttachments((ArrayList)model.getAttachmentList().getValue());
            model.showSuccessMessage(R.string.success_message);
         }

         boolean error = state instanceof ErrorUiState;
         if(error) {
            state.getValue();
            model.showErrorMessage(R.string.error_message);
         }

         // The checks above are separate ifs, not else-ifs, so this branch is reached only by a
         // state that is neither SuccessUiState nor ErrorUiState.
         if(!error && !success) {
            state.getValue();
            model.isLoading().postValue(Boolean.TRUE);
         }

         return unit;
      }
      default: {
         boolean success = state instanceof SuccessUiState;
         if(success) {
            state.getValue();
            ArrayList list = (ArrayList)model.getAttachmentList().getValue();
            if(list != null) {
               list.add(attachment);
            }

            model.get_attachmentAdded().setValue(attachment);
            model.updateSelectedAttachments((ArrayList)model.getAttachmentList().getValue());
            model.showSuccessMessage(R.string.success_message);
         }

         boolean error = state instanceof ErrorUiState;
         if(error) {
            state.getValue();
            model.showErrorMessage(R.string.error_message);
         }

         if(!error && !success) {
            state.getValue();
            model.isLoading().postValue(Boolean.TRUE);
         }

         return unit;
      }
      }
   }
}
