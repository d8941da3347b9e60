/*
 * Maps Android layout resource ids to data-binding objects for the assessment submission screens.
 * A static table turns each of 13 layout ids into a local code from 1 to 13. getDataBinder reads
 * that code, checks that the root view carries the tag string "layout/<name>_0", and builds the
 * matching binding around the root. Layouts missing from the table give null, and
 * collectDependencies supplies the other mappers that are asked alongside this one. getLayoutId
 * works in the opposite direction, turning a tag string into a layout id through LayoutIdLookup.
 */
package com.branelor.rooms.assessments.submitview;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.submit.binding.AssessmentSubmitBinding;
import assessmentbinding.AssessmentSubmitFragmentBinding;
import app.submit.binding.QuestionDropdownBinding;
import app.submit.binding.QuestionHeaderBinding;
import assessmentbinding.SingleChoiceSimpleItemBinding;
import app.submit.binding.SubmitButtonsBindingImpl;
import app.submit.binding.SubmitCheckBoxBindingImpl;
import app.submit.binding.SubmitChoicesListBindingImpl;
import app.submit.binding.SubmitChoicesSpinnerBindingImpl;
import app.submit.binding.SubmitEditBindingImpl;
import app.submit.binding.SubmitQuestionBindingImpl;
import app.submit.binding.SubmitQuestionEditBindingImpl;
import assessmentbinding.UnableToSaveDialogBinding;


import com.branelor.ruralvista.R;

import java.util.ArrayList;
import java.util.List;

