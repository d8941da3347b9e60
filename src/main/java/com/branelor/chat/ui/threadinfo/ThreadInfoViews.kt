package com.branelor.chat.ui.threadinfo

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentThreadInfoBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.switchmaterial.SwitchMaterial

// The views of fragment_thread_info under the names ThreadInfoFragment gives them.

/** The screen's toolbar: the thread's title, and back. */
val FragmentThreadInfoBinding.toolbar: MaterialToolbar get() = mToolbar

/** The thread's attachments. */
val FragmentThreadInfoBinding.rvMedia: RecyclerView get() = mAttachmentsRecycler

/** The thread's other members. */
val FragmentThreadInfoBinding.rvRecipients: RecyclerView get() = mMembersRecycler

/** The students the thread is about; a tap opens the ward selector. */
val FragmentThreadInfoBinding.btnSubtitle: TextView get() = mMembersSubtitle

/** The auto-translate switch. */
val FragmentThreadInfoBinding.scMute: SwitchMaterial get() = mTranslateSwitch
