/*
 * Binds the selection dialog screen to a ListViewModel. The title shows mSearchText, and the
 * search view is hidden when searchEnabled is false. The action button is visible only while not
 * loading, with singleChoice false, a non-empty selection and no lock; clicking it empties the
 * selection. Setters and observed LiveData or StateFlow changes set bits in mDirtyFlags and
 * request a rebind. executeBindings clears the bits, derives each condition in order and touches
 * only the views whose inputs changed.
 */
package app.ui.search;

import com.branelor.ruralvista.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlinx.coroutines.flow.StateFlow;

import app.binding2.ListViewModel;
import app.callbacks.ClickHandler;


import app.listeners.ClickCallback;

public final class SearchListBindingImpl extends SearchListBinding implements ClickCallback {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Input bits: 1 selectedItems, 2 singleChoice, 4 selectionLocked, 8 loading, 16 searchEnabled,
    * 32 search text, 64 view model, 128 full invalidation. Bits from 0x100 up are set only inside
    * executeBindings, to record which branch each condition took. -1 starts with all bits set.
    */
   public long mDirtyFlags = -1L;
   public final ClickHandler mClickCallback;

   static {
      // Views without binding expressions are found by id and go into slots 4 to 6. Slots 0 to 3
      // come from their binding tags, which are cleared below.
      sViewsWithIds.put(R.id.header_layout, 4);
      sViewsWithIds.put(R.id.ib_back, 5);
      sViewsWithIds.put(R.id.rv_list, 6);
   }

   public SearchListBindingImpl(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
   }

