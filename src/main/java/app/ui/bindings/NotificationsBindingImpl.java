/*
 * Binds the notifications toolbar to the view model's selected section and school LiveData.
 * onFieldChange turns a value change of either LiveData into a dirty bit (section bit 0, school
 * bit 1) and invalidateAll sets bit 3. executeBindings snapshots and clears those bits,
 * re-registers the LiveData it reads, then writes the section name as the toolbar subtitle and the
 * school name as its title.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.media.notifications.ui.NotificationsViewModel;
import com.branelor.ruralvista.R;
import com.google.android.material.textview.MaterialTextView;

import app.school.model.School;
import app.school.model.Section;

public final class NotificationsBindingImpl extends NotificationsBindingBase {
   /**
    * Slots for views located by id; slot 0 is the root and slot 1 the toolbar, neither listed
    * here.
    */
   public static final SparseIntArray viewsWithIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewsWithIds.put(R.id.srl_pagination_fragment, 2);
      viewsWithIds.put(R.id.cl_notifications_container, 3);
      viewsWithIds.put(R.id.tv_empty_results, 4);
      viewsWithIds.put(R.id.rv_notifications, 5);
   }

   public NotificationsBindingImpl(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewsWithIds));
   }

   private NotificationsBindingImpl(View root, Object[] views) {
      super(null, root, (Toolbar)views[1], (RecyclerView)views[5], (SwipeRefreshLayout)views[2], (MaterialTextView)views[4]);
      ConstraintLayout notificationsContainer = (ConstraintLayout)views[3];
      ((CoordinatorLayout)views[0]).setTag((Object)null);
      this.toolbar.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // Starts with flags 8, which both executeBindings masks accept, so the first rebind sets
      // title and subtitle.
      this.invalidateAll();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      switch(localFieldId) {
      case 0:
         LiveData sectionData = (LiveData)object;
         // Only field id 0 counts as a value change of the LiveData; other ids are ignored.
         if(fieldId != 0) {
            return false;
         }

         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         changed = true;
         break;
      default:
         changed = false;
         break;
      case 1:
         LiveData schoolData = (LiveData)object;
         changed = this.onSchoolChanged(fieldId);
      }

      return changed;
   }

   /**
    * Same rule as the section case: field id 0 sets bit 1 and reports a change.
    */
   public final boolean onSchoolChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   @Override
   protected final void executeBindings() {
      long dirtyFlags;
      // Snapshot and clear under the lock so changes reported during the rebind stay pending.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      NotificationsViewModel viewModel = this.viewModel;
      String subtitle = null;
      String title = null;
      if ((0xfL & dirtyFlags) != 0L) {
         // 0xd marks section changes, 0xe marks school changes
         if ((dirtyFlags & 0xdL) != 0L) {
            LiveData sectionData = viewModel != null ? viewModel.selectedSection : null;
            // Re-subscribes slot 0 to whichever LiveData the view model holds now; null drops the
            // observation.
            updateLiveDataRegistration(0, sectionData);
            Section section = sectionData != null ? (Section)sectionData.getValue() : null;
            subtitle = section != null ? section.getName() : null;
         }
         // Example: a school update sets flags 2; 2 & 0xd = 0 and 2 & 0xe = 2, so only this block
         // and the title write run.
         if ((dirtyFlags & 0xeL) != 0L) {
            LiveData schoolData = viewModel != null ? viewModel.selectedSchool : null;
            updateLiveDataRegistration(1, schoolData);
            School school = schoolData != null ? (School)schoolData.getValue() : null;
            if (school != null) {
               title = school.getName();
            }
         }
      }
      if ((0xdL & dirtyFlags) != 0L) {
         // Runs even if subtitle is null, clearing a stale subtitle.
         this.toolbar.setSubtitle(subtitle);
      }
      if ((dirtyFlags & 0xeL) != 0L) {
         this.toolbar.setTitle(title);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigned, not ORed, so pending bits 0 and 1 are dropped; bit 3 alone still triggers
         // both updates.
         this.dirtyFlags = 8L;
      }
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
