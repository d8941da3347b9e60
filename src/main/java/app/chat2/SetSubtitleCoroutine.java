package app.chat2;

import com.branelor.chat.ui.MessagesListFragment;

import fr.l_2;

import jr.d_2;

import kr.a_2;

import lr.h_2;

import app.functions.p_2;

import uo.g_2;

public final class SetSubtitleCoroutine extends h_2 implements p_2 {
    public Object receiver;
    public final MessagesListFragment fragment;

    public SetSubtitleCoroutine(MessagesListFragment fragment, d_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final d_2 h(Object value, d_2 completion) {
        SetSubtitleCoroutine coroutine = new SetSubtitleCoroutine(fragment, completion);
        coroutine.receiver = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SetSubtitleCoroutine coroutine = (SetSubtitleCoroutine) h((String) p1, (d_2) p2);
        l_2 unit = l_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object $result) {
        a_2 coroutine_suspended = a_2.COROUTINE_SUSPENDED;
        g_2.d0($result);
        String subtitle = (String) receiver;
        MessagesListFragment.getBinding(fragment).subtitleText.setText(subtitle);
        return l_2.a;
    }
}
