package navigation;

import com.ralvovel.walltime.fragments.LibraryFragment;
import com.ralvovel.walltime.fragments.MainScreenFragment;
import com.ralvovel.walltime.fragments.qr.ScannerQRCodeFragment;
import com.ralvovel.walltime.fragments.settings.SettingMainFragment;
import com.ralvovel.walltime.fragments.store.StoreFragment;

import app.store2.CategoryListFragment;
import app.store2.PackListFragment;

import java.util.Arrays;
import java.util.List;

/**
 * Class names of the screens that show the bottom navigation bar: the bar's own destinations, and
 * the store's two pages (child fragments whose views are created after the store's).
 */
public final class ToolbarDialogNames {

    private ToolbarDialogNames() {
    }

    /**
     * Matched by fully qualified name, so a moved or renamed fragment loses the bar. Arrays.asList
     * is fixed-size, and add or remove on it throws.
     */
    public static List<String> getNames() {
        return Arrays.asList(
                MainScreenFragment.class.getName(),
                StoreFragment.class.getName(),
                CategoryListFragment.class.getName(),
                PackListFragment.class.getName(),
                LibraryFragment.class.getName(),
                ScannerQRCodeFragment.class.getName(),
                SettingMainFragment.class.getName());
    }
}
