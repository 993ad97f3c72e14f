package statusui;

/** Injects members into PhotoFragment. */
public interface StatusFragmentInjector {
    void injectStatusFragment();
}
