package locationfeature;

/**
 * Hilt_ContactDialogFragment casts its generated component to this type and injects once.
 */
public interface ContactDialogFragment_GeneratedInjector {
    void injectContactDialogFragment(ContactDialogFragment fragment);
}
