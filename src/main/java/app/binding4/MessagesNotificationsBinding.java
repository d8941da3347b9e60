/*
 * Abstract data-binding base for the messages notification screen. It exposes the switch and
 * toolbar and holds the view model that a subclass binds.
 */
package app.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.branelor.media.settings.ui.MessagesNotificationsViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class MessagesNotificationsBinding extends ViewDataBinding {
    public final SwitchMaterial notificationSwitch;
    public final MaterialToolbar toolbar;
    public MessagesNotificationsViewModel viewModel;

    public MessagesNotificationsBinding(Object obj, View view, SwitchMaterial switchMaterial, MaterialToolbar materialToolbar) {
        // One observer slot is reserved; the subclass uses it for the chat-enabled state flow.
        super(obj, view, 1);
        this.notificationSwitch = switchMaterial;
        this.toolbar = materialToolbar;
    }
}
