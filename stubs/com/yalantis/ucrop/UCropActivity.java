/*
 * Stand-in for the uCrop crop screen: not the library. No crop box is drawn by a user, so the crop
 * is the whole picture: it decodes the input, writes it to the output in the named format and
 * finishes with RESULT_OK, or with result code 96 and the error when it cannot read or write.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri output = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(intent.getStringExtra("com.yalantis.ucrop.CompressionFormatName"));
        try (InputStream in = getContentResolver().openInputStream(input);
                OutputStream out = getContentResolver().openOutputStream(output)) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            if (picture == null || !picture.compress(format, 100, out)) {
                throw new IOException("Cannot crop " + input);
            }
            setResult(RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", output));
        } catch (Exception e) {
            setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", e));
        }
        finish();
    }
}
