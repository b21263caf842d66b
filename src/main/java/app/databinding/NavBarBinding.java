/*
 * Binds the nav_bar layout, a RelativeLayout root holding a bottom navigation view and a nav host
 * container. inflate inflates the layout with no parent and passes the result to bind. bind checks
 * that both children exist by id, then builds the binding; only the bottom navigation view and the
 * root are kept as fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvovel.walltime.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
    public static NavBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout parameters from a parent and is not
        // attached, so the caller must add it.
        return bind(inflater.inflate(R.layout.nav_bar, null, false));
    }

    @NonNull
    public static NavBarBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress, so the exception names the first missing view.
        int id = R.id.bottom_navigation;
        BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
        if (bottomNavigation != null) {
            id = R.id.nav_host_container;
            RelativeLayout navHostContainer = ViewBindings.findChildViewById(rootView, id);
            if (navHostContainer != null) {
                // A root that is not a RelativeLayout fails this cast.
                return new NavBarBinding((RelativeLayout) rootView, bottomNavigation, navHostContainer);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
