package behavior;

/** Hilt entry point of StudentNotesFragment: nothing is injected into it. */
public interface StudentNotesFragmentInjector {
}
