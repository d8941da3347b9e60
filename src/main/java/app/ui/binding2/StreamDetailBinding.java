/*
 * Holds the fourteen views of a stream detail layout, among them a container, an avatar, two
 * expandable text views and the attachment list. It also holds three binding inputs: an
 * AssignmentUI, an AssessmentState and a StreamsViewModel. Each input has an abstract setter that
 * a subclass implements, so this class only stores references and leaves binding to that subclass.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.attachments.expandable.list.ExpandableAttachmentList;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.rooms.streams.ui.StreamsViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class StreamDetailBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ExpandableAttachmentList attachmentList;
    public final MaterialButton viewMoreButton;
    public final MaterialButton collapseButton;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final ImageView avatar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final MaterialTextView authorText;
    public final TextView dateText;
    public final ExpandableTextView descriptionText;
    public final MaterialTextView statusText;
    public final TextView sizeText;
    public final ExpandableTextView summaryText;
    /**
     * These inputs start null; assigning a field directly runs no code, whereas the abstract
     * setters give the subclass a place to react.
     */
    public nf.AssignmentUI streamItem;
    public app.auth.state.AssessmentState attachmentInfo;
    public StreamsViewModel viewModel;

    static {
        // DEFAULT_VALUE is assigned 0 once, when the class loads.
        DEFAULT_VALUE = 0;
    }

    public StreamDetailBinding(Object _bindingComponent, View _root,
                ExpandableAttachmentList attachmentList, MaterialButton viewMoreButton, MaterialButton collapseButton, ConstraintLayout container, ImageView icon, ImageView avatar, TextView titleText, TextView subtitleText, MaterialTextView authorText, TextView dateText, ExpandableTextView descriptionText, MaterialTextView statusText, TextView sizeText, ExpandableTextView summaryText) {
        // Zero observable slots are reserved, so no field change tracking is available to this
        // layout.
        super(_bindingComponent, _root, 0);
        this.attachmentList = attachmentList;
        this.viewMoreButton = viewMoreButton;
        this.collapseButton = collapseButton;
        this.container = container;
        this.icon = icon;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.authorText = authorText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.statusText = statusText;
        this.sizeText = sizeText;
        this.summaryText = summaryText;

    }
    public abstract void setStreamItem(nf.AssignmentUI streamItem);
    public abstract void setAttachment(app.auth.state.AssessmentState attachmentInfo);
    public abstract void setViewModel(StreamsViewModel viewModel);
}
