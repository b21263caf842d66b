// Stand-in for the top-of-screen banner alert library the app uses (not served): it adds a banner
// view to the activity's window, slides it in, and removes it after a few seconds. Only the
// members the app calls.
package alert;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class AlertHost {
    public static final Companion Companion = new Companion();

    private static final long DURATION_MS = 3000L;
    private static final Object TAG = new Object();

    private final Activity activity;
    private final FrameLayout layoutContainer;

    private AlertHost(Activity activity) {
        this.activity = activity;
        this.layoutContainer = new FrameLayout(activity);
        this.layoutContainer.setTag(TAG);
    }

    public static final class Companion {
        private Companion() {
        }

        public AlertHost create(Activity activity) {
            return new AlertHost(activity);
        }
    }

    /** The view the alert's content is inflated into. */
    public FrameLayout getLayoutContainer() {
        return layoutContainer;
    }

    private ViewGroup decorView() {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    /** Removes an alert that is still on screen, so only one shows at a time. */
    public void prepare() {
        ViewGroup decor = decorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i).getTag() == TAG) {
                decor.removeViewAt(i);
            }
        }
    }

    public void show() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        decorView().addView(layoutContainer, params);
    }

    /** Slides the alert in from the top edge. */
    public void enter() {
        layoutContainer.setTranslationY(-200f);
        layoutContainer.animate().translationY(0f).setDuration(300L).start();
    }

    public void scheduleDismiss() {
        layoutContainer.postDelayed(this::dismiss, DURATION_MS);
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) layoutContainer.getParent();
        if (parent != null) {
            parent.removeView(layoutContainer);
        }
    }
}
