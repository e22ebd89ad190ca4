/*
 * Opens the app's store page through an ACTION_VIEW intent, and shows a long toast when no
 * installed app can handle the link.
 */
package app.ads.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dranevex.multi3dcube.livewallpaper.activity.HomeActivity;

public class RateAppClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dranevex.multi3dcube.livewallpaper&hl=en"));
        // NEW_TASK with CLEAR_TASK starts the viewer in its own task and clears whatever that task
        // held.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public RateAppClickListener(HomeActivity activity) {
        this.activity = activity;
    }
}
