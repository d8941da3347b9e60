/*
 * Holds the twelve views of one stream list entry, plus an AssessmentUI state and a
 * StreamsViewModel. The views include the attachment list, the view-more and collapse buttons, the
 * author, date, status and size texts, and two expandable text views. Unlike the stream detail
 * base, this class declares no setters, so a subclass binds whatever has been assigned to these
 * fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.attachments.expandable.list.ExpandableAttachmentList;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.rooms.streams.ui.StreamsViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class StreamItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ExpandableAttachmentList attachmentList;
    public final MaterialButton viewMoreButton;
    public final MaterialButton collapseButton;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final MaterialTextView authorText;
    public final ExpandableTextView descriptionText;
    public final MaterialTextView dateText;
    public final MaterialTextView statusText;
    public final TextView sizeText;
    public final ExpandableTextView summaryText;

    /**
     * Both fields start null; assigning them runs no code, so the assignment itself schedules
     * nothing.
     */
    public nf.AssessmentUI streamsUiState;
    public StreamsViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public StreamItemBinding(Object _bindingComponent, View _root,
                ExpandableAttachmentList attachmentList, MaterialButton viewMoreButton, MaterialButton collapseButton, ImageView icon, TextView titleText, TextView subtitleText, MaterialTextView authorText, ExpandableTextView descriptionText, MaterialTextView dateText, MaterialTextView statusText, TextView sizeText, ExpandableTextView summaryText) {
        // One observable slot is reserved, so the subclass can register a single observed value.
        super(_bindingComponent, _root, 1);
        this.attachmentList = attachmentList;
        this.viewMoreButton = viewMoreButton;
        this.collapseButton = collapseButton;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.authorText = authorText;
        this.descriptionText = descriptionText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.sizeText = sizeText;
        this.summaryText = summaryText;

    }
}
