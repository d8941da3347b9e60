package com.branelor.schools.provider;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binder mapper of the schools.provider module, which the app's and other modules' mappers list as a dependency: the module
 * has no layouts. Its own dependency is the library's base adapters (the core UI mapper comes in through the others).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

  public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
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
    Integer tmpVal = layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // The module's binding variable names aren't kept: the merged mapper asks the next mapper.
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
