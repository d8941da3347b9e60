/*
 * Keeps the answer as a String that begins empty, and stores limit without reading it here. An
 * answer counts as given once it has a non-blank character, while a required item is missing only
 * at length zero, so spaces alone satisfy neither check.
 */
package app.form;

import app.dispatch.ArgChecks;
import kotlin.text.StringsKt;

public final class OptionItem extends FormAnswerItem {

	public final int limit;

	/** The answer. Empty string if not given. */
	public String answerText;

	public OptionItem( int id, String title, String description, boolean required, int limit, int sortOrder, int kind ) {
		super( id, title, description, required, sortOrder, kind );
		ArgChecks.checkNotNullParams( title, "title", description, "description", "", "answerText" );
		this.limit = limit;
		this.answerText = "";
	}

	@Override public final Object getAnswerText() { return answerText; }

	@Override public final boolean isAnswered() { return !StringsKt.isBlank( answerText ); }

	@Override public final boolean isMissingRequired() { return required && answerText.length() == 0; }
}
