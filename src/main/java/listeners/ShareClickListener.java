/*
 * Builds an ACTION_SEND intent that carries the picture's uri as a stream and grants the receiver
 * read access. It then goes either straight to one package, or through the system chooser when
 * packageName is null. The subclasses differ only in the package they pass.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Sends the shown picture to one app, or through the system chooser when no app is named.
 */
public class ShareClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Uri uri;
    /**
     * Null means no target app: the chooser is shown instead.
     */
    public final String packageName;

    public ShareClickListener(Activity activity, Uri uri, String packageName) {
        this.activity = activity;
        this.uri = uri;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (packageName == null) {
            activity.startActivity(Intent.createChooser(intent, "Share via"));
            return;
        }
        // Restricting the intent to one package skips the chooser and goes directly to that app.
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }
}
