/*
 * Immutable bundle of a form adapter, a slider question view holder and a scale question, passed
 * together as one value.
 */
package app.sytalix.ui;

import app.form.ScaleQuestion;

public final class FormDependencies {
    public final FormV2DetailsAdapter2 config;
    public final SliderQuestionViewHolder options;
    public final ScaleQuestion listener;

    public FormDependencies(FormV2DetailsAdapter2 config, SliderQuestionViewHolder options, ScaleQuestion listener) {
        this.config = config;
        this.options = options;
        this.listener = listener;
    }
}
