/*
 * One callable object serves many single-argument callbacks: invoke switches on mode, casts arg
 * and the captured target to the types that branch expects, and either returns a value or acts and
 * returns Unit. The returned values are Booleans for the predicates, a callback object or a
 * LiveData. Several branches hand off to onError, matchesOrCleared, sendText, onItems or
 * onLoadStateChanged, which switch on mode again to pick their target type. Mode and target must
 * be paired consistently at construction, because a mismatch surfaces as a ClassCastException only
 * when the callback runs.
 */
package app.dispatch

import android.net.Uri
import android.view.View

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope

import com.branelor.app.filters.FiltersBottomSheetDialog
import com.branelor.app.home.ui.HomeViewModel
import com.branelor.auth.login.ui.CountryCodeSelectorFragment
import com.branelor.auth.login.ui.LoginFragment
import com.branelor.auth.login.ui.adapters.CountryCode
import com.branelor.chat.ui.MessagesListFragment
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.RecordAudioMessageFragment
import com.branelor.chat.ui.RemoveMessageFlagBottomSheetDialog
import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment
import com.branelor.chat.ui.senderbox.SenderCenterBox
import com.branelor.chat.ui.threadinfo.ThreadInfoFragment

import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

import app.session2.AccessorState
import app.session2.BlockState
import app.session2.ErrorState
import app.session2.ItemList
import app.session2.LoadRequest
import app.session2.LoadSession
import app.session2.LoadStates
import androidx.paging.LoadType
import app.session2.PageFetcher
import app.session2.PageStash
import app.session2.StateListener
import app.chat2.ReportResult
import app.chat2.ReportSuccess
import app.chat2.SendMessage
import ui.members.RecipientAdapter
import app.constraint.ConstraintSetter
import futures.FutureBridge
import home.SourceFlow
import links.LinkPattern
import links.RouteEntry
import livedata.toLiveData
import messaging.MessageRelay
import net.Call
import net.WebSocket
import previews.PreviewViewHolder
import routing.RouteState
import rows.MessageRowHolder
import viewer.RangeViewModel
import viewsupport.EntryCallback
import viewsupport.ViewNames

// Shared implementation of several single-argument callbacks; mode selects the behaviour and target is the captured object.
class MultiplexLambda(val mode: Int, val target: Any?) : ((Any?) -> Any?) {
  override fun invoke(arg: Any?): Any? {
    return when (mode) {
      0, 6, 7, 12, 13, 14 -> {
        onError(arg as Throwable?)
        Unit
      }
      1 -> {
        // True when the transition name of the entry's view is in the target collection, so this
        // works as a filter over a map of views.
        val entry = arg as Map.Entry<*, *>
        val view = entry.value as View
        (target as Collection<*>).contains(ViewNames.transitionNameOf(view))
      }
      2 -> {
        (target as MediatorLiveData).k(arg)
        Unit
      }
      // True when key is none of the pattern's extra, grouped or base argument names. For example,
      // with base args [id] and key "page", the result is true.
      3 -> {
        val key = arg as String
        val pattern = target as LinkPattern
        val baseArgs = pattern.baseArgNames
        val groupedArgs = pattern.paramGroups.values.flatMap { it.argNames }
        val argNames = groupedArgs + baseArgs
        !(pattern.extraArgNames + argNames).contains(key)
      }
      4 -> {
        val entry = arg as RouteEntry
        EntryCallback(2, target as RouteState, entry)
      }
      // Matches a load request whose loadType equals the captured LoadType.
      5 -> (arg as LoadRequest).loadType == target as LoadType
      8, 9 -> matchesOrCleared(arg as WeakReference<*>)
      // Collects the load types whose state is an error into target and clears those errors.
      // Refresh takes precedence.
      10 -> {
        val state = arg as AccessorState
        val refresh = LoadType.REFRESH
        val refreshState = state.stateOf(refresh)
        val append = LoadType.APPEND
        val appendState = state.stateOf(append)
        val prepend = LoadType.PREPEND
        val prependState = state.stateOf(prepend)
        // LoadStates takes prepend before append.
        val states = LoadStates(refreshState, prependState, appendState)
        val refreshFailed = states.refresh is ErrorState
        // Stored errors are cleared only after the three states were read above.
        state.errors.fill(null)
        if (refreshFailed) {
          (target as MutableList<LoadType>).add(refresh)
          state.setBlockState(refresh, BlockState.UNBLOCKED)
        }
        // If refresh and append both failed, target gets only REFRESH, yet append is still reset.
        if (states.append is ErrorState) {
          if (!refreshFailed) {
            (target as MutableList<LoadType>).add(append)
          }
          state.reset(append)
        }
        if (states.prepend is ErrorState) {
          if (!refreshFailed) {
            (target as MutableList<LoadType>).add(prepend)
          }
          state.reset(prepend)
        }
        Unit
      }
      11 -> {
        val stash = arg as PageStash
        val range = target as IntRange
        // True when any stash key falls inside the captured range. For example, keys {3, 9} with
        // range 5..10 give true through 9.
        stash.keys.any { range.contains(it) }
      }
      15 -> {
        val dialog = target as FiltersBottomSheetDialog
        (arg as Long?)?.let { dialog.onFilterSelected(it) } ?: dialog.onNoFilterSelected()
        dialog.k0()
        Unit
      }
      16 -> {
        val source = (target as HomeViewModel).homeSource
        // Each call builds a new LiveData from the view model's homeSource.
        SourceFlow(0, source).flow.toLiveData()
      }
      17 -> {
        // A null country code is ignored.
        val code = arg as CountryCode?
        if (code != null) {
          val fragment = target as CountryCodeSelectorFragment
          fragment.onCountrySelected(code)
          fragment.k0()
        }
        Unit
      }
      18 -> {
        val enabled = arg as Boolean?
        val callback = (target as LoginFragment).backCallback
        // Requires a non-null flag, and the c callback runs only when it is set.
        callback.a = enabled!!
        callback.c?.invoke()
        Unit
      }
      19, 27 -> {
        sendText(arg as String?)
        Unit
      }
      20, 22 -> {
        onItems(arg as List<Any?>?)
        Unit
      }
      21 -> {
        (target as MessagesListFragment).adapter.refresh()
        Unit
      }
      23 -> {
        val file = arg as File?
        val fragment = target as RecordAudioMessageFragment
        // The label is updated even when no file arrives, and playback loads only for a non-null
        // file.
        val label = fragment.binding.recordedTime
        label.text = fragment.binding.timer.text
        if (file != null) {
          fragment.playerAdapter.load(Uri.fromFile(file))
        }
        Unit
      }
      24 -> {
        // Only a ReportSuccess result reaches k0 on the dialog, and other results are ignored.
        if ((arg as ReportResult) is ReportSuccess) {
          (target as RemoveMessageFlagBottomSheetDialog).k0()
        }
        Unit
      }
      25 -> {
        val builder = arg as ConstraintSetter
        val holder = target as MessageRowHolder
        // Re-anchors the three row views and applies the result to the container.
        builder.clone(holder.binding.container)
        val binding = holder.binding
        builder.clear(binding.primaryView.id)
        builder.connect(binding.primaryView.id, 7, 0, 7)
        val secondary = binding.secondaryView
        builder.clear(secondary.id)
        builder.connect(secondary.id, 7, 0, 7)
        val tertiary = binding.tertiaryView
        builder.clear(tertiary.id)
        builder.connect(tertiary.id, 7, 0, 7)
        builder.applyTo(binding.container)
        Unit
      }
      26, 28 -> {
        onLoadStateChanged(arg as ItemList?)
        Unit
      }
      else -> {
        val count = (arg as Number).toInt()
        val seeMore = (target as PreviewViewHolder).binding.tvSeeMore
        // Shows "see more" only above two items: a count of 2 hides it and a count of 3 shows it.
        seeMore.visibility = if (count <= 2) View.GONE else View.VISIBLE
        Unit
      }
    }
  }


