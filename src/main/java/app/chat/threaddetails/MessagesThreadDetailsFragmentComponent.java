package app.chat.threaddetails;

/** Injector of {@code MessagesThreadDetailsFragment}: the fragment component implements it (Hilt's generated injector, written by hand). */
public interface MessagesThreadDetailsFragmentComponent {
}
