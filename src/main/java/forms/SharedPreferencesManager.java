package forms;

/**
 * Hilt injector of {@link com.branelor.media.forms.ui.FormsFragment}: the fragment component implements it (the
 * fragment has no injected members, so it names no inject method).
 */
public interface SharedPreferencesManager {
}
