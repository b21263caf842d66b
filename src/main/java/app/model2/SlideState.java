package app.model2;

/**
 * One intro slide: title and text strings, its animation and how often that animation repeats.
 */
public final class SlideState {
    public final int title;
    public final int text;
    public final int animation;
    public final int repeatCount;

    /**
     * This is a plain holder: no value is checked, so any int is kept as given.
     */
    public SlideState(int title, int text, int animation, int repeatCount) {
        this.title = title;
        this.text = text;
        this.animation = animation;
        this.repeatCount = repeatCount;
    }
}
