/*
 * Holds the thread settings screen's views: the members and attachments lists, the translate
 * switch, the toolbar and three labels. A static inflate builds the concrete ChatSettingsBinding
 * from the layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.ruralvista.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ChatSettingsBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public ChatSettingsBaseBinding(Object obj, View view, RecyclerView recyclerView, RecyclerView recyclerView2, SwitchMaterial switchMaterial, MaterialToolbar materialToolbar, TextView textView, TextView textView2, TextView textView3) {
        // The 0 tells ViewDataBinding there are no observable fields to watch.
        super(obj, view, 0);
        this.mMembersRecycler = recyclerView;
        this.mAttachmentsRecycler = recyclerView2;
        this.mTranslateSwitch = switchMaterial;
        this.mToolbar = materialToolbar;
        this.mMembersSubtitle = textView;
        this.mMembersTitle = textView2;
        this.mSeeAllAttachments = textView3;
    }
    public final RecyclerView mMembersRecycler;
    public final RecyclerView mAttachmentsRecycler;
    public final SwitchMaterial mTranslateSwitch;
    public final MaterialToolbar mToolbar;
    public final TextView mMembersSubtitle;
    public final TextView mMembersTitle;
    public final TextView mSeeAllAttachments;

    /** fragment_thread_info inflated and bound (the chat module's data-binding mapper isn't in the build, so the binding is made here). */
    public static ChatSettingsBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout parameters, and it
        // returns the layout's own root rather than the parent, which is what the binding must be
        // built from.
        View root = inflater.inflate(R.layout.fragment_thread_info, parent, false);
        // When attachToParent is true the parent must not be null, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChatSettingsBinding(root);
    }
}
