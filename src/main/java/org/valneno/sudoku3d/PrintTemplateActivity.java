/*
 * Shows the image at the Uri passed in the intent and offers two buttons. Print hands that Uri to
 * the print framework, scaled to fit the page; share sends it through a chooser. The Uri is read
 * once in onCreate and kept in a field, so both click handlers use the same image.
 */
package org.valneno.sudoku3d;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.print.PrintHelper;

import java.io.FileNotFoundException;

/**
 * Shows the card sheet that FlipCardsActivity saved (extra "imageUri") and prints or shares it.
 */
public class PrintTemplateActivity extends AppCompatActivity {
    private static final String TAG = PrintTemplateActivity.class.getSimpleName();
    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_template);
        // If the extra is missing, imageUri is null and both buttons pass that null on.
        imageUri = getIntent().getParcelableExtra("imageUri");
        ImageView iv = findViewById(R.id.iv);
        iv.setImageURI(imageUri);
        findViewById(R.id.fab_print).setOnClickListener(v -> print());
        findViewById(R.id.fab_share).setOnClickListener(v -> share());
    }

    private void print() {
        PrintHelper printHelper = new PrintHelper(this);
        printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
        try {
            // printBitmap opens and decodes the image from the Uri itself. If the Uri can't be
            // opened, the exception is only logged and nothing else happens.
            printHelper.printBitmap(getString(R.string.app_name), imageUri);
        } catch (FileNotFoundException e) {
            Log.e(TAG, "print", e);
        }
    }

    private void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // Without this flag, the app the user picks could not read the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }
}
