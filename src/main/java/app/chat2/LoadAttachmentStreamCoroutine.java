/*
 * Coroutine body that opens a content Uri through the fragment's activity ContentResolver and
 * hands the InputStream to an AttachmentUploadCoroutine launched on the main dispatcher in the
 * same scope. invoke builds a fresh copy bound to the scope through create, then runs that copy's
 * body at once. Any exception from opening the stream is passed on unchecked through rethrow$.
 */
package app.chat2;

import android.content.ContentResolver;
import android.net.Uri;

import com.branelor.chat.ui.MessagesThreadFragment;

import kotlin.Unit;
import java.io.InputStream;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoadAttachmentStreamCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final MessagesThreadFragment fragment;
    public final Uri uri;

    /**
     * The 2 given to super is the lambda arity: a scope and a continuation.
     */
    public LoadAttachmentStreamCoroutine(MessagesThreadFragment fragment, Uri uri, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoadAttachmentStreamCoroutine coroutine = new LoadAttachmentStreamCoroutine(fragment, uri, completion);
        coroutine.receiver = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Returns Unit regardless of what invokeSuspend returns. That is sound only because the
        // body has no suspension point.
        LoadAttachmentStreamCoroutine coroutine = (LoadAttachmentStreamCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure($result);
            CoroutineScope scope = (CoroutineScope) receiver;
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // this must run while it is attached.
            ContentResolver contentResolver = fragment.requireActivity().getContentResolver();
            // openInputStream throws FileNotFoundException when the Uri cannot be opened, and the
            // catch below rethrows it as is. It may also return null, and a null stream is handed
            // on unchanged. This body never closes the stream; the upload coroutine receives it.
            InputStream stream = contentResolver.openInputStream(uri);
            fragment.getThreadViewModel().getDispatchers().getClass();
            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
            // launch only schedules the upload on the main thread and returns, so this body
            // completes first. If the scope is already cancelled, the upload body does not run.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AttachmentUploadCoroutine(fragment, stream, uri));
            return Unit.INSTANCE;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
