/*
 * Click listener that closes the dialog it was constructed with; HomeActivity's exit dialog uses
 * it for its "no" button.
 */
package com.zallevex.photo.glitchphoto.effect.video.editor;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
