/*
 * Shows an intro screen that renders a Markdown raw resource in a TextView, along with a toolbar
 * back button, a policy link and a banner ad. The resource comes from the "introRawId" intent
 * extra. onCreate builds the view binding and wires the toolbar and policy click. It then
 * configures a Markwon renderer with core, HTML, inline-parser, LaTeX, table and image plugins,
 * reads the resource through readMD and hands the text to Markwon. readMD is the only place the
 * resource is read.
 */
package org.valneno.sudoku3d;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;

import io.noties.markwon.Markwon;
import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.ext.latex.JLatexMathPlugin;
import io.noties.markwon.ext.latex.JLatexMathTheme;
import io.noties.markwon.ext.tables.TablePlugin;
import io.noties.markwon.html.HtmlPlugin;
import io.noties.markwon.image.ImagesPlugin;
import io.noties.markwon.image.file.FileSchemeHandler;
import io.noties.markwon.image.svg.SvgMediaDecoder;
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.valneno.sudoku3d.databinding.ActivityIntroBinding;

public class IntroActivity extends AppCompatActivity {
    ActivityIntroBinding binding;
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding field is assigned inline so the following lines can reach the toolbar and ad
        // view through it.
        setContentView((binding = ActivityIntroBinding.inflate(getLayoutInflater())).getRoot());
        setSupportActionBar(binding.included.toolbar);
        binding.included.toolbar.setTitle(R.string.intro);
        binding.included.toolbar.setNavigationOnClickListener(v -> {
                    finish();
                }
        );
        // tvContent is looked up by id rather than through the binding; it is the view that
        // receives the rendered Markdown below.
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.tv_policy).setOnClickListener(v -> {
            // The page name is built from the running package name, so the address differs per
            // application id; the Intent is handled by whatever app accepts ACTION_VIEW for it.
            String url = "https://apps-policy.example/policy/" + getPackageName() + ".html";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        });

        // Inline LaTeX, enabled below with inlinesEnabled(true), uses the inline parser plugin
        // registered just before the LaTeX plugin.
        Markwon markwon = Markwon.builder(this)
                .usePlugin(CorePlugin.create())
                .usePlugin(HtmlPlugin.create())
                .usePlugin(MarkwonInlineParserPlugin.create())
                .usePlugin(JLatexMathPlugin.create(getResources().getDimensionPixelSize(R.dimen.sp18),
                        getResources().getDimensionPixelSize(R.dimen.sp18), builder -> {
                            // Both the formula text size and the inline size come from the sp18
                            // dimension; blocks get alignment 0 and 8 px padding on every side.
                            builder.theme().blockHorizontalAlignment(0).padding(JLatexMathTheme.Padding.all(8)).textColor(0xFF0000FF);
                            builder.inlinesEnabled(true);
                        }))
                .usePlugin(TablePlugin.create(builder ->
                        builder.tableBorderColor(0xFF444444) // set border color (int)
                                .tableBorderWidth(1)  // set border width (pixels)
                                .tableCellPadding(1)         // set cell padding (pixels)
                                .tableHeaderRowBackgroundColor(0xFFCCCCCC) // set background color for header row (int)
                                .tableEvenRowBackgroundColor(0xFFFFFFFF)   // set background color for even rows (int)
                                .tableOddRowBackgroundColor(0xFFCCCCCC)    // set background color for odd raws (int)
                ))
                .usePlugin(ImagesPlugin.create(new ImagesPlugin.ImagesConfigure() {
                    @Override
                    public void configureImages(@NonNull ImagesPlugin plugin) {
                        // SVG images get decoders both with and without the app's resources; the
                        // file scheme handler added after lets image paths resolve against the
                        // app's assets.
                        plugin.addMediaDecoder(SvgMediaDecoder.create(getResources()));
                        plugin.addMediaDecoder(SvgMediaDecoder.create());
                    }
                })
                        .addSchemeHandler(FileSchemeHandler.createWithAssets(this))
                ).build();

        // Falls back to the conway_game_of_life raw resource when the caller supplies no extra.
        int introRaw = getIntent().getIntExtra("introRawId", R.raw.conway_game_of_life);
        markwon.setMarkdown(tvContent, readMD(introRaw));
        // The ad request is built with no options, after the content has been set.
        binding.adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Reads the whole raw resource as UTF-8, line by line, appending the platform line separator
     * after each line, so line breaks are kept, including one after the last line. On IOException
     * the stack trace is printed and whatever was read so far is returned, which may be an empty
     * string. Try-with-resources closes the reader in both cases.
     */
    private String readMD(int rawId) {
        StringBuilder everything = new StringBuilder();
        try (BufferedReader br = new BufferedReader(
                new InputStreamReader(getResources().openRawResource(rawId), StandardCharsets.UTF_8))) {
            String line;
            while ((line = br.readLine()) != null) {
                everything.append(line).append(System.getProperty("line.separator"));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return everything.toString();
    }
}
