/*
 * Turns an inflated view of one of this app module's thirteen layouts into its generated binding,
 * and hands everything else on. A layout resource id is first translated through layoutIds into a
 * small local index. getDataBinder then checks the root view's tag against that layout's expected
 * tag string before building the matching binding class. Layouts it does not know give null, so
 * the data binding library's merged mapper can try the mappers returned by collectDependencies
 * instead. getLayoutId goes the other way, from a tag string to a layout id.
 */
package com.branelor.app;

import app.lookup.AppLayoutIdLookup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.EmptyStateBinding;
import app.binding.HomeEventsItemBinding;
import app.binding.HomeHeaderItemBinding;
import app.binding.HomeCardItemBinding;
import app.binding.HomeFeedListNewsItemBinding;
import app.binding.HomeFeedBindingImpl;
import app.binding.MainActivityBindingImpl;
import app.binding.ItemMediaOrganizationBindingImpl;
import app.binding.SubscribeSchoolsBindingImpl;
import app.binding.SchoolsMenuFragmentBinding2;
import app.binding.SchoolsMenuItemBindingImpl;
import app.binding.SchoolsMenuCheckItemBindingImpl;
import app.binding.SchoolsMenuFragmentBindingImpl;

import util.HashCombiner;

import com.branelor.ruralvista.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to this module's binding indices.
    public static final SparseIntArray layoutIds;

    static {
        // Local indices run from 1 to 13 and none is 0. SparseIntArray.get returns 0 for a missing
        // key, so 0 can mean "not this module's layout" without clashing with a real entry.
        SparseIntArray sparseIntArray = new SparseIntArray(13);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.empty_fragment, 1);
        sparseIntArray.put(R.layout.events_home_feed_list_item, 2);
        sparseIntArray.put(R.layout.events_home_feed_see_all_item, 3);
        sparseIntArray.put(R.layout.home_feed_list_live_feed_item, 4);
        sparseIntArray.put(R.layout.home_feed_list_news_item, 5);
        sparseIntArray.put(R.layout.home_fragment, 6);
        sparseIntArray.put(R.layout.main_activity, 7);
        sparseIntArray.put(R.layout.my_organizations_menu_item, 8);
        sparseIntArray.put(R.layout.schools_menu_bottom_sheet_dialog, 9);
        sparseIntArray.put(R.layout.schools_menu_fragment, 10);
        sparseIntArray.put(R.layout.schools_menu_item, 11);
        sparseIntArray.put(R.layout.schools_menu_subscribe_item, 12);
        sparseIntArray.put(R.layout.sections_menu_fragment, 13);
    }

    /**
     * Lists the mappers of the other modules and of the library's base adapters, so that the
     * merged mapper can also resolve layouts and binding ids this class returns null for. Each
     * call builds a fresh list of newly created mapper instances.
     */
    @Override
    public final List collectDependencies() {
        ArrayList result = new ArrayList(37);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.core.ui.DataBinderMapperImpl());
        result.add(new com.branelor.forms.ui.DataBinderMapperImpl());
        result.add(new com.branelor.gallery.DataBinderMapperImpl());
        result.add(new com.branelor.imageeditor.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.classes.provider.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.classinfo.ui.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.info.provider.DataBinderMapperImpl());
        result.add(new com.branelor.school.manager.DataBinderMapperImpl());
        result.add(new com.branelor.schools.provider.DataBinderMapperImpl());
        result.add(new com.branelor.selectionbottomdialog.DataBinderMapperImpl());
        result.add(new com.branelor.submit.assignment.provider.DataBinderMapperImpl());
        return result;
    }

    /**
     * Gives null for an unknown layout id. For a known one it throws RuntimeException if the root
     * view has no tag, and IllegalArgumentException if the tag differs from the expected string.
     * For example, the id of R.layout.main_activity looks up 7, the tag must equal
     * "layout/main_activity_0", and a MainActivityBindingImpl is then built on the view.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        ViewDataBinding viewDataBinding;
        // Ids absent from the table come back as 0, so the > 0 test below filters out other
        // modules' layouts while passing every index stored here.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                // The switch has no default branch: an index outside 1 to 13 leaves it and reaches
                // the final return null, although the table only holds 1 to 13.
                switch (localizedLayoutId) {
                    case 1:
                        // Calling equals on the string literal means a tag that is not a String
                        // simply fails the match and ends in the exception, rather than causing a
                        // cast error.
                        if (!"layout/empty_fragment_0".equals(tag)) {
                            // The received tag is passed along with the message text, so the
                            // exception shows the value that was actually found.
                            throw new IllegalArgumentException(HashCombiner.concat("The tag for empty_fragment is invalid. Received: ", tag));
                        } else {
                            viewDataBinding = new EmptyStateBinding(view);
                            return viewDataBinding;
                        }
                    case 2:
                        if (!"layout/events_home_feed_list_item_0".equals(tag)) {
                            throw new IllegalArgumentException(HashCombiner.concat("The tag for events_home_feed_list_item is invalid. Received: ", tag));
                        } else {
                            viewDataBinding = new HomeEventsItemBinding(view);
                            return viewDataBinding;
                        }
                    case 3:
                        if (!"layout/events_home_feed_see_all_item_0".equals(tag)) {
                            throw new IllegalArgumentException(HashCombiner.concat("The tag for events_home_feed_see_all_item is invalid. Received: ", tag));
                        } else {
                            viewDataBinding = new HomeHeaderItemBinding(view);
                            return viewDataBinding;
                        }
                    case 4:
                        if (!"layout/home_feed_list_live_feed_item_0".equals(tag)) {
                            throw new IllegalArgumentException(HashCombiner.concat("The tag for home_feed_list_live_feed_item is invalid. Received: ", tag));
                        } else {
                            viewDataBinding = new HomeCardItemBinding(view);
                            return viewDataBinding;
                        }
                    case 5:
                        if (!"layout/home_feed_list_news_item_0".equals(tag)) {
                            throw new IllegalArgumentException(HashCombiner.concat("The tag for home_feed_list_news_item is invalid. Received: ", tag));
                        } else {
                            viewDataBinding = new HomeFeedListNewsItemBinding(view);
                            return viewDataBinding;
                        }
                    case 6:
                        if (!"layout/home_fragment_0".equals(tag)) {
                            throw new IllegalArgumentException(HashCombiner.concat("The tag for home_fragment is invalid. Received: ", tag));
                        } else {
                            viewDataBinding = new HomeFeedBindingImpl(view);
                            return viewDataBinding;
                        }
                    case 7:
                        if (!"layout/main_activity_0".equals(tag)) {
                            throw new IllegalArgumentException(HashCombiner.concat("The tag for main_activity is invalid. Received: ", tag));
                        } else {
                            viewDataBinding = new MainActivityBindingImpl(view);
                            return viewDataBinding;
                        }
                    case 8:
                        if (!"layout/my_organizations_menu_item_0".equals(tag)) {
                            throw new IllegalArgumentException(HashCombiner.concat("The tag for my_organizations_menu_item is invalid. Received: ", tag));
                        } else {
                            viewDataBinding = new ItemMediaOrganizationBindingImpl(view);
                            return viewDataBinding;
                        }
                    case 9:
                        if (!"layout/schools_menu_bottom_sheet_dialog_0".equals(tag)) {
                            throw new IllegalArgumentException(HashCombiner.concat("The tag for schools_menu_bottom_sheet_dialog is invalid. Received: ", tag));
                        } else {
                            viewDataBinding = new SubscribeSchoolsBindingImpl(view);
                            return viewDataBinding;
                        }
                    case 10:
                        if (!"layout/schools_menu_fragment_0".equals(tag)) {
                            throw new IllegalArgumentException(HashCombiner.concat("The tag for schools_menu_fragment is invalid. Received: ", tag));
                        } else {
                            viewDataBinding = new SchoolsMenuFragmentBinding2(view);
                            return viewDataBinding;
                        }
                    case 11:
                        if (!"layout/schools_menu_item_0".equals(tag)) {
                            throw new IllegalArgumentException(HashCombiner.concat("The tag for schools_menu_item is invalid. Received: ", tag));
                        } else {
                            viewDataBinding = new SchoolsMenuItemBindingImpl(view);
                            return viewDataBinding;
                        }
                    case 12:
                        if (!"layout/schools_menu_subscribe_item_0".equals(tag)) {
                            throw new IllegalArgumentException(HashCombiner.concat("The tag for schools_menu_subscribe_item is invalid. Received: ", tag));
                        } else {
                            viewDataBinding = new SchoolsMenuCheckItemBindingImpl(view);
                            return viewDataBinding;
                        }
                    case 13:
                        if (!"layout/sections_menu_fragment_0".equals(tag)) {
                            throw new IllegalArgumentException(HashCombiner.concat("The tag for sections_menu_fragment is invalid. Received: ", tag));
                        } else {
                            viewDataBinding = new SchoolsMenuFragmentBindingImpl(view);
                            return viewDataBinding;
                        }
                }
            } else {
                // A known layout with an untagged root cannot be checked, so it fails here instead
                // of falling back to null like a foreign layout would.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Null tells the caller that this module does not own the layout, so another mapper can be
        // asked.
        return null;
    }

    /**
     * This multi-root variant only checks that the first view of a known layout carries a tag. In
     * every case where it does not throw it returns null, and an empty array skips the check
     * entirely.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // Null or unknown tags give 0, the same "not found" value that layoutIds uses. The lookup
        // goes through AppLayoutIdLookup.layoutIds, which maps tag strings to Integer ids.
        if (tag == null || (tmpVal = AppLayoutIdLookup.layoutIds.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    // The module's binding variable names aren't kept: the merged mapper asks the next mapper.
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
