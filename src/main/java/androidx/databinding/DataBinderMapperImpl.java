/*
 * Resolves three data-bound layouts (setting_about, developer_card and setting_faq_row) to their
 * binding classes. getDataBinder takes a single root view and a layout id, checks the root's tag
 * against the tag expected for that layout, and builds the matching binding. getLayoutId runs the
 * other way, from a root tag to a layout id. Multi-root layouts and binding-resource names are not
 * mapped, so those methods return null.
 */
package androidx.databinding;

import android.view.View;

import com.ralvovel.walltime.R;

import app.databinding.AboutBinding;
import app.databinding.MemberCardBindingImpl;
import app.databinding.TextPairBindingImpl;

/**
 * The layout-to-binding mapper that the data-binding compiler generates for an app; DataBindingUtil
 * creates it. Each data-bound layout carries the root tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    DataBinderMapperImpl() {
    }

    /**
     * A known layout with the wrong tag throws, and an unknown layout id returns null. For
     * example, developer_card with tag "layout/setting_about_0" fails all three matches and
     * reaches the throw below.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // A null tag throws before any layout id is checked, even for ids this mapper does not
        // know.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.setting_about && "layout/setting_about_0".equals(tag)) {
            return new AboutBinding(component, view);
        }
        if (layoutId == R.layout.developer_card && "layout/developer_card_0".equals(tag)) {
            return new MemberCardBindingImpl(component, view);
        }
        if (layoutId == R.layout.setting_faq_row && "layout/setting_faq_row_0".equals(tag)) {
            return new TextPairBindingImpl(component, view);
        }
        if (layoutId == R.layout.setting_about || layoutId == R.layout.developer_card || layoutId == R.layout.setting_faq_row) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/setting_about_0":
                return R.layout.setting_about;
            case "layout/developer_card_0":
                return R.layout.developer_card;
            case "layout/setting_faq_row_0":
                return R.layout.setting_faq_row;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
