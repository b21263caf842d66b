package binding;

import android.view.LayoutInflater;

import com.ralvovel.walltime.R;

import alert.AlertHost;
import app.databinding.AlertBinding;

/**
 * Fills an alert with the app's own alert layout and hands back its binding.
 */
public final class AlertBinder {

    private AlertBinder() {
    }

    public static AlertBinding bind(AlertHost alert) {
        // Because the inflated layout is attached to the container, inflate returns the container.
        // The alert's own root is then found by its id.
        return AlertBinding.inflate(LayoutInflater.from(alert.getLayoutContainer().getContext())
                .inflate(R.layout.alert, alert.getLayoutContainer(), true)
                .findViewById(R.id.alert_container));
    }
}
