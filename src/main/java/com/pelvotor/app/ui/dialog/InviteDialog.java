/*
 * Builds an AlertDialog that shows a link formed from Config.WEB_APP_URL and
 * WebApp.REQUEST_ACCESS. Share sends that link as plain text through the system chooser, and
 * Cancel only closes the dialog.
 */
package com.pelvotor.app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.pelvotor.app.config.Config;
import com.pelvotor.app.config.WebApp;

/**
 * Offers the web app's request-access page and hands its link on to whatever app shares text.
 */
public class InviteDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Declared final so the anonymous click listener can capture it, which means the message
        // and the shared text are always the same string.
        final String link = Config.WEB_APP_URL + WebApp.REQUEST_ACCESS;

        return new AlertDialog.Builder(getActivity())
                .setTitle("Invite")
                .setMessage("Friends can request access here:\n" + link)
                .setPositiveButton("Share", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_TEXT, link);
                        // A chooser is always created, so the user picks the receiving app on
                        // every share instead of falling back to a default.
                        startActivity(Intent.createChooser(share, "Invite"));
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }
}
