/*
 * Keeps four views of the notes layout in final public fields, set once by the subclass
 * constructor. Passing 0 to ViewDataBinding means no observable fields are tracked.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.core.ui.customviews.WaitListProgress;
import com.google.android.material.textview.MaterialTextView;

public abstract class PbisNotesLayoutBinding extends ViewDataBinding {
    /**
     * Receives the view with id ivTranslatedByGoogle.
     */
    public final AppCompatImageView translatedIcon;
    public final RecyclerView notesList;
    public final MaterialTextView emptyText;
    public final WaitListProgress loadingProgress;

    public PbisNotesLayoutBinding(Object bindingComponent, View view, AppCompatImageView translatedIcon, RecyclerView notesList, MaterialTextView emptyText, WaitListProgress loadingProgress) {
        super(bindingComponent, view, 0);
        this.translatedIcon = translatedIcon;
        this.notesList = notesList;
        this.emptyText = emptyText;
        this.loadingProgress = loadingProgress;
    }
}
