/*
 * Packs many unrelated one-argument callbacks into one Lambda class, with callbackName choosing
 * the branch that invoke runs. The companion holds shared instances for codes 0 to 24. Branches
 * that read their argument cast it to the type they expect, so handing an instance the wrong type
 * throws ClassCastException. Several branches hand off to helper methods (baseContextOf,
 * isCleared, relatedDestination, updateState) that switch on the same code again. Branches that
 * only mutate their argument return Unit, and the rest return a derived value or null.
 */
package app.labels

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.ViewModelStore
import com.branelor.ruralvista.R
import gr.x_2
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import o1.e1_2
import o1.LifecycleOwner
import androidx.navigation.NavGraph
import o1.s0_2
import androidx.navigation.NavController
import androidx.paging.LoadType
import app.session2.r1_2

/** Single-argument function whose behaviour is selected by [callbackName]. */
class NavGraphLambda(val callbackName: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Reused instances, one field per code from 0 to 24; codes 25 and above have no field here.
     */
    companion object {
        val INSTANCE_0 = NavGraphLambda(0)
        val INSTANCE_1 = NavGraphLambda(1)
        val INSTANCE_2 = NavGraphLambda(2)
        val INSTANCE_3 = NavGraphLambda(3)
        val INSTANCE_4 = NavGraphLambda(4)
        val INSTANCE_5 = NavGraphLambda(5)
        val INSTANCE_6 = NavGraphLambda(6)
        val INSTANCE_7 = NavGraphLambda(7)
        val INSTANCE_8 = NavGraphLambda(8)
        val INSTANCE_9 = NavGraphLambda(9)
        val INSTANCE_10 = NavGraphLambda(10)
        val INSTANCE_11 = NavGraphLambda(11)
        val INSTANCE_12 = NavGraphLambda(12)
        val INSTANCE_13 = NavGraphLambda(13)
        val INSTANCE_14 = NavGraphLambda(14)
        val INSTANCE_15 = NavGraphLambda(15)
        val INSTANCE_16 = NavGraphLambda(16)
        val INSTANCE_17 = NavGraphLambda(17)
        val INSTANCE_18 = NavGraphLambda(18)
        val INSTANCE_19 = NavGraphLambda(19)
        val INSTANCE_20 = NavGraphLambda(20)
        val INSTANCE_21 = NavGraphLambda(21)
        val INSTANCE_22 = NavGraphLambda(22)
        val INSTANCE_23 = NavGraphLambda(23)
        val INSTANCE_24 = NavGraphLambda(24)

        init {
            NavGraphLambda(25)
            NavGraphLambda(26)
            NavGraphLambda(27)
            NavGraphLambda(28)
            NavGraphLambda(29)
        }
    }

    /**
     * Returns the base context one wrapper layer down, or null when context is not a
     * ContextWrapper, so repeated calls walk down a wrapper chain until they reach null.
     */
    fun baseContextOf(context: Context): Context? {
        when (callbackName) {
            3 -> {
                return if (context is ContextWrapper) context.baseContext else null
            }

            else -> {
                return if (context is ContextWrapper) context.baseContext else null
            }
        }
    }

    /**
     * True once the referent has been garbage-collected or cleared, because WeakReference.get then
     * yields null.
     */
    fun isCleared(reference: WeakReference<*>): Boolean {
        when (callbackName) {
            17 -> {
                return reference.get() == null
            }

            18 -> {
                return reference.get() == null
            }

            else -> {
                return reference.get() == null
            }
        }
    }

    /**
     * Codes 6 and 7 return destination.D only when its N equals destination.J, and null otherwise.
     * Code 10 returns D without any check. Every other code acts only on a NavGraph, calling v
     * with the graph's own N and true, and returns null for any other destination.
     */
    fun relatedDestination(destination: LifecycleOwner): LifecycleOwner? {
        when (callbackName) {
            6 -> {
                val parent = destination.D
                return if (parent != null && parent.N == destination.J) parent else null
            }

            7 -> {
                val parent = destination.D
                return if (parent != null && parent.N == destination.J) parent else null
            }

            10 -> {
                return destination.D
            }

            else -> {
                return if (destination is NavGraph) destination.v(destination.N, true) else null
            }
        }
    }

    /**
     * Code 21 only sets the flag d. Every other code marks both APPEND and PREPEND with
     * REQUIRES_REFRESH through d(type, value) and does not touch REFRESH.
     */
    fun updateState(state: r1.d_2) {
        when (callbackName) {
            21 -> {
                state.d = true
            }

            else -> {
                val append = LoadType.APPEND
                val requiresRefresh = r1.a_2.REQUIRES_REFRESH
                state.d(append, requiresRefresh)
                state.d(LoadType.PREPEND, requiresRefresh)
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (callbackName) {
            0 -> {
                return x_2.C
            }

            1 -> {
                // Formats a map entry as an indented "key = value" line using the key's a
                // property; a key of any other class throws ClassCastException.
                val entry = p1 as Map.Entry<*, *>
                return "  ${(entry.key as b1.e_2).a} = ${entry.value}"
            }

            2 -> {
                // Builds a new ViewModelStore on every call, so each invocation yields an
                // independent store.
                return ViewModelStore()
            }

            3 -> {
                return baseContextOf(p1 as Context)
            }

            4 -> {
                return baseContextOf(p1 as Context)
            }

            5 -> {
                (p1 as s0_2).c = true
                return (Unit)
            }

            6 -> {
                return relatedDestination(p1 as LifecycleOwner)
            }

            7 -> {
                return relatedDestination(p1 as LifecycleOwner)
            }

            8 -> {
                (p1 as o1.d_2).apply {
                    a = 0
                    b = 0
                }
                return (Unit)
            }

            9 -> {
                (p1 as e1_2).b = true
                return (Unit)
            }

            10 -> {
                return relatedDestination(p1 as LifecycleOwner)
            }

            11 -> {
                return relatedDestination(p1 as LifecycleOwner)
            }

            12 -> {
                // Steps one level up the view tree, giving null when there is no parent or when
                // the parent is a ViewParent that is not itself a View, as at the top of a
                // hierarchy.
                return (p1 as android.view.View).parent as? android.view.View
            }

            13 -> {
                // Accepts the NavController tag stored either directly or inside a WeakReference;
                // a missing tag, a cleared reference or a plain tag of another type yields null.
                return ((p1 as android.view.View)
                    .getTag(R.id.nav_controller_view_tag).let {
                        if (it is java.lang.ref.WeakReference<*>) it.get() as NavController? else it as? NavController
                    })
            }

            14 -> {
                (p1 as s0_2).b = true
                return (Unit)
            }

            15 -> {
                return q1.f_2()
            }

            16 -> {
                val holder = p1 as r1_2
                when (holder.C) {
                    0 -> holder.D.c()
                    else -> holder.D.c()
                }
                return (Unit)
            }

            17 -> {
                return isCleared(p1 as WeakReference<*>)
            }

            18 -> {
                return isCleared(p1 as WeakReference<*>)
            }

            19 -> {
                return isCleared(p1 as WeakReference<*>)
            }

            20 -> {
                (p1 as Function0<*>).invoke()
                return (Unit)
            }

            21 -> {
                updateState(p1 as r1.d_2)
                return (Unit)
            }

            22 -> {
                updateState(p1 as r1.d_2)
                return (Unit)
            }

            23 -> {
                return (p1 as r1.d_2).c()
            }

            24 -> {
                // First entry whose type is REFRESH.
                val match = (p1 as r1.d_2).c.firstOrNull {
                    (it as r1.b_2).a == LoadType.REFRESH
                } as r1.b_2?
                return match?.b
            }

            25 -> {
                return (p1 as c2.b_2).t()
            }

            26 -> {
                return (p1 as c2.b_2).j0()
            }

            27 -> {
                return (p1 as c2.b_2).d()
            }

            28 -> {
                // Ignores its argument and always returns null.
                return null
            }

            else -> {
                return (p1 as c2.i_2).F0()
            }
        }
    }
}
