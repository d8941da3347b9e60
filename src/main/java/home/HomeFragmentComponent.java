package home;

/**
 * Hilt entry point of HomeFragment: the fragment component implements it, and the fragment's
 * Hilt base class casts its generated component to it before injecting.
 */
public interface HomeFragmentComponent {
    void injectHomeFragment(com.branelor.app.home.ui.HomeFragment homeFragment);
}
