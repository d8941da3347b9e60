/*
 * Coroutine body that opens the content behind a Uri with the dialog's ContentResolver. It then
 * launches a child coroutine on the main dispatcher that hands the stream, file name and Uri to
 * UploadAttachmentJobKt.uploadAttachmentJob. invoke asks create for a fresh instance that carries
 * the captured values plus the scope, and runs its invokeSuspend at once. The body never suspends
 * and returns without waiting for the child.
 */
package app.attachments3;

import android.net.Uri;

import com.branelor.attachments.AttachmentsBottomSheetDialog;

import kotlin.Unit;
import java.io.InputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class OpenStreamContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds the scope given to create; invokeSuspend launches the upload in it. It is null on an
    * instance built only by the constructor.
    */
   public Object scope;
   public final AttachmentsBottomSheetDialog dialog;
   public final String fileName;
   public final Uri uri;


   public OpenStreamContinuation(AttachmentsBottomSheetDialog dialog, Uri uri, String fileName, Continuation completion) {
      super(2, completion);
      this.dialog = dialog;
      this.uri = uri;
      this.fileName = fileName;
   }


   @Override
   public final Continuation create(Object value, Continuation completion) {
      AttachmentsBottomSheetDialog dialog = this.dialog;
      Uri uri = this.uri;
      String fileName = this.fileName;
      OpenStreamContinuation continuation = new OpenStreamContinuation(dialog, uri, fileName, completion);
      continuation.scope = value;
      return continuation;
   }


   @Override
   public final Object invoke(Object scope, Object completion) {
      // Runs a new instance so that the scope field is set; the body's own return value is dropped
      // and Unit is returned.
      OpenStreamContinuation continuation = (OpenStreamContinuation)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }


   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         CoroutineScope scope = (CoroutineScope)this.scope;
         // The stream is opened here, before the launch, so a failure such as
         // FileNotFoundException is thrown from this body and not inside the child.
         InputStream stream = this.dialog.requireContext().getContentResolver().openInputStream(this.uri);
         CoroutineDispatcher scheduler = Dispatchers.getDefault();
         BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> { UploadAttachmentJobKt.uploadAttachmentJob(this.dialog, stream, this.fileName, this.uri); return Unit.INSTANCE; });
         return Unit.INSTANCE;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the caught throwable is thrown unchanged; the RuntimeException
      // return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
