/*
 * Builds a non-cancelable, title-less dialog from the dialog_loading layout. It keeps handles to
 * the frame animation behind its image and to its message text as public fields, and the
 * constructor does all of the setup.
 */
package app.photocube.wallpaper.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevex.multi3dcube.livewallpaper.R;

/**
 * A dialog that shows an animation and a message while an image loads.
 */
public class LoadingDialog {

    public Dialog dialog;
    public AnimationDrawable animation;
    public TextView messageView;

    public LoadingDialog(Activity activity) {
        this.dialog = new Dialog(activity);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(R.layout.dialog_loading);
        this.dialog.setCancelable(false);
        // Requires the loading_image view's background to be an AnimationDrawable, or the cast
        // throws ClassCastException.
        this.animation = (AnimationDrawable) ((ImageView) this.dialog.findViewById(R.id.loading_image)).getBackground();
        this.messageView = (TextView) this.dialog.findViewById(R.id.loading_message);
    }
}
