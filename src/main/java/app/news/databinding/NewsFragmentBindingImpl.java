/*
 * Shows the view model's current section name as the toolbar title and the current school name as
 * its subtitle. The dirty bits are 0x1 for a school change, 0x2 for a section change, 0x4 for a
 * new view model and 0x8 for invalidate-all. onFieldChange and setViewModel set them, and
 * executeBindings uses mask 0xd (school, model, all) for the subtitle and 0xe (section, model,
 * all) for the title, re-registering each LiveData as it reads it.
 */
package app.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.media.news.ui.NewsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import app.school.model.School;
import app.school.model.Section;

public final class NewsFragmentBindingImpl extends NewsFragmentBindingBase {

	public static final SparseIntArray mViewsWithIds;

	static {
		// Four views are found by id in slots 2 to 5, and slot 0 (root) and slot 1 (toolbar) come
		// from tags that the constructor clears.
		mViewsWithIds = new SparseIntArray();
		mViewsWithIds.put( com.branelor.ruralvista.R.id.appBarLayout, 2 );
		mViewsWithIds.put( com.branelor.ruralvista.R.id.srl_news_fragment, 3 );
		mViewsWithIds.put( com.branelor.ruralvista.R.id.tv_news_fragment_no_posts, 4 );
		mViewsWithIds.put( com.branelor.ruralvista.R.id.rv_news, 5 );
	}

	public long mDirtyFlags = -1L;

	public NewsFragmentBindingImpl( View root ) {
		this( root, ViewDataBinding.mapBindings( null, root, 6, null, mViewsWithIds ) );
	}

	private NewsFragmentBindingImpl( View root, Object[] bindings ) {
		// Slot order is 0 root, 1 toolbar, 2 app bar, 3 refresh layout, 4 no-posts text and 5
		// list.
		super( null, root, (CoordinatorLayout) bindings[0], (RecyclerView) bindings[5], (SwipeRefreshLayout) bindings[3], (MaterialToolbar) bindings[1], (MaterialTextView) bindings[4] );
		// the app bar is mapped but has no field of its own
		AppBarLayout appBarLayout = (AppBarLayout) bindings[2];

		this.clNewsFragment.setTag( null );
		this.topAppBar.setTag( null );
		root.setTag( com.branelor.ruralvista.R.id.dataBinding, this );
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized( this ) {
			if( mDirtyFlags != 0 ) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized( this ) {
			// 0x8 falls in both 0xd and 0xe, so a full invalidate refreshes the title and the
			// subtitle.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	protected final boolean onFieldChange( int localFieldId, Object object, int fieldId ) {
		switch( localFieldId ) {
			case 0 : {
				LiveData viewModelCurrentSchool = (LiveData) object;
				// Only field id 0 marks the school slot dirty, and any other id returns false.
				if( fieldId == 0 ) {
					synchronized( this ) {
						mDirtyFlags |= 0x1L;
					}
					return true;
				}
				return false;
			}
			case 1 : {
				LiveData viewModelCurrentSection = (LiveData) object;
				return onChangeViewModelCurrentSection( fieldId );
			}
		}
		return false;
	}
	public final boolean onChangeViewModelCurrentSection( int fieldId ) {
		if( fieldId == 0 ) {
			synchronized( this ) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized( this ) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		LiveData viewModelCurrentSchool = null;
		NewsViewModel viewModel = mViewModel;
		School viewModelCurrentSchoolGetValue = null;
		LiveData viewModelCurrentSection = null;
		String viewModelCurrentSchoolGetValueName = null;
		Section viewModelCurrentSectionGetValue = null;
		String viewModelCurrentSectionGetValueName = null;

		if( ( dirtyFlags & 0xfL ) != 0 ) {


			// For example, if only the section emits, the flags are 0x2. Then 0x2 & 0xd is 0, so
			// this block and the subtitle write are skipped, while 0x2 & 0xe is 0x2, so only the
			// title is set.
			if( ( dirtyFlags & 0xdL ) != 0 ) {

					if( viewModel != null ) {
						// read viewModel.currentSchool
						viewModelCurrentSchool = viewModel.currentSchool;
					}
				// Ties slot 0 to this LiveData and replaces any earlier one, and a null here, from
				// a null view model, drops the registration.
				updateLiveDataRegistration( 0, viewModelCurrentSchool );


					if( viewModelCurrentSchool != null ) {
						// read the current value of viewModel.currentSchool
						viewModelCurrentSchoolGetValue = (School) viewModelCurrentSchool.getValue();
					}


					if( viewModelCurrentSchoolGetValue != null ) {
						// read the current school's name
						viewModelCurrentSchoolGetValueName = viewModelCurrentSchoolGetValue.getName();
					}
			}
			if( ( dirtyFlags & 0xeL ) != 0 ) {

					if( viewModel != null ) {
						// read viewModel.currentSection
						viewModelCurrentSection = viewModel.currentSection;
					}
				updateLiveDataRegistration( 1, viewModelCurrentSection );


					if( viewModelCurrentSection != null ) {
						// read the current value of viewModel.currentSection
						viewModelCurrentSectionGetValue = (Section) viewModelCurrentSection.getValue();
					}


					if( viewModelCurrentSectionGetValue != null ) {
						// read the current section's name
						viewModelCurrentSectionGetValueName = viewModelCurrentSectionGetValue.getName();
					}
			}
		}
		if( ( dirtyFlags & 0xdL ) != 0 ) {

			// A null view model, LiveData, value or name all end as null here, and the subtitle is
			// set to null.
			this.topAppBar.setSubtitle( viewModelCurrentSchoolGetValueName );
		}
		if( ( dirtyFlags & 0xeL ) != 0 ) {

			this.topAppBar.setTitle( viewModelCurrentSectionGetValueName );
		}
	}
	/* flag mapping
		flag 0 (0x1L): viewModel.currentSchool
		flag 1 (0x2L): viewModel.currentSection
		flag 2 (0x4L): viewModel
		flag 3 (0x8L): null
	flag mapping end*/

	public void setViewModel( NewsViewModel ViewModel ) {
		this.mViewModel = ViewModel;
		synchronized( this ) {
			// A new view model sets 0x4, which both masks include, so both LiveData fields are
			// read again and re-registered.
			mDirtyFlags |= 0x4L;
		}
		requestRebind();
	}

	// The binding's one variable is the view model, so a NewsViewModel value sets it
	@Override
	public boolean setVariable( int variableId, Object variable ) {
		// variableId is ignored, and null fails instanceof and returns false, leaving the old view
		// model in place.
		if( variable instanceof NewsViewModel ) {
			setViewModel( (NewsViewModel) variable );
			return true;
		}
		return false;
	}
}
