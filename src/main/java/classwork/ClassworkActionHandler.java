package classwork;

/** The classwork list's binding, as its refresh action reaches it (the action reads the binding's view model). */
public interface ClassworkActionHandler {
}
