package countrycode;

/** Hilt entry point of LoginUserPasswordFragment: nothing is injected into it. */
public interface LoginUserPasswordInjector {
}
