package behavior;

/** Hilt entry point of BehaviorActivityLogFragment: nothing is injected into it. */
public interface BehaviorActivityLogFragmentInjector {
}
