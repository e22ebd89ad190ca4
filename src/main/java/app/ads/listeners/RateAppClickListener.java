package app.ads.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dranevex.multi3dcube.livewallpaper.activity.HomeActivity;

public class RateAppClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public void onClick(View view) {
        Activity activity5 = activity;
        // The result is unused; the call only throws when activity is null.
        activity5.getClass();
        Uri parse = Uri.parse("https://play.google.com/store/apps/details?id=com.dranevex.multi3dcube.livewallpaper&hl=en");
        Intent intent = new Intent(Intent.ACTION_VIEW, parse);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            activity5.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast makeText = Toast.makeText(activity5, "You don't have Google Play installed", Toast.LENGTH_LONG);
            makeText.show();
        }
    }

    public RateAppClickListener(HomeActivity activity) {
        this.activity = activity;
    }
}
