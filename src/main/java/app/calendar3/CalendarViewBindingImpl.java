/*
 * Binds the calendar_view merge layout, whose views sit directly in the parent. The binding
 * therefore takes the array of root views, maps its one ViewPager2 and tags every root through
 * setRootTag. It has no variables, and the dirty flag only marks the initial binding pass as
 * pending until executeBindings clears it.
 */
package app.calendar3;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.branelor.ruralvista.R;

public final class CalendarViewBindingImpl extends CalendarViewBinding {

  public long mDirtyFlags = -1L;

  public CalendarViewBindingImpl(View[] root) {
    this(root, mapBindings(null, root, 1, null, null));
  }

  private CalendarViewBindingImpl(View[] root, Object[] bindings) {
    super(null, root[0], (ViewPager2) bindings[0]);
    this.viewPager.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
