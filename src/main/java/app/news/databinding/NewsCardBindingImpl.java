/*
 * Binds one news item to a card. The constructor maps the layout's views into a six-slot array,
 * passes them up and schedules a first bind. setNewsItem sets dirty bit 0x1 and invalidateAll sets
 * 0x2, and executeBindings then writes author, time ago and title into the three text views.
 */
package app.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.media.news.ui.model.NewsUI;

import adapters.TextBindingAdapter;

public final class NewsCardBindingImpl extends NewsCardBindingBase {

	public static final SparseIntArray mViewsWithIds;

	static {
		mViewsWithIds = new SparseIntArray();
		mViewsWithIds.put( com.branelor.ruralvista.R.id.iv_news_list_item_cover, 4 );
		mViewsWithIds.put( com.branelor.ruralvista.R.id.iv_news_list_item_author_avatar, 5 );
	}

	/**
	 * Starts with every bit set, so hasPendingBindings is true even before the constructor reaches
	 * invalidateAll.
	 */
	public long mDirtyFlags = -1L;

	public NewsCardBindingImpl( View root ) {
		this( root, ViewDataBinding.mapBindings( null, root, 6, null, mViewsWithIds ) );
	}

	private NewsCardBindingImpl( View root, Object[] bindings ) {
		// Slot order is 0 root layout, 1 author, 2 date, 3 title, 4 cover and 5 avatar, and a
		// wrong index would cast the wrong view.
		super( null, root, (ConstraintLayout) bindings[0], (ImageView) bindings[5], (ImageView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3] );

		this.clRoot.setTag( null );
		this.tvNewsListItemAuthor.setTag( null );
		this.tvNewsListItemDate.setTag( null );
		this.tvNewsTitle.setTag( null );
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
			// Replaces the flags rather than ORing them, and 0x2 still falls inside the 0x3 mask,
			// so all three texts rebind.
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
		// Does not check variableId, and null fails instanceof, so null returns false and the
		// current item stays.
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
			// Flags are read and cleared under one lock, so a setter running during the bind
			// leaves fresh bits for another pass.
			mDirtyFlags = 0;
		}
		String newsItemAuthor = null;
		String newsItemTitle = null;
		NewsUI newsItem = mNewsItem;
		String newsItemTime_ago = null;

		if( ( dirtyFlags & 0x3L ) != 0 ) {



				// With a null item the three strings stay null and are still passed to setText.
				if( newsItem != null ) {
					// read newsItem.author
					newsItemAuthor = newsItem.getAuthor();
					// read newsItem.time_ago
					newsItemTime_ago = newsItem.getTime_ago();
					// read newsItem.title
					newsItemTitle = newsItem.getTitle();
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
