/*
 * Declares the list row's two text views and the variables a concrete binding reads: the menu, the
 * view model and two text appearance resource ids. The setters are abstract, so
 * DiningDetailsBinding can set its dirty bits when they change. inflate builds the row from
 * dining_list_item through DataBindingUtil.
 */
package dining;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.menu.Menu;

import com.branelor.media.dining.ui.DiningViewModel;
import com.branelor.ruralvista.R;

/** Binding of dining_list_item: one day's menu, its name (the day) over its meals. */
public abstract class DiningFragmentBindingBase extends ViewDataBinding {

    public final TextView nameText;

    public final TextView lunchText;

    public Menu mItem;

    public DiningViewModel mViewModel;

    /**
     * 0 means unset, and the concrete binding then leaves the view's appearance alone.
     */
    public int mSelectedTextAppearance;

    public int mUnselectedTextAppearance;

    public DiningFragmentBindingBase(Object component, View view, TextView nameText, TextView lunchText) {
        // No observable fields (0): the menu is set directly, not observed.
        super(component, view, 0);
        this.nameText = nameText;
        this.lunchText = lunchText;
    }

    public Menu getItem() {
        return mItem;
    }

    public abstract void setItem(Menu item);

    public abstract void setViewModel(DiningViewModel viewModel);

    public abstract void setSelectedTextAppearance(int textAppearance);

    public abstract void setUnselectedTextAppearance(int textAppearance);

    /**
     * attachToRoot follows LayoutInflater's rule: true adds the row to root at once.
     */
    public static DiningFragmentBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dining_list_item, root, attachToRoot);
    }
}
