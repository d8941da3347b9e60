/*
 * Holds twelve views of a chat message row: body, notes and status texts, a timestamp, failure and
 * marker icons, two cards, an attachment list, an assignment text, an info button and the root
 * layout. The constructor assigns each argument to one final field. MessageItemBinding supplies
 * the arguments from its mapped slots, and no variables or observed fields live here.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.core.ui.customviews.TimeAgo;
import com.google.android.material.button.MaterialButton;

public abstract class MessageThreadBindingBase extends ViewDataBinding {

    public final AppCompatTextView assignmentButton;

    public final AppCompatTextView bodyText;

    public final CardView cardView;

    public final RecyclerView attachmentList;

    public final ImageView failedIcon;

    public final ConstraintLayout rootLayout;

    public final ImageView markerIcon;

    public final AppCompatTextView notesText;

    public final CardView pbisCardView;

    public final MaterialButton infoButton;

    public final TimeAgo timestamp;

    public final AppCompatTextView statusText;
    /**
     * Many arguments share a type, so swapping two of the same type still compiles but binds the
     * wrong view.
     */
    public MessageThreadBindingBase(Object obj, View view, AppCompatTextView appCompatTextView, MaterialButton materialButton, AppCompatTextView appCompatTextView2, CardView cardView, ImageView imageView, ConstraintLayout constraintLayout, ImageView imageView2, AppCompatTextView appCompatTextView3, CardView cardView2, RecyclerView recyclerView, TimeAgo timeAgo, AppCompatTextView appCompatTextView4) {
        super(obj, view, 0);
        this.assignmentButton = appCompatTextView;
        this.infoButton = materialButton;
        this.bodyText = appCompatTextView2;
        this.cardView = cardView;
        this.failedIcon = imageView;
        this.rootLayout = constraintLayout;
        this.markerIcon = imageView2;
        this.notesText = appCompatTextView3;
        this.pbisCardView = cardView2;
        this.attachmentList = recyclerView;
        this.timestamp = timeAgo;
        this.statusText = appCompatTextView4;
    }
}
