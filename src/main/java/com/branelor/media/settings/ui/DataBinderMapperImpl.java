/*
 * Maps the settings module's six layouts to their binding classes. A static table gives each
 * layout id a local index from 1 to 6, and getDataBinder switches on that index after checking the
 * root view's tag. collectDependencies lists six further mappers, including ones for rooms,
 * schools and the selection dialog. Unlike the other mappers here, getLayoutId reads
 * SettingsLayoutLookup.
 */
package com.branelor.media.settings.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;

import java.util.ArrayList;
import java.util.List;

import settings.SettingsLayoutLookup;

import app.binding4.AnnouncementsNotificationsBindingImpl;
import app.binding4.MessagesNotificationsBindingImpl;
import app.binding4.NotificationsBindingImpl;
import app.binding4.SettingsBinding2;
import app.binding4.TimezoneItemBinding2;
import app.binding4.TimezoneListBinding2;


public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Indices 1 to 6 follow the order of the puts below, and each index selects one case in
     * getDataBinder. An id that is not listed reads back as 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        layoutIds.put(R.layout.announcements_notifications_fragment, 1);
        layoutIds.put(R.layout.messages_notifications_fragment, 2);
        layoutIds.put(R.layout.notifications_settings_fragment, 3);
        layoutIds.put(R.layout.settings_fragment, 4);
        layoutIds.put(R.layout.timezone_list_fragment, 5);
        layoutIds.put(R.layout.timezone_list_item, 6);
    }


    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Each listed mapper contributes its own layouts, so bindings from those modules can be
        // resolved alongside these.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.core.ui.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.classes.provider.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.info.provider.DataBinderMapperImpl());
        result.add(new com.branelor.schools.provider.DataBinderMapperImpl());
        result.add(new com.branelor.selectionbottomdialog.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.settings_fragment gives 4, so case 4 requires the settings_fragment
        // "_0" tag and builds SettingsBinding2. An unlisted id gives 0 and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout without a root tag is an error here rather than a null result,
                // because the variant cannot be chosen.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/announcements_notifications_fragment_0".equals(tag)) {
                        return new AnnouncementsNotificationsBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for announcements_notifications_fragment is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/messages_notifications_fragment_0".equals(tag)) {
                        return new MessagesNotificationsBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for messages_notifications_fragment is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/notifications_settings_fragment_0".equals(tag)) {
                        // The notifications_settings_fragment layout is bound by the
                        // NotificationsBindingImpl imported from app.binding4, not by any other
                        // class with that name.
                        return new NotificationsBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for notifications_settings_fragment is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/settings_fragment_0".equals(tag)) {
                        return new SettingsBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/timezone_list_fragment_0".equals(tag)) {
                        return new TimezoneListBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for timezone_list_fragment is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/timezone_list_item_0".equals(tag)) {
                        // Case 6 covers the row layout timezone_list_item, and case 5 covers the
                        // list fragment that holds those rows.
                        return new TimezoneItemBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for timezone_list_item is invalid. Received: " + tag);
                }
            }
        }
        // Null is reached only for ids outside the table, and tells the caller to look elsewhere.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returning early on an empty array keeps views[0] below in bounds.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a known layout only views[0] must carry a tag. After that check the method
            // returns null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    // The module's binding variable names aren't kept: the merged mapper asks the next mapper.
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Tags come from SettingsLayoutLookup rather than LayoutLookup, and an absent tag yields
        // 0.
        Integer tmpVal = SettingsLayoutLookup.layouts.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
