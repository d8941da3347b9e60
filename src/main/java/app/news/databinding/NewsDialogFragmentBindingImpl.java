/*
 * Binds one news item to the article dialog's text views. The constructor maps ten views by slot,
 * passes eight up, tags the root and schedules a first bind. setNewsItem sets bit 0x1 and
 * invalidateAll sets 0x2, and executeBindings fills author, time ago and title, without writing to
 * the web view or the image views.
 */
package app.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.branelor.media.news.ui.model.NewsUI;

import adapters.TextBindingAdapter;

public final class NewsDialogFragmentBindingImpl extends NewsDialogFragmentBindingBase {

	/**
	 * Slots 4 to 9 are found by id, and slots 0 to 3 are filled from the views' tags, which the
	 * constructor then clears.
	 */
	public static final SparseIntArray mViewsWithIds;

	static {
		mViewsWithIds = new SparseIntArray();
		mViewsWithIds.put( com.branelor.ruralvista.R.id.layout, 4 );
		mViewsWithIds.put( com.branelor.ruralvista.R.id.iv_news_list_item_cover, 5 );
		mViewsWithIds.put( com.branelor.ruralvista.R.id.cl_author, 6 );
		mViewsWithIds.put( com.branelor.ruralvista.R.id.iv_news_list_item_author_avatar, 7 );
		mViewsWithIds.put( com.branelor.ruralvista.R.id.fl_webview_news, 8 );
		mViewsWithIds.put( com.branelor.ruralvista.R.id.wv_news_dialog_fragment, 9 );
	}

	public long mDirtyFlags = -1L;

	public NewsDialogFragmentBindingImpl( View root ) {
		this( root, ViewDataBinding.mapBindings( null, root, 10, null, mViewsWithIds ) );
	}

	private NewsDialogFragmentBindingImpl( View root, Object[] bindings ) {
		// Slot order is 0 scroll view (the root), 1 author, 2 date, 3 title, 5 cover, 6 author
		// layout, 7 avatar and 9 web view, and slots 4 and 8 are read just below.
		super( null, root, (ConstraintLayout) bindings[6], (ImageView) bindings[7], (ImageView) bindings[5], (NestedScrollView) bindings[0], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (WebView) bindings[9] );
		// mapped views that have no field of their own
		FrameLayout flWebviewNews = (FrameLayout) bindings[8];
		ConstraintLayout layout = (ConstraintLayout) bindings[4];

		this.nsvNewsDialogFragment.setTag( null );
		this.tvNewsListItemAuthor.setTag( null );
		this.tvNewsListItemDate.setTag( null );
		this.tvNewsTitle.setTag( null );
		// This is a keyed tag, kept apart from the plain tag cleared on this same root view above.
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
			// Assigns instead of ORing, and 0x2 lies within the 0x3 mask, so all three texts are
			// rebound.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	public NewsUI getNewsItem() {
		return mNewsItem;
	}

	public void setNewsItem( NewsUI NewsItem ) {
		this.mNewsItem = NewsItem;
		synchronized( this ) {
			mDirtyFlags |= 0x1L;
		}
		requestRebind();
	}

	// The binding's one variable is the news item, so a NewsUI value sets it
	@Override
	public boolean setVariable( int variableId, Object variable ) {
		// variableId is not checked, and null fails instanceof, so null returns false without
		// clearing the item.
		if( variable instanceof NewsUI ) {
			setNewsItem( (NewsUI) variable );
			return true;
		}
		return false;
	}

	@Override
	protected final boolean onFieldChange( int localFieldId, Object object, int fieldId ) {
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized( this ) {
			dirtyFlags = mDirtyFlags;
			// Reading and clearing under one lock means a setter during the bind leaves new bits
			// for the next pass.
			mDirtyFlags = 0;
		}
		String newsItemTitle = null;
		NewsUI newsItem = mNewsItem;
		String newsItemAuthor = null;
		String newsItemTime_ago = null;

		if( ( dirtyFlags & 0x3L ) != 0 ) {



				// A null item leaves all three strings null, and they are still handed to setText.
				if( newsItem != null ) {
					// read newsItem.title
					newsItemTitle = newsItem.getTitle();
					// read newsItem.author
					newsItemAuthor = newsItem.getAuthor();
					// read newsItem.time_ago
					newsItemTime_ago = newsItem.getTime_ago();
				}
		}
		if( ( dirtyFlags & 0x3L ) != 0 ) {

			TextBindingAdapter.setText( this.tvNewsListItemAuthor, newsItemAuthor );
			TextBindingAdapter.setText( this.tvNewsListItemDate, newsItemTime_ago );
			TextBindingAdapter.setText( this.tvNewsTitle, newsItemTitle );
		}
	}
	/* flag mapping
		flag 0 (0x1L): newsItem
		flag 1 (0x2L): null
	flag mapping end*/
}
