/*
 * Coroutine body that gathers what an upload needs and passes it to the dialog's
 * AttachmentsDialogViewModel.uploadAttachment. The inputs are the captured stream, ImageEdit type
 * and name, the pictures directory path from AppUtilsKt, and the size of the Uri's content from
 * AttachmentsBottomSheetDialog.getFileSize. invoke runs a fresh instance from create at once. The
 * body never suspends and returns Unit after the call.
 */
package app.attachments3;

import android.net.Uri;

import com.branelor.attachments.AttachmentsBottomSheetDialog;
import com.branelor.attachments.AttachmentsDialogViewModel;

import app.imageeditor.ui.ImageEdit;
import app.ui.AppUtilsKt;

import kotlin.Unit;
import java.io.InputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
public final class UploadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ImageEdit attachmentType;
   public final AttachmentsBottomSheetDialog dialog;
   public final String name;
   public final InputStream stream;
   public final Uri uri;


   public UploadContinuation(AttachmentsBottomSheetDialog dialog, InputStream stream, ImageEdit attachmentType, String name, Uri uri, Continuation completion) {
      super(2, completion);
      this.dialog = dialog;
      this.stream = stream;
      this.attachmentType = attachmentType;
      this.name = name;
      this.uri = uri;
   }


   @Override
   public final Continuation create(Object value, Continuation completion) {
      AttachmentsBottomSheetDialog dialog = this.dialog;
      InputStream stream = this.stream;
      ImageEdit attachmentType = this.attachmentType;
      String name = this.name;
      Uri uri = this.uri;
      return (Continuation)(new UploadContinuation(dialog, stream, attachmentType, name, uri, completion));
   }


   @Override
   public final Object invoke(Object scope, Object completion) {
      UploadContinuation continuation = (UploadContinuation)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }


   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      AttachmentsBottomSheetDialog dialog = this.dialog;
      AttachmentsDialogViewModel model = dialog.getViewModel();
      InputStream stream = this.stream;
      // The directory path and the size are both read on the thread that runs this body, before
      // uploadAttachment is called.
      String text = AppUtilsKt.getPicturesDirectoryPath(dialog);
      ImageEdit attachmentType = this.attachmentType;
      String name = this.name;
      long size = AttachmentsBottomSheetDialog.getFileSize(dialog, this.uri);
      // The size is passed boxed as a Long, and the stream is handed over open; nothing here
      // closes it.
      model.uploadAttachment(stream, text, attachmentType, name, new Long(size));
      return Unit.INSTANCE;
   }
}
