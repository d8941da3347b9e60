/*
 * Coroutine body that opens the stream for a Uri through the dialog's ContentResolver and launches
 * a child coroutine on the main dispatcher. In that child, an UploadStreamTask built from the
 * dialog, stream and Uri runs with the child's continuation. create copies the dialog and Uri into
 * a new instance that holds the scope, and invoke runs that instance at once. The body returns
 * Unit as soon as the child is queued.
 */
package app.attachments3;

import android.content.ContentResolver;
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

public final class ResolveUriContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AttachmentsBottomSheetDialog dialog;
   /**
    * Holds the CoroutineScope passed to create; invokeSuspend casts it back and uses it as the
    * launch target.
    */
   public Object scope;
   public final Uri uri;


   public ResolveUriContinuation(AttachmentsBottomSheetDialog dialog, Uri uri, Continuation completion) {
      super(2, completion);
      this.dialog = dialog;
      this.uri = uri;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ResolveUriContinuation continuation = new ResolveUriContinuation(this.dialog, this.uri, completion);
      continuation.scope = value;
      return continuation;
   }


   @Override
   public final Object invoke(Object scope, Object completion) {
      ResolveUriContinuation continuation = (ResolveUriContinuation)this.create((CoroutineScope)scope, (Continuation)completion);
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
         AttachmentsBottomSheetDialog dialog = this.dialog;
         ContentResolver contentResolver = dialog.requireContext().getContentResolver();
         Uri uri = this.uri;
         InputStream stream = contentResolver.openInputStream(uri);
         CoroutineDispatcher scheduler = Dispatchers.getDefault();
         // The lambda hands run the child's continuation c and returns its result, so any
         // suspension inside run suspends the child, not this body.
         BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> new UploadStreamTask(dialog, stream, uri).run(c));
         return Unit.INSTANCE;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Throws the caught throwable as it is, whether checked or not; the return type exists only
      // so that the calling throw statement type-checks.
      throw (T) thrown;
   }
}
