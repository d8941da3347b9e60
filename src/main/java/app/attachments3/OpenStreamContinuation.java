package app.attachments3;

import android.net.Uri;

import com.branelor.attachments.AttachmentsBottomSheetDialog;

import fr.Unit;

import java.io.InputStream;

import jr.Continuation;

import kr.CoroutineSingletons;

import lr.SuspendLambda;

import ju.CoroutineScope;
import ju.h0_2;

import ou.q_2;

import pu.d_2;

import app.functions.Function2;

import uo.CoroutineUtils;

import wr.CoroutineLauncher;

public final class OpenStreamContinuation extends SuspendLambda implements Function2 {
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
      OpenStreamContinuation continuation = (OpenStreamContinuation)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.a;
      continuation.invokeSuspend(unit);
      return unit;
   }


   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         CoroutineUtils.throwOnFailure(result);
         CoroutineScope scope = (CoroutineScope)this.scope;
         InputStream stream = this.dialog.a0().getContentResolver().openInputStream(this.uri);
         d_2 scheduler = h0_2.a;
         CoroutineLauncher.launch(scope, q_2.a, 0, new NamedStreamContinuation(this.dialog, stream, this.fileName, this.uri, null), 2);
         return Unit.a;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