import assessment.LayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
     * mean "not one of these layouts".
     */
    private static final int LAYOUT_DROPDOWNCHOICEITEM = 1;
    private static final int LAYOUT_DROPDOWNHEADERITEM = 2;
    private static final int LAYOUT_MULTICHOICESIMPLEITEM = 3;
    private static final int LAYOUT_QUESTIONLONGANSWER = 4;
    private static final int LAYOUT_QUESTIONMULTICHOICEANSWER = 5;
    private static final int LAYOUT_QUESTIONSHORTANSWER = 6;
    private static final int LAYOUT_QUESTIONSINGLECHOICEANSWER = 7;
    private static final int LAYOUT_SAVEANDEXITDIALOG = 8;
    private static final int LAYOUT_SINGLECHOICESIMPLEITEM = 9;
    private static final int LAYOUT_SUBMITASSESSMENTDIALOG = 10;
    private static final int LAYOUT_SUBMITASSESSMENTFRAGMENT = 11;
    private static final int LAYOUT_SUBMITQUESTIONHEADER = 12;
    private static final int LAYOUT_UNABLETOSAVEDIALOG = 13;
    /**
     * Keys are R.layout resource ids and values are the local codes above. The capacity of 13
     * matches the number of put calls in the static block.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(13);

    static {
        // The static block fills the table once, when the class loads, so it is complete before
        // any getDataBinder call can read it.
        layoutIds.put(R.layout.dropdown_choice_item, LAYOUT_DROPDOWNCHOICEITEM);
        layoutIds.put(R.layout.dropdown_header_item, LAYOUT_DROPDOWNHEADERITEM);
        layoutIds.put(R.layout.multi_choice_simple_item, LAYOUT_MULTICHOICESIMPLEITEM);
        layoutIds.put(R.layout.question_long_answer, LAYOUT_QUESTIONLONGANSWER);
        layoutIds.put(R.layout.question_multi_choice_answer, LAYOUT_QUESTIONMULTICHOICEANSWER);
        layoutIds.put(R.layout.question_short_answer, LAYOUT_QUESTIONSHORTANSWER);
        layoutIds.put(R.layout.question_single_choice_answer, LAYOUT_QUESTIONSINGLECHOICEANSWER);
        layoutIds.put(R.layout.save_and_exit_dialog, LAYOUT_SAVEANDEXITDIALOG);
        layoutIds.put(R.layout.single_choice_simple_item, LAYOUT_SINGLECHOICESIMPLEITEM);
        layoutIds.put(R.layout.submit_assessment_dialog, LAYOUT_SUBMITASSESSMENTDIALOG);
        layoutIds.put(R.layout.submit_assessment_fragment, LAYOUT_SUBMITASSESSMENTFRAGMENT);
        layoutIds.put(R.layout.submit_question_header, LAYOUT_SUBMITQUESTIONHEADER);
        layoutIds.put(R.layout.unable_to_save_dialog, LAYOUT_UNABLETOSAVEDIALOG);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Each call builds two fresh mapper instances, the base-adapters mapper and the core UI
        // mapper, and returns them in that order.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.branelor.core.ui.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
        // An unlisted layoutId yields 0, which skips the whole branch and falls through to the
        // final return of null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is checked before the switch, so a root view for a listed layout that has no
            // tag always throws, whichever layout it is.
            Object tag = root.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_DROPDOWNCHOICEITEM /* 1 */:
                    // String.equals is called on the literal, so a tag that is not a String, or a
                    // String with the wrong suffix, fails the check and reaches the
                    // IllegalArgumentException. For example, a dropdown_choice_item root tagged
                    // "layout/dropdown_choice_item_0" returns a SubmitCheckBoxBindingImpl.
                    if ("layout/dropdown_choice_item_0".equals(tag)) {
                        return new SubmitCheckBoxBindingImpl(root);
                    }
                    throw new IllegalArgumentException("The tag for dropdown_choice_item is invalid. Received: " + tag);
                case LAYOUT_DROPDOWNHEADERITEM /* 2 */:
                    if ("layout/dropdown_header_item_0".equals(tag)) {
                        return new QuestionDropdownBinding(root);
                    }
                    throw new IllegalArgumentException("The tag for dropdown_header_item is invalid. Received: " + tag);
                case LAYOUT_MULTICHOICESIMPLEITEM /* 3 */:
                    if ("layout/multi_choice_simple_item_0".equals(tag)) {
                        return new SubmitQuestionBindingImpl(root);
                    }
                    throw new IllegalArgumentException("The tag for multi_choice_simple_item is invalid. Received: " + tag);
                case LAYOUT_QUESTIONLONGANSWER /* 4 */:
                    if ("layout/question_long_answer_0".equals(tag)) {
                        return new SubmitQuestionEditBindingImpl(root);
                    }
                    throw new IllegalArgumentException("The tag for question_long_answer is invalid. Received: " + tag);
                case LAYOUT_QUESTIONMULTICHOICEANSWER /* 5 */:
                    if ("layout/question_multi_choice_answer_0".equals(tag)) {
                        return new SubmitChoicesListBindingImpl(root);
                    }
                    throw new IllegalArgumentException("The tag for question_multi_choice_answer is invalid. Received: " + tag);
                case LAYOUT_QUESTIONSHORTANSWER /* 6 */:
                    if ("layout/question_short_answer_0".equals(tag)) {
                        return new SubmitEditBindingImpl(root);
                    }
                    throw new IllegalArgumentException("The tag for question_short_answer is invalid. Received: " + tag);
                case LAYOUT_QUESTIONSINGLECHOICEANSWER /* 7 */:
                    if ("layout/question_single_choice_answer_0".equals(tag)) {
                        return new SubmitChoicesSpinnerBindingImpl(root);
                    }
                    throw new IllegalArgumentException("The tag for question_single_choice_answer is invalid. Received: " + tag);
                case LAYOUT_SAVEANDEXITDIALOG /* 8 */:
                    if ("layout/save_and_exit_dialog_0".equals(tag)) {
                        return new SubmitButtonsBindingImpl(root);
                    }
                    throw new IllegalArgumentException("The tag for save_and_exit_dialog is invalid. Received: " + tag);
                case LAYOUT_SINGLECHOICESIMPLEITEM /* 9 */:
                    if ("layout/single_choice_simple_item_0".equals(tag)) {
                        // Binding classes come from two packages, app.submit.binding and
                        // assessmentbinding. The class to build is fixed per case, and the class
                        // names do not follow the layout names.
                        return new SingleChoiceSimpleItemBinding(root);
                    }
                    throw new IllegalArgumentException("The tag for single_choice_simple_item is invalid. Received: " + tag);
                case LAYOUT_SUBMITASSESSMENTDIALOG /* 10 */:
                    if ("layout/submit_assessment_dialog_0".equals(tag)) {
                        return new AssessmentSubmitBinding(root);
                    }
                    throw new IllegalArgumentException("The tag for submit_assessment_dialog is invalid. Received: " + tag);
                case LAYOUT_SUBMITASSESSMENTFRAGMENT /* 11 */:
                    if ("layout/submit_assessment_fragment_0".equals(tag)) {
                        return new AssessmentSubmitFragmentBinding(root);
                    }
                    throw new IllegalArgumentException("The tag for submit_assessment_fragment is invalid. Received: " + tag);
                case LAYOUT_SUBMITQUESTIONHEADER /* 12 */:
                    if ("layout/submit_question_header_0".equals(tag)) {
                        return new QuestionHeaderBinding(root);
                    }
                    throw new IllegalArgumentException("The tag for submit_question_header is invalid. Received: " + tag);
                case LAYOUT_UNABLETOSAVEDIALOG /* 13 */:
                    if ("layout/unable_to_save_dialog_0".equals(tag)) {
                        return new UnableToSaveDialogBinding(root);
                    }
                    throw new IllegalArgumentException("The tag for unable_to_save_dialog is invalid. Received: " + tag);
            }
        }
        // This line is reached only for layouts missing from the table. Every one of the 13 cases
        // either returns or throws, so no listed code falls out of the switch.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-view form never builds a binding. For a listed layout it only demands a tag on
        // the first view, and otherwise it returns null. The length check comes first, so an empty
        // array never indexes views[0].
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag maps to 0, which stands for no layout, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // The boxed value is null when the tag is absent from LayoutIdLookup's map, so the check
        // below must run before unboxing.
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        if (tmpVal == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The lookup returns null for every id, so this mapper never supplies a name for a binding
        // variable id.
        return null;
    }
}
