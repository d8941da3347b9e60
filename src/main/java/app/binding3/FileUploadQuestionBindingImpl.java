package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;
import app.form.AttachmentsQuestion;

import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;

/**
 * The file-upload question's binding (form_question_file_upload), with the views and the model its kept-out
 * generated binding ({@code AttachmentsFormBinding}, which reads members the question doesn't have) maps: the
 * question's title and description, its attachments list and its add button.
 */
public final class FileUploadQuestionBindingImpl extends FormQuestionsBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.required_field_label, 4);
        viewIds.put(R.id.sectionIndicatorView, 5);
        viewIds.put(R.id.questionsCounter, 6);
        viewIds.put(R.id.rv_attachments, 7);
        viewIds.put(R.id.attach_file_button, 8);
        viewIds.put(R.id.divider4, 9);
        viewIds.put(R.id.attachments_limit_tv, 10);
    }

    public FileUploadQuestionBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, viewIds));
    }

    private FileUploadQuestionBindingImpl(View view, Object[] bindings) {
        super(null, view, (MaterialButton) bindings[8], (TextView) bindings[10], (ConstraintLayout) bindings[1],
                (AppCompatTextView) bindings[6], (View) bindings[4], (RecyclerView) bindings[7], (TextView) bindings[3],
                (TextView) bindings[2]);
        layoutQuestion.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        tvFormDescription.setTag(null);
        tvFormFooter.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        AttachmentsQuestion question = formQuestions;
        TextBindingAdapter.setText(tvFormFooter, question == null ? null : question.title);
        TextBindingAdapter.setText(tvFormDescription, question == null ? null : question.description);
    }
}
