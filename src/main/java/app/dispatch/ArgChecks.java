package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

/** Parameter checks the form items run in their constructors. */
public final class ArgChecks {

	private ArgChecks() {
	}

	/**
	 * Takes value/name pairs ({@code value0, "name0", value1, "name1", ...}) and throws, naming the parameter,
	 * at the first value that is null.
	 */
	public static void checkNotNullParams( Object... valuesAndNames ) {
		for ( int i = 0; i + 1 < valuesAndNames.length; i += 2 ) {
			Intrinsics.checkNotNullParameter( valuesAndNames[i], String.valueOf( valuesAndNames[i + 1] ) );
		}
	}
}
