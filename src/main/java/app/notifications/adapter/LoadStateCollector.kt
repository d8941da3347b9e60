package app.notifications.adapter

import android.view.View
import app.core.isPositive
import app.core.isZero
import app.database.queries.collectFlow
import com.branelor.media.notifications.ui.NotificationsFragment
import app.session2.a2_2

private suspend fun NotificationsFragment.collectLoadState() =
    adapter.f.collectFlow { loadState ->
        binding.run {
            rvNotifications.visibility = if (loadState.a is a2_2 &&
                adapter.a().isPositive()
            ) View.VISIBLE
            else View.GONE

            tvEmptyResults.visibility = if (loadState.a is a2_2 &&
                adapter.a().isZero()
            ) View.VISIBLE
            else View.GONE
        }
    }
