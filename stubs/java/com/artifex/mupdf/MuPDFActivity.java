/*
 * A stand-in for the outside PDF renderer activity, which no registry serves. It shows only the
 * name of the file it was given, or says that the file can't be opened.
 */
package com.artifex.mupdf;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import java.io.File;

public class MuPDFActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app passes Uri.parse(path) with a plain file path and no scheme.
        Uri uri = getIntent().getData();
        String path = uri == null ? "" : uri.getPath();
        File file = new File(path == null ? "" : path);
        TextView textView = new TextView(this);
        if (file.isFile() && file.canRead()) {
            textView.setText(file.getName());
        } else {
            textView.setText("Cannot open " + file.getName());
        }
        setContentView(textView);
    }
}
