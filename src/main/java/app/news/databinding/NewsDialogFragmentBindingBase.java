/*
 * Abstract data binding for a news article dialog that holds a scroll view, a web view, two image
 * views, an author layout and three text views passed in by a subclass, plus a news item. setItem
 * and getItem wrap the abstract setter and the stored field, and three getters return views under
 * other names.
 */
package app.news.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.branelor.media.news.ui.model.NewsUI;

public abstract class NewsDialogFragmentBindingBase extends ViewDataBinding {
	public final ConstraintLayout clAuthor;
	public final ImageView ivNewsListItemAuthorAvatar;
	public final ImageView ivNewsListItemCover;
	public final NestedScrollView nsvNewsDialogFragment;
	public final TextView tvNewsListItemAuthor;
	public final TextView tvNewsListItemDate;
	public final TextView tvNewsTitle;
	public final WebView wvNewsDialogFragment;
	/**
	 * Filled only through the subclass's setNewsItem.
	 */
	public NewsUI mNewsItem;

	public NewsDialogFragmentBindingBase( Object _bindingComponent, View _root, ConstraintLayout clAuthor, ImageView ivNewsListItemAuthorAvatar, ImageView ivNewsListItemCover, NestedScrollView nsvNewsDialogFragment, TextView tvNewsListItemAuthor, TextView tvNewsListItemDate, TextView tvNewsTitle, WebView wvNewsDialogFragment ) {
		// Zero observed fields, so nothing here listens for changes inside the item.
		super( _bindingComponent, _root, 0 );
		this.clAuthor = clAuthor;
		this.ivNewsListItemAuthorAvatar = ivNewsListItemAuthorAvatar;
		this.ivNewsListItemCover = ivNewsListItemCover;
		this.nsvNewsDialogFragment = nsvNewsDialogFragment;
		this.tvNewsListItemAuthor = tvNewsListItemAuthor;
		this.tvNewsListItemDate = tvNewsListItemDate;
		this.tvNewsTitle = tvNewsTitle;
		this.wvNewsDialogFragment = wvNewsDialogFragment;
	}

	public abstract void setNewsItem( NewsUI NewsItem );

	// the views and variable under the names the article dialog reads
	public NewsUI getItem() {
		return mNewsItem;
	}

	public void setItem( NewsUI item ) {
		// Goes through setNewsItem so the dirty flag and rebind request follow. Assigning
		// mNewsItem directly would leave the text views showing old values.
		setNewsItem( item );
	}

	public ImageView getCoverImage() {
		return ivNewsListItemCover;
	}

	public WebView getWebView() {
		return wvNewsDialogFragment;
	}

	public NestedScrollView getRootLayout() {
		return nsvNewsDialogFragment;
	}
}
