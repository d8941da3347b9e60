package app.chat2;

import android.content.ContentResolver;
import android.net.Uri;

import com.branelor.chat.ui.MessagesThreadFragment;

import fr.l_2;

import java.io.InputStream;

import jr.d_2;

import ju.h0_2;
import ju.y_2;

import kr.a_2;

import lr.h_2;

import ou.q_2;

import app.functions.p_2;

import uo.g_2;

import wr.l0_2;

public final class LoadAttachmentStreamCoroutine extends h_2 implements p_2 {
    public Object receiver;
    public final MessagesThreadFragment fragment;
    public final Uri uri;

    public LoadAttachmentStreamCoroutine(MessagesThreadFragment fragment, Uri uri, d_2 completion) {
        super(2, completion);
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public final d_2 h(Object value, d_2 completion) {
        LoadAttachmentStreamCoroutine coroutine = new LoadAttachmentStreamCoroutine(fragment, uri, completion);
        coroutine.receiver = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        LoadAttachmentStreamCoroutine coroutine = (LoadAttachmentStreamCoroutine) h((y_2) p1, (d_2) p2);
        l_2 unit = l_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object $result) {
        try {
            a_2 coroutine_suspended = a_2.COROUTINE_SUSPENDED;
            g_2.d0($result);
            y_2 scope = (y_2) receiver;
            ContentResolver contentResolver = fragment.a0().getContentResolver();
            InputStream stream = contentResolver.openInputStream(uri);
            fragment.getViewModel().dispatchers.getClass();
            pu.d_2 ioDispatcher = h0_2.a;
            l0_2.x(scope, q_2.a, 0, new ClassesContinuation(fragment, stream, uri, null), 2);
            return l_2.a;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
