package behavior;

/** Hilt entry point of BehaviorFragment: nothing is injected into it. */
public interface BehaviorFragmentInjector {
}
