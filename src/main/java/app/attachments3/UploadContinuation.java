package app.attachments3;

import android.net.Uri;

import com.branelor.attachments.AttachmentsBottomSheetDialog;
import com.branelor.attachments.AttachmentsDialogViewModel;

import app.imageeditor.ui.ImageEdit;
import app.ui.AppUtils;

import fr.Unit;

import java.io.InputStream;

import jr.Continuation;

import kr.CoroutineSingletons;

import lr.SuspendLambda;

import ju.CoroutineScope;

import app.functions.Function2;

import uo.CoroutineUtils;

public final class UploadContinuation extends SuspendLambda implements Function2 {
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
      Unit unit = Unit.a;
      continuation.invokeSuspend(unit);
      return unit;
   }


   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      AttachmentsBottomSheetDialog dialog = this.dialog;
      AttachmentsDialogViewModel model = dialog.getViewModel();
      InputStream stream = this.stream;
      String text = AppUtils.stringFrom(dialog);
      ImageEdit attachmentType = this.attachmentType;
      String name = this.name;
      long size = AttachmentsBottomSheetDialog.getFileSize(dialog, this.uri);
      model.uploadAttachment(stream, text, attachmentType, name, new Long(size));
      return Unit.a;
   }
}
