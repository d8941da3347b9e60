package app.chat.threadinfo;

/** Injector of {@code ThreadInfoFragment}: the fragment component implements it (Hilt's generated injector, written by hand). */
public interface ThreadInfoFragmentComponent {
}
