/*
 * Holds the fifteen views of a message row, all handed in by position from a subclass constructor.
 * They run from the options button and sender avatar to the attachment card and recycler, the
 * timestamp, the body and the date label. No binding logic lives here, and the 0 passed to
 * ViewDataBinding means no observable fields are watched.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.core.ui.customviews.TimeAgo;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class MessageItemBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Parameters are matched by position only, and several share a type: three ImageViews for the
     * icons besides the avatar, two CardViews and two AppCompatTextViews. Reordering arguments
     * therefore compiles but wires the wrong views.
     */
    public MessageItemBaseBinding(Object obj, View view, MaterialButton materialButton, AppCompatTextView appCompatTextView, View view2, TextView textView, ImageView imageView, CardView cardView, ImageView imageView2, ImageView imageView3, ImageView imageView4, AppCompatTextView appCompatTextView2, CardView cardView2, RecyclerView recyclerView, TimeAgo timeAgo, MaterialTextView materialTextView, TextView textView2) {
        super(obj, view, 0);
        this.bOptions = materialButton;
        this.mTitle = appCompatTextView;
        this.broadcastDivider = view2;
        this.mSenderName = textView;
        this.mAvatar = imageView;
        this.mCardContainer = cardView;
        this.mIconFirst = imageView2;
        this.mIconSecond = imageView3;
        this.mIconThird = imageView4;
        this.mSubtitle = appCompatTextView2;
        this.mCardAttachments = cardView2;
        this.mRecyclerAttachments = recyclerView;
        this.timestamp = timeAgo;
        this.mMessageBody = materialTextView;
        this.mDateLabel = textView2;
    }
    public final MaterialButton bOptions;
    public final AppCompatTextView mTitle;
    public final View broadcastDivider;
    public final TextView mSenderName;
    public final ImageView mAvatar;
    public final CardView mCardContainer;
    /**
     * The three icon fields follow the constructor's imageView2 to imageView4, in that order.
     */
    public final ImageView mIconFirst;
    public final ImageView mIconSecond;
    public final ImageView mIconThird;
    public final AppCompatTextView mSubtitle;
    public final CardView mCardAttachments;
    public final RecyclerView mRecyclerAttachments;
    public final TimeAgo timestamp;
    public final MaterialTextView mMessageBody;
    public final TextView mDateLabel;
}
