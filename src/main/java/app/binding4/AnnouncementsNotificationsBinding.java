/*
 * Abstract data-binding base for the announcements notification screen. It exposes the screen's
 * switch and toolbar and holds the view model that a subclass binds.
 */
package app.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.media.settings.ui.AnnouncementsNotificationsViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class AnnouncementsNotificationsBinding extends ViewDataBinding {
    public final SwitchMaterial notificationSwitch;
    public final MaterialToolbar toolbar;
    public AnnouncementsNotificationsViewModel viewModel;

    public AnnouncementsNotificationsBinding(Object obj, View view, SwitchMaterial switchMaterial, MaterialToolbar materialToolbar) {
        // The 1 is how many observable fields this binding can watch at once; the subclass uses
        // that one slot for the switch's state flow.
        super(obj, view, 1);
        this.notificationSwitch = switchMaterial;
        this.toolbar = materialToolbar;
    }
}
