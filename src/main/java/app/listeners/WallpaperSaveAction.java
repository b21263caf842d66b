package app.listeners;

import android.content.Context;

import com.ralvovel.walltime.dialogs.StartWallpaperDialogFragment;

import ui.WallpaperApplier;

/**
 * Background action that cancels pending "Wallpaper" work and applies the chosen wallpaper.
 */
public final class WallpaperSaveAction implements pe.c_2 {
    public final StartWallpaperDialogFragment fragment;
    public final String path;
    public final int timing;

    public WallpaperSaveAction(StartWallpaperDialogFragment startWallpaperDialogFragment, String str, int i) {
        this.fragment = startWallpaperDialogFragment;
        this.path = str;
        this.timing = i;
    }

    @Override // pe.c_2
    public final void a(xe.b_2.a_2 emitter) {
        int timing = this.timing;
        StartWallpaperDialogFragment fragment = this.fragment;
        String path = this.path;
        // Existing work tagged "Wallpaper" is cancelled first so an older schedule does not run
        // alongside the new one.
        e3.j.d(fragment.requireContext()).c("Wallpaper");
        Context context = fragment.requireContext();
        int width = fragment.width;
        String flag = fragment.flag;
        // flag must be set before this runs; a null flag fails here.
        pf.i_2.c(flag);
        new WallpaperApplier(context, path, timing, width, flag).apply();
        // Completion is signalled only after apply returns.
        emitter.a();
    }
}
