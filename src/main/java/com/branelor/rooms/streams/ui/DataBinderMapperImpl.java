/*
 * Turns an inflated view into the data binding class for one of five stream layouts. The static
 * block gives each layout resource id a local number from 1 to 5. getDataBinder looks up that
 * number, requires the view's tag to equal the matching "layout/<name>_0" string and builds the
 * binding from the view. Layout ids not in the table give null. getLayoutId goes the other way,
 * from a tag string to a layout id through StreamLayoutIds.LAYOUT_IDS. collectDependencies names
 * seven further mappers.
 */
package com.branelor.rooms.streams.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.AnnouncementDetailBindingImpl;
import app.ui.binding2.AssessmentItemBinding;
import app.ui.binding2.AssignmentItemBinding;
import app.ui.binding2.AttachmentItemBindingImpl;
import app.ui.binding2.StreamsFragmentBinding2;

import app.streams.ui.StreamLayoutIds;


import com.branelor.ruralvista.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of this module's layouts".
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(5);

  static {
    layoutIdLookup.put(R.layout.announcement_detail_fragment, 1);
    layoutIdLookup.put(R.layout.announcement_stream_list_item, 2);
    layoutIdLookup.put(R.layout.assessment_stream_list_item, 3);
    layoutIdLookup.put(R.layout.assignment_stream_list_item, 4);
    layoutIdLookup.put(R.layout.streams_fragment, 5);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.streams_fragment maps to 5, so a view tagged "layout/streams_fragment_0"
    // yields a StreamsFragmentBinding2. Any other tag throws IllegalArgumentException naming the
    // layout and the tag received.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose view has no tag is an error rather than a miss, because the tag is
      // what picks the binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  1: {
            if ("layout/announcement_detail_fragment_0".equals(tag)) {
              return new AnnouncementDetailBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for announcement_detail_fragment is invalid. Received: " + tag);
          }
          case  2: {
            if ("layout/announcement_stream_list_item_0".equals(tag)) {
              return new AttachmentItemBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for announcement_stream_list_item is invalid. Received: " + tag);
          }
          case  3: {
            if ("layout/assessment_stream_list_item_0".equals(tag)) {
              return new AssessmentItemBinding(view);
            }
            throw new IllegalArgumentException("The tag for assessment_stream_list_item is invalid. Received: " + tag);
          }
          case  4: {
            if ("layout/assignment_stream_list_item_0".equals(tag)) {
              return new AssignmentItemBinding(view);
            }
            throw new IllegalArgumentException("The tag for assignment_stream_list_item is invalid. Received: " + tag);
          }
          case  5: {
            if ("layout/streams_fragment_0".equals(tag)) {
              return new StreamsFragmentBinding2(view);
            }
            throw new IllegalArgumentException("The tag for streams_fragment is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached when layoutId is not in the table, so the caller gets null for layouts this module
    // does not list.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the lookup, so views[0] below is never read out of range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No case here builds a binding from several views, so
      // a listed layout that carries a tag still gets null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // LAYOUT_IDS is read with a cast to Integer. A missing tag and a null tag both give 0.
    Integer tmpVal = (Integer) StreamLayoutIds.LAYOUT_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Seven mappers are added; the capacity of 10 is only the list's starting size.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.attachments.DataBinderMapperImpl());
    result.add(new com.branelor.core.ui.DataBinderMapperImpl());
    result.add(new com.branelor.rooms.classes.provider.DataBinderMapperImpl());
    result.add(new com.branelor.rooms.info.provider.DataBinderMapperImpl());
    result.add(new com.branelor.schools.provider.DataBinderMapperImpl());
    result.add(new com.branelor.submit.assignment.provider.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }
}
