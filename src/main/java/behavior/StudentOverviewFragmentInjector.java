package behavior;

/** Hilt entry point of StudentOverviewFragment: nothing is injected into it. */
public interface StudentOverviewFragmentInjector {
}