  /**
   * invoke routes modes 0, 6, 7, 12, 13 and 14 here, and the else branch serves mode 14.
   */
  fun onError(e: Throwable?) {
    when (mode) {
      0 -> {
        val store = target as FileBackedStore
        // A failure is posted as FailedState, but the file's path leaves activeFiles after success
        // too.
        if (e != null) {
          store.state.post(FailedState(e))
        }
        // Holding the shared lock keeps this removal from running at the same time as other blocks
        // on activeFilesLock.
        synchronized(FileBackedStore.activeFilesLock) {
          FileBackedStore.activeFiles.remove(store.file.absolutePath)
        }
      }
      6 -> (target as LoadSession).job.cancel(null)
      7 -> (target as PageFetcher).cancel(null)
      12 -> {
        val bridge = target as FutureBridge
        // A null error means normal completion, which requires the future to be done already;
        // otherwise require throws IllegalArgumentException.
        if (e == null) {
          require(bridge.future.isDone)
        } else if (e is CancellationException) {
          bridge.future.cancel(true)
        } else {
          // Fails the future with the wrapped cause when there is one. For example, a wrapper
          // around X fails it with X.
          bridge.future.fail(e.cause ?: e)
        }
      }
      13 -> (target as Call).cancel()
      else -> (target as WebSocket).close(1001, null)
    }
  }


  /**
   * True for a cleared reference or one holding the very target object, compared by identity
   * rather than equals. Mode 8 expects a StateListener target and mode 9 a two-argument function.
   */
  fun matchesOrCleared(reference: WeakReference<*>): Boolean {
    return when (mode) {
      8 -> reference.get() == null || reference.get() === target as StateListener
      else -> reference.get() == null || reference.get() === target as Function2<*, *, *>
    }
  }


  /**
   * Both modes require non-null text. Mode 27 forwards a SendMessage event only when the box has a
   * listener, and it expects that listener to be a MessagesThreadFragment.
   */
  fun sendText(s: String?) {
    when (mode) {
      19 -> {
        val relay = target as MessageRelay
        val channel = relay.channelName
        relay.send(channel, s!!)
      }
      else -> {
        val message = s!!
        val listener = (target as SenderCenterBox).listener
        if (listener != null) {
          val fragment = listener as MessagesThreadFragment
          fragment.viewModel.onEvent(SendMessage(message))
        }
      }
    }
  }


  /**
   * Mode 22 hands the list, even a null one, straight to the adapter.
   */
  fun onItems(list: List<Any?>?) {
    when (mode) {
      20 -> {
        val model = target as RangeViewModel
        val first = model.firstIndex.value
        if (first != null) {
          val last = model.lastIndex.value
          if (last != null) {
            // Starts one separate load per index on the io dispatcher. For example, bounds 2 and 4
            // start three loads, while a null bound or first greater than last starts none.
            for (index in first..last) {
              val items = list!!
              model.viewModelScope.launch(model.dispatchers.io) {
                model.loadItem(items, index)
              }
            }
          }
        }
      }
      else -> (target as RecipientAdapter).submitList(list)
    }
  }


  fun onLoadStateChanged(items: ItemList?) {
    when (mode) {
      // Mode 26 feeds the attachments adapter, and mode 28 feeds the thread info adapter.
      26 -> (target as MessagesThreadAttachmentsFragment).adapter.submit(items)
      else -> (target as ThreadInfoFragment).adapter.submit(items)
    }
  }
}
