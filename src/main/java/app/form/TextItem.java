/*
 * Stores an answer string and a note, both starting empty, and only the answer feeds the checks.
 * isAnswered needs non-blank text, and isMissingRequired holds only for a required item with a
 * zero-length answer, so whitespace alone passes neither check.
 */
package app.form;

import app.dispatch.ArgChecks;
import kotlin.text.StringsKt;

/** Free-text answer item. */
public final class TextItem extends FormAnswerItem {

	/** The answer. Empty string if not given. */
	public String answerText;

	/** Empty string by default. */
	public String note;

	public TextItem( int id, String title, String description, boolean required, int sortOrder, int kind ) {
		super( id, title, description, required, sortOrder, kind );
		ArgChecks.checkNotNullParams( title, "title", description, "description", "", "answerText" );
		this.answerText = "";
		this.note = "";
	}

	@Override public final Object getAnswerText() { return answerText; }

	@Override public final boolean isAnswered() { return !StringsKt.isBlank( answerText ); }

	@Override public final boolean isMissingRequired() { return required && answerText.length() == 0; }
}
