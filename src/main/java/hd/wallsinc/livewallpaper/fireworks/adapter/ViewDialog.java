/*
 * Shows a rating prompt without a title, built from dialog_rate. Rate opens this app's store page
 * through UtilsApp.goToApp and closes the dialog, and Later only closes it.
 */
package hd.wallsinc.livewallpaper.fireworks.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import hd.wallsinc.livewallpaper.fireworks.R;
import hd.wallsinc.livewallpaper.fireworks.UtilsApp;

public class ViewDialog {

    public void showDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        // Window features must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate);

        dialog.findViewById(R.id.btnRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilsApp.goToApp(activity);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.btnLater).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
