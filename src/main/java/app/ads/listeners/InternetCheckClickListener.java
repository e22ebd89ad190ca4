/*
 * Click handler that opens NetViewActivity when HomeActivity reports a network, and otherwise
 * shows a short toast saying there is no connection.
 */
package app.ads.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dranevex.multi3dcube.livewallpaper.activity.HomeActivity;
import com.dranevex.multi3dcube.livewallpaper.activity.NetViewActivity;

public class InternetCheckClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public InternetCheckClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (activity.isNetworkAvailable()) {
            // The application context only supplies the package for the component; starting from
            // the activity keeps NetViewActivity in the activity's task.
            activity.startActivity(new Intent(activity.getApplicationContext(), NetViewActivity.class));
        } else {
            Toast.makeText(activity, "No Internet Connection..", Toast.LENGTH_SHORT).show();
        }
    }
}
