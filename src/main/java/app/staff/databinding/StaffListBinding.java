package app.staff.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.staff.ui.ButtonsViewModel;

public abstract class StaffListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final RecyclerView recyclerView;
    public final ImageView ivEmptyIcon;
    public final TextView tvEmptyTitle;
    public final TextView tvEmptySubtitle;
    public final TextView tvStaffCount;
    public final TextView tvSortOption;
    public final TextView tvFilterByTabs;
    public final TextView tvFilterByStatus;

    public ButtonsViewModel mAdapter;

    public StaffListBinding(Object obj, View view, RecyclerView recyclerView, ImageView ivEmptyIcon, TextView tvEmptyTitle, TextView tvEmptySubtitle, TextView tvStaffCount, TextView tvSortOption, TextView tvFilterByTabs, TextView tvFilterByStatus) {
        super(obj, view, 1);
        this.recyclerView = recyclerView;
        this.ivEmptyIcon = ivEmptyIcon;
        this.tvEmptyTitle = tvEmptyTitle;
        this.tvEmptySubtitle = tvEmptySubtitle;
        this.tvStaffCount = tvStaffCount;
        this.tvSortOption = tvSortOption;
        this.tvFilterByTabs = tvFilterByTabs;
        this.tvFilterByStatus = tvFilterByStatus;
    }
}
