package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding for the bottom navigation screen.
 */
public final class NavBarBinding implements ViewBinding {
    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final RelativeLayout root;

    public NavBarBinding(@NonNull RelativeLayout root,
            @NonNull BottomNavigationView bottomNavigation,
            @NonNull RelativeLayout navHostContainer) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
