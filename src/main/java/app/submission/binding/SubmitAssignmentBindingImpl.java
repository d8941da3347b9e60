/*
 * Binds the submit-assignment layout. The constructor maps the views once, wires the submit button
 * to turnIn and the comment field to the view model's response, then asks for the first bind. Each
 * setter stores its value and sets the one dirty bit. The rebind it asks for runs executeBindings,
 * which clears the bit and recomputes the title, the instructions and whether the button is
 * enabled. dirtyFlags is only touched under the instance's lock.
 */
package app.submission.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.attachments.expandable.list.ExpandableAttachmentList;
import com.branelor.core.ui.HaveQuestionView;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.ruralvista.R;
import com.branelor.submit.assignment.AssignmentUI;
import com.branelor.submit.assignment.SubmissionUI;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import adapters.TextBindingAdapter;

/**
 * submit_assignment_fragment's binding: the assignment's title and instructions, the submit button (turns the
 * submission in through the view model, off while it is being sent).
 */
public final class SubmitAssignmentBindingImpl extends SubmitAssignmentBinding {

    /**
     * Maps a view id to its index in the array mapBindings fills. The title and instructions views
     * (indices 1 and 2) and the submit button (8) are not in it.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tv_title, 3);
        viewIds.put(R.id.attachment_list, 4);
        viewIds.put(R.id.recycler_list, 5);
        viewIds.put(R.id.button_attach, 6);
        viewIds.put(R.id.have_question_view, 7);
        viewIds.put(R.id.comment_field, 9);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first bind; after that
     * only bit 0x1 is used.
     */
    public long dirtyFlags = ~0L;

    public SubmitAssignmentBindingImpl(View root) {
        // 10 is the size of the views array, indices 0 to 9.
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, viewIds));
    }

    // Receives the layout's views, mapped once, indexed as in viewIds and the binding_N tags.
    private SubmitAssignmentBindingImpl(View root, Object[] views) {
        super(null, root, (ExpandableAttachmentList) views[4], (MaterialButton) views[6], (MaterialButton) views[8], null, null,
                (TextInputEditText) views[9], (HaveQuestionView) views[7], null, null, null, (RecyclerView) views[5], null, (TextView) views[3], null,
                (ExpandableTextView) views[2], (TextView) views[1], null);
        // Clears the tags the views were found by, once they are mapped.
        root.setTag(null);
        this.tvAssignmentTitle.setTag(null);
        this.tvAssignmentText.setTag(null);
        this.buttonSubmit.setTag(null);
        this.buttonSubmit.setOnClickListener(v -> {
            // With no view model set yet the tap does nothing; typed text is dropped the same way
            // below.
            if (viewModel != null) {
                viewModel.turnIn();
            }
        });
        // the typed response goes to the view model as it is typed (two-way binding of viewModel.response)
        this.commentField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (viewModel != null) {
                    viewModel.getResponse().setValue(s.toString());
                }
            }
        });
        // Lets DataBindingUtil.getBinding on the root return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setSubmission(SubmissionUI submission) {
        this.mSubmission = submission;
        rebind();
    }

    @Override
    public void setAssignment(AssignmentUI assignment) {
        this.mAssignment = assignment;
        rebind();
    }

    @Override
    public void setIsLoading(Boolean isLoading) {
        this.mIsLoading = isLoading;
        rebind();
    }

    @Override
    public void setState(Integer state) {
        this.mState = state;
        rebind();
    }

    /**
     * All four setters share one dirty bit, so any change recomputes every bound view.
     */
    private void rebind() {
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared before the fields are read, so a setter that runs during this pass sets the
            // bit again and a later pass picks up its value.
            this.dirtyFlags = 0;
        }
        AssignmentUI assignment = this.mAssignment;
        String title = assignment != null ? assignment.getTitle() : null;
        String instructions = assignment != null ? assignment.getInstructions() : null;
        boolean loading = Boolean.TRUE.equals(this.mIsLoading);
        // A null state counts as not turned in. For example, assignment id "a1", isLoading null
        // and state DEFAULT_STATE give loading false and turnedIn false, so the button is enabled.
        boolean turnedIn = this.mState != null && this.mState != com.branelor.submit.assignment.SubmitAssignmentFragment.DEFAULT_STATE;
        TextBindingAdapter.bindText(this.tvAssignmentTitle, title);
        this.tvAssignmentText.setExpandableText(instructions);
        this.buttonSubmit.setEnabled(assignment != null && !assignment.getId().isEmpty() && !loading && !turnedIn);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the variables never trigger a rebind
        // on their own; only the setters do.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is set by id here; callers use the typed setters.
        return false;
    }
}
