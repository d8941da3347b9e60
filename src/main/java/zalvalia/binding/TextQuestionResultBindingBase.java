/*
 * Data-binding base for the written-answer result row: it holds the result item and leaves setItem
 * to the subclass. That subclass marks the item dirty and asks for a rebind. inflate builds the
 * binding for text_question_result_list_item.
 */
package zalvalia.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import assessment.TextQuestionResultUI;

import com.branelor.ruralvista.R;

public abstract class TextQuestionResultBindingBase extends ViewDataBinding {
    public TextQuestionResultUI item;

    public TextQuestionResultBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public TextQuestionResultUI getItem() {
        return this.item;
    }

    /**
     * Left abstract because the subclass must flag the change and request a rebind, not just store
     * the item.
     */
    public abstract void setItem(TextQuestionResultUI item);

    public static TextQuestionResultBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.text_question_result_list_item, root, attachToRoot);
    }
}
