package app.chat2

import com.branelor.chat.ui.MessagesThreadViewModel

class SubmitThreadCoroutine(
    val model: MessagesThreadViewModel,
    val event: MessageDetailEvent,
    continuation: jr.d_2?,
) : lr.h_2(2, continuation), rr.p_2 {
    var cr: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.h(p1 as ju.y_2, p2 as jr.d_2) as SubmitThreadCoroutine).k(fr.l_2.a)
    }

    override fun h(coroutine: Any?, action: jr.d_2?): jr.d_2 {
        return SubmitThreadCoroutine(this.model, this.event, action)
    }

    override fun k(any: Any?): Any? {
        val suspended = kr.a_2.COROUTINE_SUSPENDED
        when (this.cr) {
            0 -> {
                kotlin.ResultKt.throwOnFailure(any)
                val sendChannel: mu.l1_2 = this.model.eventChannel
                this.cr = 1
                if (sendChannel.a(MessageReportRequested((this.event as FlagMessageEvent).message), this) === suspended) {
                    return suspended
                }
            }
            1 -> kotlin.ResultKt.throwOnFailure(any)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return fr.l_2.a
    }
}
