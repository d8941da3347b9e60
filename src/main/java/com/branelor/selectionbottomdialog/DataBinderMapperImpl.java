/*
 * Supplies data bindings for five selection dialog layouts and the layout id for a tag. The static
 * block numbers the layouts 1 to 5. getDataBinder maps a layout id to that number, checks that the
 * view's tag equals "layout/<name>_0" and builds the matching binding class. Any other tag fails
 * with IllegalArgumentException. Layouts outside the table give null. The array form gives null,
 * or throws if the first view lacks a tag. Lookups from tag to layout id go through
 * LayoutIdLookup.layoutIds. collectDependencies lists two further mappers.
 */
package com.branelor.selectionbottomdialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import util.HashCombiner;

import com.branelor.ruralvista.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.search.SearchListBindingImpl;
import app.ui.search.SelectionBarBindingImpl;
import app.ui.search.ListItemBindingImpl;
import app.ui.search.CheckedItemBindingImpl;
import app.ui.search.SelectionDialogRadioListItemBinding;

import app.binding2.LayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering from 1 leaves 0, the SparseIntArray default for a missing key, to mean "not handled
   * here".
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(5);

  static {
    layoutIdLookup.put(R.layout.selection_dialog, 1);
    layoutIdLookup.put(R.layout.selection_dialog_done_button, 2);
    layoutIdLookup.put(R.layout.selection_dialog_list_header, 3);
    layoutIdLookup.put(R.layout.selection_dialog_list_item, 4);
    layoutIdLookup.put(R.layout.selection_dialog_radio_list_item, 5);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.selection_dialog_radio_list_item gives 5. With the tag
    // "layout/selection_dialog_radio_list_item_0", a SelectionDialogRadioListItemBinding is
    // returned.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view from a listed layout must carry its tag. Without one nothing can pick the binding,
      // so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  1: {
            if ("layout/selection_dialog_0".equals(tag)) {
              return new SearchListBindingImpl(view);
            }
            // The error text is built by HashCombiner.concat from the fixed message and the tag
            // received.
            throw new IllegalArgumentException(HashCombiner.concat("The tag for selection_dialog is invalid. Received: ", tag));
          }
          case  2: {
            if ("layout/selection_dialog_done_button_0".equals(tag)) {
              return new SelectionBarBindingImpl(view);
            }
            throw new IllegalArgumentException(HashCombiner.concat("The tag for selection_dialog_done_button is invalid. Received: ", tag));
          }
          case  3: {
            if ("layout/selection_dialog_list_header_0".equals(tag)) {
              return new ListItemBindingImpl(view);
            }
            throw new IllegalArgumentException(HashCombiner.concat("The tag for selection_dialog_list_header is invalid. Received: ", tag));
          }
          case  4: {
            if ("layout/selection_dialog_list_item_0".equals(tag)) {
              return new CheckedItemBindingImpl(view);
            }
            throw new IllegalArgumentException(HashCombiner.concat("The tag for selection_dialog_list_item is invalid. Received: ", tag));
          }
          case  5: {
            if ("layout/selection_dialog_radio_list_item_0".equals(tag)) {
              return new SelectionDialogRadioListItemBinding(view);
            }
            throw new IllegalArgumentException(HashCombiner.concat("The tag for selection_dialog_radio_list_item is invalid. Received: ", tag));
          }
        }
      }
    }
    // Null tells the caller that this module has no binding for layoutId.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      // Returning before indexing keeps views[0] from throwing on an empty array.
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even a tagged multi-view layout from the table gives null here; only a missing tag on the
    // first view throws.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Null and unknown tags both come back as 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // This mapper gives null for every binding variable id.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.core.ui.DataBinderMapperImpl());
    return result;
  }
}
