/*
 * Drives a RecyclerView adapter from an AsyncPagedListDiffer by reading and writing the differ's
 * fields directly to count items, fetch items and swap in new PagedLists. submitList picks one
 * path: it returns early on the same instance, detaches and resets load states for a j1_2, clears
 * everything on null, attaches directly when nothing was shown, or else diffs old against new on
 * the differ's executor. Every created holder is kept in holders, and its lifecycle follows attach
 * and detach to the window.
 */
package app.list

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.main.menu.MultiItemDiffCallback
import androidx.paging.LoadState
import androidx.paging.LoadType
import app.session2.e6_2
import app.session2.e_2
import app.session2.g1_2
import app.session2.g_2
import app.session2.j1_2
import androidx.paging.AsyncPagedListDiffer
import app.session2.o7_2
import androidx.paging.PagedList
import java.lang.ref.WeakReference
import java.util.concurrent.Executor

abstract class AsyncPagedAdapter(diffCallback: MultiItemDiffCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * At construction one extra entry, built from the constant 1 and this adapter, is added to
     * differ.d.
     */
    val differ: AsyncPagedListDiffer<Any> = AsyncPagedListDiffer(this, diffCallback).also {

        it.d.add(g_2(g1_2(1, this)))
    }

    /**
     * Each holder from onCreateViewHolder is appended here; nothing in this class removes entries.
     */
    val holders = arrayListOf<LifecycleViewHolder>()

    final override fun getItemCount(): Int {

        // Prefers differ.f and falls back to differ.e; for example, if differ.f holds 3 items the
        // count is 3 whatever differ.e holds, and with both null it is 0.
        val list = differ.f ?: differ.e
        return if (list != null) list.size else 0
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return createItemHolder(parent, viewType).also {
            // New holders stay at CREATED until their first window attach raises them.
            it.lifecycleRegistry.currentState = Lifecycle.State.CREATED
            holders.add(it)
        }
    }

    abstract fun createItemHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder

    final override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {

        // The cast holds because the final onCreateViewHolder only hands out holders from
        // createItemHolder, which returns LifecycleViewHolder.
        attachViewHolder(holder as LifecycleViewHolder)
    }

    final override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {

        detachViewHolder(holder as LifecycleViewHolder)
    }

    private fun attachViewHolder(holder: LifecycleViewHolder) {

        holder.syncLifecycleState()
    }

    private fun detachViewHolder(holder: LifecycleViewHolder) {

        // Flags the holder so its next attach goes to RESUMED rather than STARTED, while it drops
        // to CREATED off screen.
        holder.resumePending = true
        holder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    fun getItem2(position: Int): Any? {

        // Reads from differ.f when set; otherwise differ.e must be non-null or
        // IndexOutOfBoundsException is thrown, and differ.e.r(position) runs before the read.
        val list = differ.f
        val snapshot = differ.e
        if (list != null) return (list!!)[position]

        if (snapshot == null) throw IndexOutOfBoundsException("Item count is zero, getItem() call is invalid")

        snapshot.r(position)

        return snapshot!!.get(position)
    }

    fun submitList(newList: PagedList<Any>?) {

        // The counter advances before any early return, so even a resubmitted instance bumps it;
        // the value is handed to the background task.
        val runGeneration = ++differ.g

        val previous = differ.e

        // Identity check only: passing the very instance held in differ.e does nothing further.
        if (newList === previous) return

        val listener = differ.i
        val callback = differ.k

        // Taken only when differ.e is set and the new list is a j1_2; neither differ.e nor
        // differ.f is reassigned on this path.
        if (previous != null && newList is j1_2) {

            // detach from the previous list and reset the load states
            previous.w(callback)
            previous.y(listener)

            differ.h.a(LoadType.REFRESH, LoadState.Loading)
            differ.h.a(LoadType.PREPEND, LoadState.NotLoading(false))
            differ.h.a(LoadType.APPEND, LoadState.NotLoading(false))

        } else {

            // Whatever is currently shown, differ.f first, decides between clearing, first insert
            // and diffing.
            val previousList = differ.f ?: previous

            if (newList == null) {

                // With 5 shown items countRemoved is 5, so differ.a().a(0, 5) is called.
                val countRemoved = if (previousList != null) previousList!!.size else 0
                // Only one of differ.e or differ.f is cleared, whichever was set, with differ.e
                // checked first.
                if (previous != null) {

                    previous!!.w(callback)
                    previous!!.y(listener)
                    differ.e = null

                } else if (differ.f != null) differ.f = null

                differ.a().a(0, countRemoved)

                differ.b(previousList, null, null)


            } else if (previousList == null) {

                // First list: it is stored in differ.e at once, with no diff.
                differ.e = newList

                // drop cleared weak references before registering the listener
                val loadStateListeners = newList.I
                // Without this purge, each collected listener would leave a stale entry behind
                // across submits.
                loadStateListeners.removeAll { it.get() == null }
                loadStateListeners.add(WeakReference(listener))

                newList.f(listener)
                newList.b(callback)

                // Covers every position of the new list, e.g. c(0, 20) for 20 items.
                differ.a().c(0, newList.size)

                differ.b(null, newList, null)

            } else {

                // move the current list into a snapshot, then diff it against the new one in the background
                if (previous != null) {

                    previous!!.w(callback)
                    previous!!.y(listener)

                    // previous is kept as-is when previous.o() is true, otherwise wrapped in an
                    // o7_2.
                    differ.f = if (previous!!.o()) previous
                    else o7_2(previous)

                    differ.e = null
                }

                // Reached with differ.f set and differ.e null on both branches above; any other
                // state throws.
                if (differ.f == null || differ.e != null) throw IllegalStateException("must be in snapshot state to diff")

                val oldSnapshot: PagedList<Any> = differ.f!!
                // Same rule as for the old list: used as-is when o() is true, else wrapped in
                // o7_2.
                val newSnapshot: PagedList<Any> =
                        if (newList!!.o()) newList
                        else o7_2(newList)

                val tracker = e6_2()

                // tracker is registered on newList before the task is queued, and the task gets
                // both snapshots, the differ, runGeneration, newList and tracker.
                newList!!.b(tracker)

                val task = e_2(oldSnapshot, newSnapshot, differ, runGeneration, newList!!, tracker)

                (differ.b.c as Executor).execute(task)

            }
        }
    }
}