   private SearchListBindingImpl(View root, Object[] views) {
      // Slots: 0 scroll root, 1 title, 2 action button, 3 search view, 4 header, 5 back button, 6
      // list. The header is mapped but not kept.
      super(null, root, (MaterialButton)views[2], (ImageButton)views[5], (RecyclerView)views[6], (NestedScrollView)views[0], (SearchView)views[3], (TextView)views[1]);
      MaterialButton button = (MaterialButton)views[2];
      ConstraintLayout headerLayout = (ConstraintLayout)views[4];
      this.actionButton.setTag(null);
      this.scrollView.setTag(null);
      this.searchView.setTag(null);
      this.titleView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Given this binding as its ClickCallback; executeBindings sets it as the action button's
      // listener.
      this.mClickCallback = new ClickHandler(1, 17, this);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
      LiveData liveData;
      boolean changed;
      // Local field ids follow the registrations in executeBindings: 0 selectedItems, 1
      // singleChoice, 2 selectionLocked, 3 loading, 4 searchEnabled. Only fieldId 0, a change of
      // the whole value, marks a bit.
      switch(localFieldId) {
      case 0:
         liveData = (LiveData)value;
         changed = false;
         if (fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 1L;
               changed = true;
            }
         }
         return changed;
      case 1:
         liveData = (LiveData)value;
         return this.onSearchChanged(fieldId);
      case 2:
         liveData = (LiveData)value;
         return this.onSelectionChanged(fieldId);
      case 3:
         StateFlow flow = (StateFlow)value;
         return this.onLoadingChanged(fieldId);
      case 4:
         liveData = (LiveData)value;
         return this.onEmptyChanged(fieldId);
      default:
         return false;
      }
   }

   @Override
   public final void setSearchText(String searchText) {
      this.mSearchText = searchText;
      synchronized(this) {
         this.mDirtyFlags |= 32L;
      }
      // 41 is the same id that setVariable accepts for the search text.
      this.notifyPropertyChanged(41);
      this.requestRebind();
   }

   @Override
   public final void setViewModel(ListViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 64L;
      }
      this.requestRebind();
   }

   public final boolean onLoadingChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      }
      return false;
   }

   public final boolean onEmptyChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      }
      return false;
   }

   public final boolean onSearchChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   public final boolean onSelectionChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }
      return false;
   }

   @Override
   public final void onClick(int sourceId) {
      ListViewModel viewModel = this.mViewModel;
      if (viewModel != null) {
         MutableLiveData selection = viewModel.selectionData;
         List items = (List)selection.getValue();
         if (items != null) {
            items.clear();
            // The list is cleared in place and set again as the same object, because setValue
            // notifies observers regardless of identity.
            selection.setValue(items);
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      String searchText = this.mSearchText;
      ListViewModel viewModel = this.mViewModel;
      boolean notLoading;
      int searchVisibility;
      // 0xdf covers every input bit except the search text, which affects only the title.
      if ((0xdfL & dirtyFlags) != 0L) {
         long buttonFlags = dirtyFlags & 0xcfL;
         if (buttonFlags != 0L) {
            StateFlow loading;
            if (viewModel != null) {
               loading = viewModel.loading;
            } else {
               loading = null;
            }
            // Re-registering on each pass swaps the observed flow when the view model changes; a
            // null flow unregisters slot 3.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, loading);
            // safeUnbox turns a null value into false, so a missing flow counts as not loading.
            notLoading = !ViewDataBinding.safeUnbox(loading != null ? (Boolean)loading.getValue() : null);
            if (buttonFlags != 0L) {
               if (notLoading) {
                  // Example: loading false sets 0x200, which lets singleChoice be read below.
                  // Loading true sets 0x100, and the button ends up GONE.
                  dirtyFlags |= 0x200L;
               } else {
                  dirtyFlags |= 0x100L;
               }
            }
         } else {
            notLoading = false;
         }
         long searchFlags = dirtyFlags & 0xd0L;
         if (searchFlags != 0L) {
            LiveData searchEnabled;
            if (viewModel != null) {
               searchEnabled = viewModel.searchEnabled;
            } else {
               searchEnabled = null;
            }
            this.updateLiveDataRegistration(4, searchEnabled);
            boolean showSearch = ViewDataBinding.safeUnbox(searchEnabled != null ? (Boolean)searchEnabled.getValue() : null);
            if (searchFlags != 0L) {
               // 131072 records the search view shown and 65536 records it hidden.
               dirtyFlags |= showSearch ? 131072L : 65536L;
            }
            if (!showSearch) {
               searchVisibility = View.GONE;
            } else {
               searchVisibility = View.VISIBLE;
            }
         } else {
            searchVisibility = View.VISIBLE;
         }
      } else {
         searchVisibility = View.VISIBLE;
         notLoading = false;
      }

      boolean multiChoice;
      // singleChoice is read and registered only when not loading, like a short-circuit &&;
      // otherwise slot 1 is not touched on this pass.
      if ((0x200L & dirtyFlags) != 0L) {
         LiveData singleChoice;
         if (viewModel != null) {
            singleChoice = viewModel.singleChoice;
         } else {
            singleChoice = null;
         }
         this.updateLiveDataRegistration(1, singleChoice);
         multiChoice = !ViewDataBinding.safeUnbox(singleChoice != null ? (Boolean)singleChoice.getValue() : null);
      } else {
         multiChoice = false;
      }
      long choiceFlags = dirtyFlags & 0xcfL;
      if (choiceFlags != 0L) {
         // Loading forces the multi-choice flag to false even when singleChoice was not read.
         if (!notLoading) {
            multiChoice = false;
         }
         if (choiceFlags != 0L) {
            if (multiChoice) {
               dirtyFlags |= 0x800L;
            } else {
               dirtyFlags |= 0x400L;
            }
         }
      } else {
         multiChoice = false;
      }

      boolean hasSelection;
      if ((0x800L & dirtyFlags) != 0L) {
         LiveData selectedItems;
         if (viewModel != null) {
            selectedItems = viewModel.selectedItems;
         } else {
            selectedItems = null;
         }
         this.updateLiveDataRegistration(0, selectedItems);
         List items;
         if (selectedItems != null) {
            items = (List)selectedItems.getValue();
         } else {
            items = null;
         }
         // An empty selected list gives false here.
         hasSelection = !(items != null ? items.isEmpty() : false);
      } else {
         hasSelection = false;
      }
      long selectionFlags = dirtyFlags & 0xcfL;
      if (selectionFlags != 0L) {
         // Without multi-choice the selection never counts, so the button stays hidden.
         if (!multiChoice) {
            hasSelection = false;
         }
         if (selectionFlags != 0L) {
            if (hasSelection) {
               dirtyFlags |= 0x2000L;
            } else {
               dirtyFlags |= 0x1000L;
            }
         }
      } else {
         hasSelection = false;
      }

      boolean showButton;
      if ((dirtyFlags & 0x2000L) != 0L) {
         LiveData selectionLocked;
         if (viewModel != null) {
            selectionLocked = viewModel.selectionLocked;
         } else {
            selectionLocked = null;
         }
         this.updateLiveDataRegistration(2, selectionLocked);
         // The button shows only when the selection is not locked. selectionLocked is read only
         // once a selection exists.
         showButton = !ViewDataBinding.safeUnbox(selectionLocked != null ? (Boolean)selectionLocked.getValue() : null);
      } else {
         showButton = false;
      }
      long visibilityFlags = dirtyFlags & 0xcfL;
      int buttonVisibility;
      if (visibilityFlags != 0L) {
         if (!hasSelection) {
            showButton = false;
         }
         if (visibilityFlags != 0L) {
            dirtyFlags |= showButton ? 32768L : 16384L;
         }
         if (!showButton) {
            buttonVisibility = View.GONE;
         } else {
            buttonVisibility = View.VISIBLE;
         }
      } else {
         buttonVisibility = View.VISIBLE;
      }

      // The click listener never changes, so it is set only on full invalidation.
      if ((0x80L & dirtyFlags) != 0L) {
         this.actionButton.setOnClickListener(this.mClickCallback);
      }
      if ((0xcfL & dirtyFlags) != 0L) {
         // Example: not loading, singleChoice false, selectedItems [a] and selectionLocked false
         // give 0x200, 0x800 and 0x2000, so the button becomes VISIBLE. A locked selection makes
         // it GONE.
         this.actionButton.setVisibility(buttonVisibility);
      }
      if ((dirtyFlags & 0xd0L) != 0L) {
         this.searchView.setVisibility(searchVisibility);
      }
      // 0xa0 covers the search text and full invalidation, the only inputs to the title.
      if ((dirtyFlags & 0xa0L) != 0L) {
         TextViewBindingAdapter.setText(this.titleView, searchText);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 128 is part of every output mask, so one pass refreshes all views and re-registers
         // every observer it reaches.
         this.mDirtyFlags = 128L;
      }
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the search text can be set by id; the view model goes through setViewModel.
        if (41 == variableId) {
            setSearchText((String) variable);
            return true;
        }
        return false;
    }
}
