/*
 * Bottom sheet that shows one staff member and their contact actions through a shared
 * ButtonsViewModel. onCreate copies the navigation arguments into the view model and builds the
 * contact options. onCreateView creates the adapter and binding, and onViewCreated connects them,
 * which relies on onCreateView having set both lateinit fields first. Intents held in
 * loadingStateAlias are started by an observer, or from onRequestPermissionsResult once the first
 * permission is granted.
 */
package com.branelor.media.staff.ui.details

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.branelor.ruralvista.R
import news.ui.ViewModelFactoryLambda
import java.util.HashMap
import java.util.regex.Pattern
import javax.inject.Inject
import app.staff.databinding.StaffListBinding
import app.staff.ui.ButtonsViewModel
import staffdetail.SpacingItemDecoration
import staffdetail.StaffDetailAdapter
import staffdetail.StaffDetailArgs
import android.util.Patterns
import weblink.formatLink

class StaffDetailBottomSheet : Hilt_StaffDetailBottomSheet() {
    private val navArgs: StaffDetailArgs by navArgs()
    private val viewModel: ButtonsViewModel by viewModels()
    private lateinit var binding: StaffListBinding

    private lateinit var adapter: StaffDetailAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelFactoryLambda

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val staffId = navArgs.staffId
        val staff = navArgs.staff
        viewModel.staffId.value = staffId
        viewModel.staffMember.value = staff
        // With no staff object, only the ids reach the view model and no contact options are
        // posted.
        if (staff != null) {
            // Keys are string resource ids for each action label, and an option is added only when
            // its value is non-empty.
            val contactOptions = HashMap<Int, String>()
            formatLink(staff.link).takeIf { it.isNotEmpty() }?.let { contactOptions[R.string.website] = it }
            staff.phoneNumber.takeIf { it.isNotEmpty() }?.let { contactOptions[R.string.call] = it }
            // Markup tags are stripped before the address is validated
            val email = Pattern.compile("<.+?>").matcher(staff.email).replaceAll("")
                .takeIf { it.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(it).matches() }
                .orEmpty()
            if (email.isNotEmpty()) {
                contactOptions[R.string.email] = email
            }
            viewModel.contactOptions.postValue(contactOptions)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter = StaffDetailAdapter(viewModel)

        binding = StaffListBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // firstOrNull treats an empty result array as not granted.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED &&
            viewModel.loadingStateAlias.value != null
        ) {
            startActivity(viewModel.loadingStateAlias.value as Intent)
            viewModel.loadingState.value = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        binding.recyclerView.adapter = adapter

        val staffMemberElements = adapter.itemCount
        // The decoration gets the item count read once here, so later changes in the adapter's
        // size are not passed to it.
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(staffMemberElements))

        viewModel.loadingStateAlias.observe(viewLifecycleOwner) { intent ->
            intent?.let { startActivity(it) }
        }
    }
}
