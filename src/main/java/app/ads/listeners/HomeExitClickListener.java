/*
 * Click handler that closes the HomeActivity.
 */
package app.ads.listeners;

import android.os.Build;
import android.view.View;

import com.dranevex.multi3dcube.livewallpaper.activity.HomeActivity;

public class HomeExitClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public void onClick(View view) {
        // Below API 23 the activity finishes at once; from 23 on it finishes only when
        // HomeActivity.checkStoragePermissions returns true, and otherwise the click does nothing.
        if (Build.VERSION.SDK_INT < 23) {
            activity.finish();
        } else if (HomeActivity.checkStoragePermissions(activity)) {
            activity.finish();
        }
    }

    public HomeExitClickListener(HomeActivity activity) {
        this.activity = activity;
    }
}
