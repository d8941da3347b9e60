/*
 * Abstract data binding for a news card that holds the root layout, two image views and three text
 * views a subclass passes in, plus the news item variable. The getters return those same view
 * objects under other names.
 */
package app.news.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.media.news.ui.model.NewsUI;

public abstract class NewsCardBindingBase extends ViewDataBinding {
	public final ConstraintLayout clRoot;
	public final ImageView ivNewsListItemAuthorAvatar;
	public final ImageView ivNewsListItemCover;
	public final TextView tvNewsListItemAuthor;
	public final TextView tvNewsListItemDate;
	public final TextView tvNewsTitle;
	/**
	 * Written by the subclass's setNewsItem, which also marks the binding dirty and asks for a
	 * rebind.
	 */
	public NewsUI mNewsItem;

	public NewsCardBindingBase( Object _bindingComponent, View _root, ConstraintLayout clRoot, ImageView ivNewsListItemAuthorAvatar, ImageView ivNewsListItemCover, TextView tvNewsListItemAuthor, TextView tvNewsListItemDate, TextView tvNewsTitle ) {
		// Zero observed fields means nothing inside the item is watched, so views change only when
		// the item is set or everything is invalidated.
		super( _bindingComponent, _root, 0 );
		this.clRoot = clRoot;
		this.ivNewsListItemAuthorAvatar = ivNewsListItemAuthorAvatar;
		this.ivNewsListItemCover = ivNewsListItemCover;
		this.tvNewsListItemAuthor = tvNewsListItemAuthor;
		this.tvNewsListItemDate = tvNewsListItemDate;
		this.tvNewsTitle = tvNewsTitle;
	}

	// the views under the names the news card's holder reads
	public ConstraintLayout getRootLayout() {
		return clRoot;
	}

	public TextView getTitleText() {
		return tvNewsTitle;
	}

	public ImageView getAuthorAvatar() {
		return ivNewsListItemAuthorAvatar;
	}

	public ImageView getCoverImage() {
		return ivNewsListItemCover;
	}
}
