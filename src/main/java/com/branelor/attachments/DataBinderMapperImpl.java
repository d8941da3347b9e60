/*
 * Data binding mapper for the attachments module. It converts a layout resource id into a small
 * local code through layoutCodes, checks that the root view's tag names that layout, and
 * constructs the matching binding class. The single-view lookup covers all six layouts, while the
 * multi-view lookup covers only the expandable list. getLayoutId maps a tag string back to a
 * layout id through AttachmentLayouts.layoutNames. collectDependencies returns the mappers of
 * three other modules, and convertBrIdToString returns null for every id.
 */
package com.branelor.attachments;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import util.HashCombiner;

import com.branelor.ruralvista.R;

import java.util.ArrayList;
import java.util.List;

import app.attachments3.AttachmentLayouts;

import app.attachments.binding.AttachmentsDialogBindingImpl;
import app.attachments.binding.AttachmentViewBindingImpl;
import app.attachments.binding.ListWithTextBindingImpl;
import app.attachments.binding.AttachmentItemBindingImpl;
import app.attachments.binding.GoogleDriveLinkBindingImpl;
import app.attachments.binding.LinkDialogBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for keys that are absent. The codes therefore start at 1, and 0
   * means the layout does not belong to this mapper.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(6);

  static {
    layoutCodes.put(R.layout.attachment_dialog_fragment, 1);
    layoutCodes.put(R.layout.attachment_viewer_fragment, 2);
    layoutCodes.put(R.layout.expandable_attachment_list, 3);
    layoutCodes.put(R.layout.expandable_attachment_list_item, 4);
    layoutCodes.put(R.layout.google_drive_link_dialog_fragment, 5);
    layoutCodes.put(R.layout.insert_link_dialog_fragment, 6);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three mappers added below.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.core.ui.DataBinderMapperImpl());
    result.add(new com.branelor.imageeditor.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.insert_link_dialog_fragment gives 6 and reaches case 6. An id from
    // outside this module gives 0 and reaches return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is required because it is the only thing used below to confirm which layout the
      // view came from.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the "_0" tag is accepted for each layout. Any other tag on a known layout throws
          // IllegalArgumentException that includes the tag received.
          if("layout/attachment_dialog_fragment_0".equals(tag)) {
            return new AttachmentsDialogBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.concat("The tag for attachment_dialog_fragment is invalid. Received: ", tag));
        }
        case  2: {
          if("layout/attachment_viewer_fragment_0".equals(tag)) {
            return new AttachmentViewBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.concat("The tag for attachment_viewer_fragment is invalid. Received: ", tag));
        }
        case  3: {
          if("layout/expandable_attachment_list_0".equals(tag)) {
            // This binding takes an array of root views, so the single view is wrapped in an array
            // with one element.
            return new ListWithTextBindingImpl(new View[]{view});
          }
          throw new IllegalArgumentException(HashCombiner.concat("The tag for expandable_attachment_list is invalid. Received: ", tag));
        }
        case  4: {
          if("layout/expandable_attachment_list_item_0".equals(tag)) {
            return new AttachmentItemBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.concat("The tag for expandable_attachment_list_item is invalid. Received: ", tag));
        }
        case  5: {
          if("layout/google_drive_link_dialog_fragment_0".equals(tag)) {
            return new GoogleDriveLinkBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.concat("The tag for google_drive_link_dialog_fragment is invalid. Received: ", tag));
        }
        case  6: {
          if("layout/insert_link_dialog_fragment_0".equals(tag)) {
            return new LinkDialogBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.concat("The tag for insert_link_dialog_fragment is invalid. Received: ", tag));
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for an empty array before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other root views are passed on unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Only code 3 has a multi-view binding. Every other known code falls through to null.
        case  3: {
          if("layout/expandable_attachment_list_0".equals(tag)) {
            return new ListWithTextBindingImpl(views);
          }
          throw new IllegalArgumentException(HashCombiner.concat("The tag for expandable_attachment_list is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag gives 0, which is not a valid resource id.
      return 0;
    }
    Integer tmpVal = (Integer) AttachmentLayouts.layoutNames.get(tag);
    // Tags missing from the map also give 0. A value that is present is unboxed from Integer.
    return tmpVal == null ? 0 : tmpVal;
  }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding-variable ids are converted by this mapper.
        return null;
    }
}
