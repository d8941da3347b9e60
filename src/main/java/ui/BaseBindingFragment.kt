/*
 * Gives a fragment a data binding inflated from its layoutId and carries out the navigation events
 * its NavigationViewModel sends. onCreateView builds the binding, ties it to the view's lifecycle
 * and calls onBindingCreated before returning the root. onViewCreated then calls onFragmentCreated
 * and collects the events while the view lives. NavigateToAction navigates only through an action
 * the current destination has, RequestGroupsAction goes up, and any other ScreenEvent is ignored.
 */
package ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.loader.DrawableLoader
import app.ui.NavigateToAction
import app.ui.NavigationViewModel
import app.ui.RequestGroupsAction
import app.ui.observeWithLifecycle
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A screen whose view is the data binding layout [layoutId]: it calls [onBindingCreated] once the binding is made and
 * [onFragmentCreated] once the view is, and carries out the navigation its [navigationViewModel] asks for.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment() {

    /**
     * Set in onCreateView. Reading it before then throws.
     */
    lateinit var binding: B

    abstract val layoutId: Int

    abstract val navigationViewModel: NavigationViewModel

    open fun onBindingCreated() {}

    open fun onFragmentCreated() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // With the view's lifecycle as owner, LiveData used in the layout updates the views only
        // while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        onBindingCreated()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentCreated()
        // receiveAsFlow hands each event from the channel to a single collector, so an event is
        // handled once.
        navigationViewModel.events.receiveAsFlow().observeWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is NavigateToAction ->
                    if (findNavController().currentDestination?.getAction(event.directions.actionId) != null) {
                        // navigate throws for an action the current destination does not have, for
                        // example when a second event arrives after the first has already left the
                        // screen.
                        findNavController().navigate(event.directions, DrawableLoader.get())
                    }
                is RequestGroupsAction -> findNavController().navigateUp()
                is app.ui.ScreenEvent -> Unit
            }
        }
    }
}
