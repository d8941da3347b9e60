/*
 * Declares the base view holder for the announcement detail screen. It keeps final references to
 * the scroll view, attachment list, avatar, progress indicator, toolbar and text views that its
 * subclass passes in. It also holds mutable item, subtitle and view-model slots that the subclass
 * reads when it binds. Only the subtitle has an abstract setter; the item and view model are plain
 * fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.core.ui.customviews.WaitProgress;
import com.branelor.rooms.streams.ui.announcements.AnnouncementDetailViewModel;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class AnnouncementDetailBinding extends ViewDataBinding {
    public final NestedScrollView scrollView;
    public final RecyclerView attachmentList;
    public final ImageView avatar;
    public final WaitProgress progress;
    public final MaterialToolbar toolbar;
    public final ImageView translatorIcon;
    public final TextView statusText;
    public final TextView titleText;
    public final TextView dateText;

    public final TextView translatedByText;

    /**
     * These start null and are read during binding; assigning the item or view model field runs no
     * code, so it does not schedule a rebind by itself.
     */
    public nf.AnnouncementUI item;
    public String subtitle;
    public AnnouncementDetailViewModel viewModel;
    public AnnouncementDetailBinding(Object _bindingComponent, View _root, NestedScrollView scrollView,
            RecyclerView attachmentList, ImageView avatar, WaitProgress progress, MaterialToolbar toolbar,
            ImageView translatorIcon, TextView statusText, TextView titleText, TextView dateText, TextView translatedByText) {
        // The third argument reserves one observable slot in ViewDataBinding; the subclass uses
        // slot 0 for the view model's loading LiveData.
        super(_bindingComponent, _root, 1);
        this.scrollView = scrollView;
        this.attachmentList = attachmentList;
        this.avatar = avatar;
        this.progress = progress;
        this.toolbar = toolbar;
        this.translatorIcon = translatorIcon;
        this.statusText = statusText;
        this.titleText = titleText;
        this.dateText = dateText;
        this.translatedByText = translatedByText;

    }
    public abstract void setSubtitle(String subtitle);
}
