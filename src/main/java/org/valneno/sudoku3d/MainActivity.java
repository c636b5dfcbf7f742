/*
 * Shows a three-column grid of symbol sets and starts FlipCardsActivity with the set the user
 * picks. Each tile has a one-symbol label and a comma-separated token string. onCreate inflates
 * the view binding, installs the toolbar, attaches MyAdapter to the RecyclerView and requests an
 * ad. Tapping a tile opens LevelDialogFragment, and the index it reports selects an entry of
 * Constants.levels. That level and the tile's token string go to FlipCardsActivity as Intent
 * extras, while the options menu opens a privacy policy page whose address is built from the app's
 * package name.
 */
package org.valneno.sudoku3d;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import org.valneno.sudoku3d.databinding.ActivityMainBinding;
import org.valneno.sudoku3d.databinding.ItemMainBinding;

public class MainActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate and kept for the activity's lifetime; it is null before onCreate runs,
     * so no view access may happen earlier.
     */
    ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be inflated before setContentView so its root becomes the content view,
        // and the toolbar must exist before setSupportActionBar can adopt it.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        // The grid's own size does not depend on its items, so adapter changes need no full
        // relayout of the RecyclerView itself.
        binding.recyclerView.setHasFixedSize(true);
        // Three spans per row; the adapter's 27 entries therefore fill 9 full rows.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(new MyAdapter());

        // A default request with no extra targeting is built and loaded on every onCreate, so
        // recreating the activity, for example on rotation, requests a new ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }

    /**
     * Returns true for every item, so even ids other than the privacy entry are reported as
     * handled and never reach the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_privacy_policy) {
            // The page name is the package name plus ".html", so a package named
            // org.valneno.sudoku3d maps to a path ending in org.valneno.sudoku3d.html under the
            // fixed prefix.
            String url = "https://apps.example/policy/" + getPackageName() + ".html";
            // ACTION_VIEW with the URL as data lets the system pick an app that can show web
            // pages.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }

        return true;
    }

    /**
     * Serves a fixed list that is built once in the constructor and never changed, so no change
     * notifications are ever needed.
     */
    class MyAdapter extends RecyclerView.Adapter<VH> {

        List<Item> list;

        /**
         * Every entry uses the size "4x5", a single label shown on the tile and a token string.
         * Tokens can span several UTF-16 char values, so code reading the content must split on
         * commas rather than walk it char by char.
         */
        public MyAdapter() {
            list = new ArrayList<>();

            // Numeric set with 31 tokens, the numbers 0 through 30.
            list.add(new Item("4x5", "1", "0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30"));
            list.add(new Item("4x5", "=", "\uff0b,\uff0d,\u00d7,\u00f7,\uff1c,\u224c,\uff1d,\u2248,\u2264,\u2265,\u2260,\u2211,\u2220,\u221a,\u221e,\u2234,\u00b1,\u25b3,(,\u03c0,\u2286,],{,\uff05,!,\u2208,\u2205,\u2282,\u03b1,\u03b2,\u03b3,\u03b4,\u03b8,\u00bd,\u2299,\u22a5,\u222b"));
            // Letter set mixing lowercase and uppercase tokens.
            list.add(new Item("4x5", "A", "a,b,c,d,e,f,g,h,i,j,k,l,m,n,o,p,q,r,s,t,u,v,w,x,y,z,A,B,C,D,E,F,G,H,I,J,K,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z"));
            list.add(new Item("4x5", "\uD83C\uDF47", "\uD83C\uDF47,\uD83C\uDF48,\uD83C\uDF49,\uD83C\uDF4A,\uD83C\uDF4B,\uD83C\uDF4C,\uD83C\uDF4D,\uD83C\uDF4E,\uD83C\uDF4F,\uD83C\uDF50,\uD83C\uDF51,\uD83C\uDF52,\uD83C\uDF53,\uD83D\uDC90,\uD83C\uDF38,\uD83D\uDCAE,\uD83C\uDF39,\uD83C\uDF3A,\uD83C\uDF3B,\uD83C\uDF3C,\uD83C\uDF37,\uD83C\uDF31,\uD83C\uDF3F,\uD83C\uDF40"));
            list.add(new Item("4x5", "\u267b", "\u267b,\ud83c\udfe7,\ud83d\udeae,\ud83d\udeb0,\u267f,\ud83d\udeb9,\ud83d\udeba,\ud83d\udebb,\ud83d\udebc,\ud83d\udebe,\u26a0,\ud83d\udeb8,\u26d4,\ud83d\udeab,\ud83d\udeb3,\ud83d\udead,\ud83d\udeaf,\ud83d\udeb1,\ud83d\udeb7"));
            list.add(new Item("4x5", "\uD83D\uDC12", "\uD83D\uDC12,\uD83D\uDC15,\uD83D\uDC3A,\uD83D\uDC08,\uD83D\uDC2F,\uD83D\uDC05,\uD83D\uDC34,\uD83D\uDC0E,\uD83D\uDC2E,\uD83D\uDC02,\uD83D\uDC04,\uD83D\uDC37,\uD83D\uDC17,\uD83D\uDC0F,\uD83D\uDC10,\uD83D\uDC2A,\uD83D\uDC18,\uD83D\uDC2D,\uD83D\uDC30,\uD83D\uDC07,\uD83D\uDC3B,\uD83D\uDC28,\uD83D\uDC3C,\uD83D\uDC3E,\uD83D\uDC14,\uD83D\uDC13,\uD83D\uDC23,\uD83D\uDC24,\uD83D\uDC25,\uD83D\uDC26,\uD83D\uDC27,\uD83D\uDC38,\uD83D\uDC0A,\uD83D\uDC22,\uD83D\uDC0D,\uD83D\uDC32,\uD83D\uDC09,\uD83D\uDC33,\uD83D\uDC0B,\uD83D\uDC2C,\uD83D\uDC1F,\uD83D\uDC20,\uD83D\uDC21,\uD83D\uDC19,\uD83D\uDC1A,\uD83D\uDC0C,\uD83D\uDC1B,\uD83D\uDC1C,\uD83D\uDC1D,\uD83D\uDC1E,\uD83E\uDD8B"));
            list.add(new Item("4x5", "\uD83D\uDC90", "\uD83D\uDC90,\uD83C\uDF38,\uD83D\uDCAE,\uD83C\uDF39,\uD83C\uDF3A,\uD83C\uDF3B,\uD83C\uDF3C,\uD83C\uDF37,\uD83C\uDF31,\uD83C\uDF32,\uD83C\uDF33,\uD83C\uDF34,\uD83C\uDF35,\uD83C\uDF3E,\uD83C\uDF3F,\uD83C\uDF40,\uD83C\uDF41,\uD83C\uDF42,\uD83C\uDF43"));
            list.add(new Item("4x5", "\uD83C\uDF5E", "\ud83c\udf5e,\ud83c\udf56,\ud83c\udf57,\ud83c\udf54,\ud83c\udf5f,\ud83c\udf55,\ud83c\udf73,\ud83c\udf72,\ud83c\udf71,\ud83c\udf58,\ud83c\udf59,\ud83c\udf5a,\ud83c\udf5b,\ud83c\udf5c,\ud83c\udf5d,\ud83c\udf60,\ud83c\udf62,\ud83c\udf63,\ud83c\udf64,\ud83c\udf65,\ud83c\udf61,\ud83c\udf66,\ud83c\udf67,\ud83c\udf68,\ud83c\udf69,\ud83c\udf6a,\ud83c\udf82,\ud83c\udf70,\ud83c\udf6b,\ud83c\udf6c,\ud83c\udf6d,\ud83c\udf6e,\ud83c\udf6f,\ud83c\udf7c,\u2615,\ud83c\udf75,\ud83c\udf76,\ud83c\udf77,\ud83c\udf78,\ud83c\udf79,\ud83c\udf7a,\ud83c\udf7b,\ud83c\udf74"));
            list.add(new Item("4x5", "\uD83C\uDFAA", "\ud83c\udfaa,\ud83c\udfad,\ud83c\udfa8,\ud83c\udfb0,\ud83d\udea3,\ud83d\udec0,\ud83c\udfab,\ud83c\udfc6,\u26bd,\u26be,\ud83c\udfc0,\ud83c\udfc8,\ud83c\udfc9,\ud83c\udfbe,\ud83c\udfb1,\ud83c\udfb3,\u26f3,\ud83c\udfa3,\ud83c\udfbd,\ud83c\udfbf,\ud83c\udfc2,\ud83c\udfc4,\ud83c\udfc7,\ud83c\udfca,\ud83d\udeb4,\ud83d\udeb5,\ud83c\udfaf,\ud83c\udfae,\ud83c\udfb2,\ud83c\udfb7,\ud83c\udfb8,\ud83c\udfba,\ud83c\udfbb,\ud83c\udfac"));
            list.add(new Item("4x5", "\uD83D\uDC01", "\uD83D\uDC01,\uD83D\uDC02,\uD83D\uDC05,\uD83D\uDC07,\uD83D\uDC09,\uD83D\uDC0D,\uD83D\uDC0E,\uD83D\uDC10,\uD83D\uDC12,\uD83D\uDC13,\uD83D\uDC15,\uD83D\uDC16"));
            list.add(new Item("4x5", "\u2648", "\u2648,\u2649,\u264a,\u264b,\u264c,\u264d,\u264e,\u264f,\u2650,\u2651,\u2652,\u2653,\u26ce"));
            list.add(new Item("4x5", "\uD83E\uDD13", "\ud83e\udd13,\ud83d\ude0e,\ud83e\udd78,\ud83e\udd29,\ud83e\udd73,\ud83d\ude22,\ud83d\ude2d,\ud83d\ude35,\ud83d\ude01,\ud83d\ude06,\ud83d\ude05,\ud83d\ude02,\ud83d\ude00,\ud83d\ude42,\ud83d\ude1c,\ud83e\udd70,\ud83d\ude18,\ud83e\udd71,\ud83d\ude34,\ud83e\udd24,\ud83d\ude2c,\ud83d\ude30,\ud83e\udd10,\ud83e\udd74,\ud83d\ude35\u200d\ud83d\udcab,\ud83e\udee3,\ud83e\udd17,\ud83e\udee2"));
            list.add(new Item("4x5", "\uD83E\uDD7C", "\uD83E\uDD7C,\uD83E\uDDBA,\uD83D\uDC54,\uD83D\uDC55,\uD83D\uDC56,\uD83E\uDDE3,\uD83E\uDDE4,\uD83E\uDDE5,\uD83E\uDDE6,\uD83D\uDC57,\uD83D\uDC58,\uD83E\uDD7B,\uD83E\uDE73,\uD83D\uDC5A"));
            list.add(new Item("4x5", "\uD83E\uDDF3", "\ud83e\uddf3,\ud83c\udf02,\u2602\ufe0f,\ud83e\uddf5,\ud83e\udea1,\ud83e\udea2,\ud83e\udead,\ud83e\uddf6,\ud83d\udc53,\ud83d\udd76,\ud83e\udd7d,\ud83d\udc5b,\ud83d\udc5c,\ud83d\udc5d,\ud83c\udf92,\ud83d\udc5e,\ud83d\udc5f,\ud83e\udd7e,\ud83e\udd7f,\ud83d\udc60,\ud83d\udc61,\ud83e\ude70,\ud83d\udc62,\ud83d\udc51,\ud83d\udc52,\ud83c\udfa9,\ud83e\udde2,\u26d1,\ud83e\ude96"));
            list.add(new Item("4x5", "\uD83C\uDF35", "\ud83c\udf35,\ud83c\udf84,\ud83c\udf32,\ud83c\udf33,\ud83c\udf34,\ud83e\udeb9,\ud83e\udeba,\ud83e\udeb5,\ud83c\udf31,\ud83c\udf3f,\u2618\ufe0f,\ud83c\udf40,\ud83c\udf8d,\ud83e\udeb4,\ud83c\udf8b,\ud83c\udf43,\ud83c\udf42,\ud83c\udf41,\ud83c\udf44,\ud83d\udc1a"));
            list.add(new Item("4x5", "\uD83C\uDF3E", "\uD83C\uDF3E,\uD83D\uDC90,\uD83C\uDF37,\uD83E\uDEB7,\uD83C\uDF39,\uD83E\uDD40,\uD83C\uDF3A,\uD83C\uDF38,\uD83E\uDEBB,\uD83C\uDF3C,\uD83C\uDF3B,\uD83C\uDF84,\uD83C\uDF32,\uD83C\uDF33,\uD83C\uDF34"));
            list.add(new Item("4x5", "\uD83D\uDD25", "\ud83d\udd25,\ud83c\udf2a,\ud83c\udf08,\u2600\ufe0f,\ud83c\udf24,\u26c5\ufe0f,\ud83c\udf25,\u2601\ufe0f,\ud83c\udf26,\ud83c\udf27,\u26c8,\ud83c\udf29,\ud83c\udf28,\u2744\ufe0f,\u2603\ufe0f,\ud83c\udf2c,\ud83d\udca8,\ud83d\udca7,\ud83d\udca6,\ud83e\udee7,\u2614\ufe0f,\u2602\ufe0f,\ud83c\udf0a"));
            list.add(new Item("4x5", "\uD83E\uDD5D", "\uD83E\uDD5D,\uD83C\uDF45,\uD83C\uDF46,\uD83E\uDD51,\uD83E\uDD66,\uD83E\uDEDB,\uD83E\uDD6C,\uD83E\uDD52,\uD83C\uDF36,\uD83E\uDED1,\uD83C\uDF3D,\uD83E\uDD55,\uD83E\uDED2,\uD83E\uDDC4,\uD83E\uDDC5,\uD83E\uDD54,\uD83C\uDF60,\uD83E\uDED8"));
            list.add(new Item("4x5", "\uD83E\uDD50", "\uD83E\uDD50,\uD83E\uDD6F,\uD83C\uDF5E,\uD83E\uDD56,\uD83E\uDD68,\uD83E\uDDC0,\uD83E\uDD5A,\uD83C\uDF73,\uD83E\uDDC8,\uD83E\uDD5E,\uD83E\uDDC7,\uD83E\uDD53,\uD83E\uDD69,\uD83C\uDF57,\uD83C\uDF56,\uD83E\uDDB4,\uD83C\uDF2D,\uD83C\uDF54,\uD83C\uDF5F,\uD83C\uDF55,\uD83E\uDED3,\uD83E\uDD6A,\uD83E\uDD59,\uD83E\uDDC6,\uD83C\uDF2E,\uD83C\uDF2F,\uD83E\uDED4,\uD83E\uDD57,\uD83E\uDD58,\uD83E\uDED5,\uD83E\uDD6B,\uD83C\uDF5D,\uD83C\uDF5C,\uD83C\uDF72,\uD83C\uDF5B,\uD83C\uDF63,\uD83C\uDF71,\uD83E\uDD5F,\uD83E\uDDAA,\uD83C\uDF64,\uD83C\uDF59,\uD83C\uDF5A,\uD83C\uDF58"));
            list.add(new Item("4x5", "\uD83C\uDF65", "\uD83C\uDF65,\uD83E\uDD60,\uD83E\uDD6E,\uD83C\uDF62,\uD83C\uDF61,\uD83C\uDF67,\uD83C\uDF68,\uD83C\uDF66,\uD83E\uDD67,\uD83E\uDDC1,\uD83C\uDF70,\uD83C\uDF82,\uD83C\uDF6E,\uD83C\uDF6D,\uD83C\uDF6C,\uD83C\uDF6B,\uD83C\uDF7F,\uD83C\uDF69,\uD83C\uDF6A"));
            list.add(new Item("4x5", "\uD83E\uDD5B", "\ud83e\udd5b,\ud83c\udf7c,\ud83e\uded6,\u2615\ufe0f,\ud83c\udf75,\ud83e\uddc3,\ud83e\udd64,\ud83e\uddcb,\ud83e\uded9,\ud83c\udf76,\ud83c\udf7a,\ud83c\udf7b,\ud83e\udd42,\ud83c\udf77,\ud83e\uded7,\ud83e\udd43,\ud83c\udf78,\ud83c\udf79,\ud83e\uddc9,\ud83c\udf7e,\ud83e\uddca,\ud83e\udd44,\ud83c\udf74,\ud83c\udf7d,\ud83e\udd63,\ud83e\udd61,\ud83e\udd62,\ud83e\uddc2"));
            list.add(new Item("4x5", "\uD83C\uDFC0", "\u26bd\ufe0f,\ud83c\udfc0,\ud83c\udfc8,\u26be\ufe0f,\ud83e\udd4e,\ud83c\udfbe,\ud83c\udfd0,\ud83c\udfc9,\ud83e\udd4f,\ud83c\udfb1,\ud83e\ude80,\ud83c\udfd3,\ud83c\udff8,\ud83c\udfd2,\ud83c\udfd1,\ud83e\udd4d,\ud83c\udfcf,\ud83e\ude83,\ud83e\udd45,\u26f3\ufe0f,\ud83e\ude81,\ud83c\udff9,\ud83c\udfa3,\ud83e\udd3f,\ud83e\udd4a,\ud83e\udd4b,\ud83c\udfbd,\ud83d\udef9,\ud83d\udefc,\ud83d\udef7,\u26f8,\ud83e\udd4c"));
            list.add(new Item("4x5", "\uD83C\uDFA8", "\ud83c\udfa8,\ud83c\udfac,\ud83c\udfa4,\ud83c\udfa7,\ud83c\udfbc,\ud83c\udfb9,\ud83e\udd41,\ud83e\ude98,\ud83e\ude87,\ud83c\udfb7,\ud83c\udfba,\ud83e\ude97,\ud83c\udfb8,\ud83e\ude95,\ud83c\udfbb,\ud83e\ude88,\ud83c\udfb2,\u265f,\ud83c\udfaf,\ud83c\udfb3,\ud83c\udfae"));
            list.add(new Item("4x5", "\uD83D\uDE97", "\ud83d\ude97,\ud83d\ude95,\ud83d\ude99,\ud83d\ude8c,\ud83d\ude8e,\ud83c\udfce,\ud83d\ude93,\ud83d\ude91,\ud83d\ude92,\ud83d\ude90,\ud83d\udefb,\ud83d\ude9a,\ud83d\ude9b,\ud83d\ude9c,\ud83e\uddbd,\ud83e\uddbc,\ud83d\udef4,\ud83d\udeb2,\ud83d\udef5,\ud83c\udfcd,\ud83d\udefa,\ud83d\udea1,\ud83d\udeec,\ud83d\ude80,\ud83d\udef8,\ud83d\ude81,\ud83d\udea4,\ud83d\udee5,\ud83d\udef3,\u26f4"));
            list.add(new Item("4x5", "\uD83D\uDDFA", "\ud83d\uddfa,\ud83d\uddff,\ud83d\uddfd,\ud83d\uddfc,\ud83c\udff0,\ud83c\udfef,\ud83c\udfdf,\ud83c\udfa1,\ud83c\udfa2,\ud83d\udedd,\ud83c\udfa0,\u26f2\ufe0f,\u26f1,\ud83c\udfd6,\ud83c\udfdd,\ud83c\udfdc,\ud83c\udf0b,\u26f0,\ud83c\udfd4,\ud83d\uddfb,\ud83c\udfd5,\u26fa\ufe0f,\u26e9"));
            list.add(new Item("4x5", "\u25b6\ufe0f", "\u23cf\ufe0f,\u25b6\ufe0f,\u23f8,\u23ef,\u23f9,\u23fa,\u23ed,\u23ee,\u23e9,\u23ea,\u23eb,\u23ec,\u25c0\ufe0f,\ud83d\udd3c,\ud83d\udd3d,\ud83d\udd00,\ud83d\udd01,\ud83d\udd02,\ud83c\udfa6,\ud83d\udedc,\ud83d\udcf6"));
            list.add(new Item("4x5", "\uD83D\uDD50", "\uD83D\uDD50,\uD83D\uDD51,\uD83D\uDD52,\uD83D\uDD53,\uD83D\uDD54,\uD83D\uDD55,\uD83D\uDD56,\uD83D\uDD57,\uD83D\uDD58,\uD83D\uDD59,\uD83D\uDD5A,\uD83D\uDD5B,\uD83D\uDD5C,\uD83D\uDD5D,\uD83D\uDD5E,\uD83D\uDD5F,\uD83D\uDD60,\uD83D\uDD61,\uD83D\uDD62,\uD83D\uDD63,\uD83D\uDD64,\uD83D\uDD65,\uD83D\uDD66,\uD83D\uDD67"));
        }

        /**
         * Inflates with the parent so the item's layout parameters resolve, but does not attach
         * it, because RecyclerView adds the view itself.
         */
        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemMainBinding itemMainBinding = ItemMainBinding.inflate(LayoutInflater.from(MainActivity.this), parent, false);
            // The holder keeps the binding so each later bind reaches the views directly.
            return new VH(itemMainBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // Reads the holder's current adapter position instead of the position argument to pick
            // the item to show.
            Item item = list.get(holder.getAdapterPosition());
            holder.itemMainBinding.tvName.setText(item.getName());
            // INVISIBLE hides the second text view but keeps its layout space, so every tile keeps
            // the same size.
            holder.itemMainBinding.tv.setVisibility(View.INVISIBLE);
            // The click listener is replaced on every bind and captures this bind's item, so a
            // recycled holder always launches the set it currently shows.
            holder.itemMainBinding.mask.setOnClickListener(v -> {
                // A fresh dialog is created for each tap, and its listener is attached before show
                // so the selection can reach this tile.
                LevelDialogFragment dialogFragment = LevelDialogFragment.newInstance();
                // The index reported by the dialog is used directly as an array index, so it must
                // stay within the bounds of Constants.levels.
                dialogFragment.setListener(index -> {
                    Intent intent = new Intent(MainActivity.this, FlipCardsActivity.class);
                    // The extra keyed "name" carries the comma-separated token string, not the
                    // tile label.
                    intent.putExtra("name", item.getContent());
                    intent.putExtra("level", Constants.levels[index]);
                    startActivity(intent);
                });
                // Shown through the activity's fragment manager under the tag "stateless".
                dialogFragment.show(getSupportFragmentManager(), "stateless");
            });
        }

        @Override
        public int getItemCount() {
            // Reports zero when the list is null; the constructor always assigns it, so in
            // practice this is the entry count.
            return list == null ? 0 : list.size();
        }
    }

    /**
     * Holds the item binding so onBindViewHolder can reach the label, the hidden text view and the
     * mask without looking views up again.
     */
    class VH extends RecyclerView.ViewHolder {

        ItemMainBinding itemMainBinding;

        public VH(@NonNull ItemMainBinding itemMainBinding) {
            super(itemMainBinding.getRoot());
            this.itemMainBinding = itemMainBinding;
        }
    }

    /**
     * Mutable holder for one tile: a size tag, the label shown in the grid and the comma-separated
     * token string passed to the next screen.
     */
    class Item {

        private String size;
        private String name;
        private String content;

        /**
         * Stores the three strings as given without checking them; a null name or content would
         * reach setText or the Intent extra unchanged.
         */
        public Item(String size, String name, String content) {
            this.size = size;
            this.name = name;
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }
    }
}
