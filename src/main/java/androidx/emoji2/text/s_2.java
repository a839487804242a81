package androidx.emoji2.text;

/**
 * An event about one home-screen view, named by c(), e.g. new s_2().c("CLOCK").
 */
public final class s_2 {
    public String viewName;

    public s_2 c(String viewName) {
        this.viewName = viewName;
        return this;
    }
}
