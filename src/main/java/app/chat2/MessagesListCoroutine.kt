package app.chat2

import android.view.View
import app.core.isZero
import com.branelor.chat.ui.MessagesListFragment

class MessagesListCoroutine(
    val fragment: MessagesListFragment,
    continuation: jr.d_2?,
) : lr.h_2(2, continuation), rr.p_2 {
    var loadStates: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutine = this.h(p1 as r1.g0_2, p2 as jr.d_2) as MessagesListCoroutine
        coroutine.k(fr.l_2.a)
        return fr.l_2.a
    }

    override fun h(coroutine: Any?, action: jr.d_2?): jr.d_2 {
        val created = MessagesListCoroutine(this.fragment, action)
        created.loadStates = coroutine
        return created
    }

    override fun k(any: Any?): Any? {
        kotlin.ResultKt.throwOnFailure(any)
        val value: r1.g0_2 = this.loadStates as r1.g0_2
        val noMessages: View = MessagesListFragment.getBinding(this.fragment).tvNoMessages
        val showNoMessages: Boolean = value.a is r1.a2_2 && isZero(this.fragment.adapter.a())
        noMessages.setVisibility(if (showNoMessages) 0 else 8)
        val createMessage: View = MessagesListFragment.getBinding(this.fragment).tvCreateMessage
        val state: r1.b2_2 = value.a
        val showCreateMessage: Boolean = state is r1.a2_2 && isZero(this.fragment.adapter.a())
        createMessage.setVisibility(if (showCreateMessage) 0 else 8)
        val progress: View = MessagesListFragment.getBinding(this.fragment).wlpProgressList
        progress.setVisibility(if (state is r1.z1_2) 0 else 8)
        return fr.l_2.a
    }
}
