package formsmodule;

/** Hilt entry point of FormsV2ListFragment: nothing is injected into it (its base only fetches the component). */
public interface FormsV2ListFragment_GeneratedInjector {
}
