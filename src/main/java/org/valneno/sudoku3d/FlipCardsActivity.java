/*
 * Runs a memory card game. onCreate reads a comma-separated item string ("name") and a "columns x
 * rows" level from the Intent, adds a GameView under the score bar, and posts selectLevel so the
 * board is built only after layout has sized the view. GameView.init deals item texts onto
 * face-down Cards, plays a staggered reveal, then enables touch. Taps flip cards with a camera
 * Y-rotation; cards with matching texts stay found, and once all are found a bobbing "Good!"
 * bitmap and a completion dialog appear. PrintTask renders a paper layout of the same texts off
 * the UI thread, saves it and opens PrintTemplateActivity.
 */
package org.valneno.sudoku3d;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.valneno.business.PaintUtils;
import org.valneno.sudoku3d.databinding.ActivityFlipCardsBinding;

public class FlipCardsActivity extends AppCompatActivity {
    private static final String TAG = FlipCardsActivity.class.getSimpleName();

    /**
     * 键值:项目列表
     */
    String items;
    /**
     * 键值:当前等级
     */
    private String level;

    /**
     * Built in onCreate. Card.draw reads its corner radius and shadow paint, and genPrintPage
     * reads its dealt data.
     */
    private GameView gameView;
    private ViewGroup viewWait;
    private TextView tvFlipCount;
    /**
     * Pixel sizes of the dp16 and dp8 dimensions, read in onCreate. GameView.init scales them by
     * row count for card corners and gaps, and createWinBitmap uses dp8 for its text shadow.
     */
    private int dp16;
    private int dp8;
    //翻牌次数
    private int flipCount = 0;


    ActivityFlipCardsBinding binding;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a print task that is still rendering, so it does not keep working for a destroyed
        // activity. cancel(true) may interrupt the background thread.
        if (printTask != null) {
            if (printTask.getStatus() != null) {
                if (printTask.getStatus() == AsyncTask.Status.RUNNING) {
                    printTask.cancel(true);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (printTask != null) {
            if (printTask.getStatus() != null) {
                // Cancelling leads to onCancelled, which also hides the overlay; here it is hidden
                // directly as well.
                if (printTask.getStatus() == AsyncTask.Status.RUNNING) {
                    printTask.cancel(true);
                    viewWait.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFlipCardsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //接收参数
        items = getIntent().getStringExtra("name");
        // items must be non-null, because GameView.init wraps it in a StringBuilder, which throws
        // on null. level must look like "4x5" (columns x rows), since selectLevel splits it on
        // "x".
        level = getIntent().getStringExtra("level");

        binding.btnHome.setOnClickListener(v -> onBackPressed());
        binding.btnLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LevelDialogFragment dialogFragment = LevelDialogFragment.newInstance();
                dialogFragment.setListener(index -> {
                    // index picks one entry of Constants.levels, and the board is redealt at once
                    // with the new size, discarding any game in progress.
                    level = Constants.levels[index];
                    selectLevel();
                });
                dialogFragment.show(getSupportFragmentManager(), "stateless");
            }
        });
        binding.btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new task is created for each press, since an AsyncTask can run only once. The
                // field lets onDestroy and onBackPressed cancel it.
                printTask = new PrintTask(FlipCardsActivity.this);
                printTask.execute();
            }
        });


        // The view is created in code, so it is given an id here; the ConstraintSet below needs
        // that id to attach constraints.
        gameView = new GameView(this);
        ConstraintLayout constraintLayout = findViewById(R.id.constraintLayout);
        gameView.setId(R.id.game_view);
        constraintLayout.addView(gameView);

        dp16 = getResources().getDimensionPixelOffset(R.dimen.dp16);
        dp8 = getResources().getDimensionPixelOffset(R.dimen.dp8);
        // GameView lays out cells inside this padding. Its touch handling subtracts the padding
        // and its drawing translates by it.
        gameView.setPadding(dp8, dp8, dp8, dp8);


        viewWait = findViewById(R.id.view_wait);
        tvFlipCount = findViewById(R.id.tv_flip_count);
        viewWait.setVisibility(View.GONE);

        //设置view的约束
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        // Sits between the score bar and the guideline with MATCH_CONSTRAINT size, so its width
        // and height come from these constraints; init divides them into cells.
        constraintSet.connect(gameView.getId(), ConstraintSet.TOP, R.id.score_layout, ConstraintSet.BOTTOM, dp8);
        constraintSet.connect(gameView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, dp8);
        constraintSet.connect(gameView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dp8);
        constraintSet.connect(gameView.getId(), ConstraintSet.BOTTOM, R.id.guideline, ConstraintSet.TOP, dp8);
        constraintSet.constrainHeight(gameView.getId(), ConstraintSet.MATCH_CONSTRAINT);
        constraintSet.constrainWidth(gameView.getId(), ConstraintSet.MATCH_CONSTRAINT);

        constraintSet.applyTo(constraintLayout);
        // gameView was added after viewWait, so without this call the board would draw over the
        // waiting overlay. The post that follows defers selectLevel until after layout, because
        // init computes cell sizes from getWidth and getHeight, which are 0 before the first
        // layout.
        constraintLayout.bringChildToFront(viewWait);

        //选择等级
        gameView.post(this::selectLevel);
    }

    /**
     * Parses level into columns (before "x") and rows (after): "4x5" gives 4 columns and 5 rows.
     * Then resets the shown flip count to 0 and redeals. Called at startup, after a level pick,
     * and from the win dialog's next action.
     */
    private void selectLevel() {
        //选择等级
        String[] ss = level.split("x");
        int columnCount = Integer.parseInt(ss[0]);
        int rowCount = Integer.parseInt(ss[1]);
        tvFlipCount.setText(MessageFormat.format(getString(R.string.flip_count), 0));
        gameView.init(columnCount, rowCount, items);
    }


    /**
     * 卡片
     */
    class Card {
        /**
         * One board cell. touchCellRect is the full cell used for hit tests, viewCellRect the
         * inset area where the face is drawn, and shadowCellRect that area shifted down and right.
         * All three are relative to the board's padding. drawable always points at either
         * background (face down) or foreground (face up), and createAnimator switches it mid-flip.
         */
        int id;
        String text;
        //牌背景
        RoundedBitmapDrawable background;
        RoundedBitmapDrawable foreground;
        //当前显示(正面或背面)
        RoundedBitmapDrawable drawable;
        RectF viewCellRect;
        RectF shadowCellRect;
        RectF touchCellRect;
        int indexX;
        int indexY;
        /**
         * Set once the card is matched. Found cards ignore touches and count toward win().
         */
        boolean found = false;
        private float rotateY = 0;
        private float rotateX = 0;
        private Camera camera = new Camera();

        public void setRotateY(float rotateY) {
            this.rotateY = rotateY;
        }

        /**
         * Rotation is applied around the card centre: the canvas moves to the centre, the camera
         * rotation is applied, then the canvas moves back. The shadow and the face share that
         * transform, so they turn together. gameView must be initialized, because its corner and
         * shadow paint are used here.
         */
        public void draw(Canvas canvas) {
            //绘制
            canvas.save();
            canvas.translate(viewCellRect.centerX(), viewCellRect.centerY());
            camera.save();
            camera.rotate(rotateX, rotateY, 0);
            camera.applyToCanvas(canvas);
            camera.restore();
            canvas.translate(-viewCellRect.centerX(), -viewCellRect.centerY());
            canvas.drawRoundRect(shadowCellRect, gameView.corner, gameView.corner, gameView.cellShadowFillPaint);
            drawable.draw(canvas);
            canvas.restore();
        }
    }


    private PrintTask printTask;

    /**
     * Runs on PrintTask's background thread and needs a board already dealt by GameView.init,
     * since it reads showCount and splitData. Texts are laid out in dealt-pair order, not the
     * shuffled board order, so equal cards print next to each other.
     */
    private Uri genPrintPage() {
        //内容数组
        String[] vs = new String[gameView.showCount];
        for (int i = 0; i < gameView.showCount; i++) {
            vs[i] = gameView.splitData[i / 2];
        }

        //游戏板尺寸 1400*2100
        int width = 14000, height = 21000;

        //行列数
        String[] ss = level.split("x");
        // Same "columns x rows" parsing as selectLevel.
        int rows = Integer.parseInt(ss[1]);
        int columns = Integer.parseInt(ss[0]);
        int margin = 200;
        int interval = 50;
        // The 1400-px-wide grid area (width / 10), minus the 50-px gaps, is split per column. For
        // example, 4 columns give (1400 - 150) / 4 = 312.5 px, and 5 rows give (2100 - 200) / 5 =
        // 380 px.
        float cellXSize = (width / 10 - interval * (columns - 1)) * 1.0f / columns;
        float cellYSize = (height / 10 - interval * (rows - 1)) * 1.0f / rows;
        float space = interval * 1.0f / 2;
        float corner = interval * 1.0f / 2;

        //纸张尺寸
        int pageWidth = 1800, pageHeight = 2750;

        //绘制
        Bitmap bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.RGB_565);
        // The page is 1800 x 2750 px. RGB_565 has no alpha, so the white fill below is the paper
        // colour.
        Canvas canvas = new Canvas(bitmap);
        //整个大矩形
        canvas.drawColor(Color.WHITE);
        //创建画笔
        Paint linePaint = PaintUtils.createStrokePaint(Color.BLACK, 2);
        Paint lineThickPaint = PaintUtils.createStrokePaint(Color.BLACK, 4);
        Paint valuePaint = PaintUtils.createTextPaint(Color.BLACK, Paint.Align.CENTER, cellXSize * 0.5f);
        Paint dashPaint = PaintUtils.createStrokeDashPaint(Color.BLACK, 2, new float[]{8, 8, 8}, 8);
        Paint boldTextPaint = PaintUtils.createTextPaint(Color.BLACK, Paint.Align.CENTER, interval * 1.6f);

        //标题
        RectF titleRect = new RectF(0, 0, 1400, 150);
        // Baseline that centres the title vertically in titleRect: the rect's midpoint minus the
        // midpoint of the font's top and bottom metrics.
        float dy = (titleRect.top + titleRect.bottom - (boldTextPaint.getFontMetrics().bottom + boldTextPaint.getFontMetrics().top)) / 2;

        //单元的大矩形
        RectF cellRect = new RectF(0, 0, cellXSize, cellYSize);

        //标题栏
        canvas.save();
        // The title box spans x 200 to 1600 and y 150 to 300 on the page, leaving a 200-px margin
        // on each side.
        canvas.translate(margin, 150);
        canvas.drawRoundRect(titleRect, interval * 0.3f, interval * 0.3f, linePaint);
        canvas.drawText(getString(R.string.app_name), titleRect.centerX(), dy, boldTextPaint);
        canvas.restore();

        //卡片方框绘制
        int valueIndex = 0;
        canvas.save();
        // The grid starts at y 450 and is 1400 x 2100 px, so it ends at x 1600 and y 2550, above
        // the footer line at 2650.
        canvas.translate(margin, 450);
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                canvas.save();
                // Cells fill row by row with one text per cell. rows * columns equals showCount
                // for the current level, so each entry of vs is read once.
                canvas.translate(x * (cellXSize + interval), y * (cellYSize + interval));
                canvas.drawRoundRect(cellRect, space, corner, lineThickPaint);
                float dy2 = (cellRect.top + cellRect.bottom - (valuePaint.getFontMetrics().bottom + valuePaint.getFontMetrics().top)) / 2;
                canvas.drawText(vs[valueIndex], cellRect.centerX(), dy2, valuePaint);
                canvas.restore();

                valueIndex++;
            }
        }
        canvas.restore();

        //剪刀图标
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_scissors);
        // Drawn at 50 x 50, so rotating about (25, 25) turns each scissors icon in place around
        // its centre: +90 degrees at (250, 350) on the left, -90 at (1550, 350) on the right.
        drawable.setBounds(0, 0, 50, 50);
        int x1 = 250, y1 = 350;
        int x2 = pageWidth - 250, y2 = 350;

        canvas.save();
        canvas.translate(x1, y1);
        canvas.rotate(90, interval * 1.0f / 2, interval * 1.0f / 2);
        drawable.draw(canvas);
        canvas.restore();
        //剪刀图标
        canvas.save();
        canvas.translate(x2, y2);
        canvas.rotate(-90, interval * 1.0f / 2, interval * 1.0f / 2);
        drawable.draw(canvas);
        canvas.restore();

        //底部图标
        int footerTop = pageHeight - 100;
        drawable = ContextCompat.getDrawable(this, R.mipmap.ic_launcher);
        // The launcher icon fills a 100 x 100 box in the bottom-left corner, from footerTop to the
        // page bottom.
        drawable.setBounds(150, footerTop, 250, pageHeight);
        drawable.draw(canvas);

        //边线
        canvas.drawLine(0, footerTop, pageWidth, footerTop, dashPaint);

        //底部文字
        boldTextPaint.setTextScaleX(1f);
        // boldTextPaint is reused for the footer, so the title must be drawn before its size drops
        // to 25 px.
        boldTextPaint.setTextSize(interval * 0.5f);
        String s = MessageFormat.format("{0}  {1}", getString(R.string.copyright), getString(R.string.app_name));
        // Centre-aligned, so the footer text is centred on x 1400. The bitmap is then written as a
        // PNG through ShareUtils.saveImage, and the returned Uri becomes the task result.
        canvas.drawText(s, 1400, footerTop + interval * 1.0f / 2, boldTextPaint);

        //保存图片
        return new ShareUtils().saveImage(this, bitmap, Bitmap.CompressFormat.PNG, 100);
    }

    private void showWinDialog() {
        CompleteDialogFragment completeDialog = CompleteDialogFragment.newInstance();
        // next redeals the same level; home closes the activity.
        completeDialog.setListener(new CompleteDialogFragment.IListener() {
            @Override
            public void next() {
                selectLevel();
            }

            @Override
            public void home() {
                finish();
            }
        });
        completeDialog.show(getSupportFragmentManager(), "win dialog");
    }


    /**
     * Static and holding only a weak reference, so the pending task does not keep the activity
     * itself alive. doInBackground calls genPrintPage off the UI thread, while the pre, cancel and
     * post callbacks run on the UI thread and show or hide viewWait.
     */
    static class PrintTask extends AsyncTask<Void, Void, Uri> {
        private WeakReference<FlipCardsActivity> activityWeakReference;

        PrintTask(FlipCardsActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            activityWeakReference.get().viewWait.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            activityWeakReference.get().viewWait.setVisibility(View.GONE);
        }

        @Override
        protected void onPostExecute(Uri uri) {
            FlipCardsActivity activity = activityWeakReference.get();
            activity.viewWait.setVisibility(View.GONE);
            Intent intent = new Intent(activity, PrintTemplateActivity.class);
            // PrintTemplateActivity receives the saved image under the "imageUri" extra.
            intent.putExtra("imageUri", uri);
            activity.startActivity(intent);
        }


        @Override
        protected Uri doInBackground(Void... voids) {
            return activityWeakReference.get().genPrintPage();
        }
    }

    /**
     * Owns the board. init deals cards and sizes them from the view's current size, onTouchEvent
     * turns taps into flips through createAnimator, and onDraw paints cards in list order, so
     * later cards overlap earlier ones.
     */
    private class GameView extends View {
        private int horizontalCount, verticalCount;
        private Paint linePaint;
        private List<Card> cards;
        private boolean initialized = false;
        private RectF boardRect;
        private Paint boardPaint;
        private float cellXSize;
        private float cellYSize;
        private Paint cardBackPaint;
        private boolean isWin = false;
        private Paint selectCardPaint;
        /**
         * Card under the finger during ACTION_DOWN and ACTION_MOVE, drawn with a translucent
         * highlight; cleared on ACTION_UP.
         */
        private Card selectCard;
        /**
         * Face-up cards not yet matched. It holds at most two, because a second tap always
         * resolves the pair and further taps are refused until that animation ends.
         */
        List<Card> selectCards = new ArrayList<>();
        private Paint cellShadowFillPaint;
        private float corner;
        private float space;
        /**
         * Vertical offset of the win bitmap, driven by winMoveAnimator through setWinTop.
         */
        private int winTop;
        private ObjectAnimator winMoveAnimator;
        private Bitmap bitmapWin;
        private String[] splitData;
        private AnimatorSet animatorSet;
        /**
         * columns * rows for the current deal; genPrintPage reads it too.
         */
        private int showCount;
        int bgColorId;
        /**
         * One colour is picked at random on each init and used for all card backs.
         */
        int[] bgColorIds = {
                R.color.orange, R.color.blue, R.color.light_green, R.color.light_red, R.color.light_purple
        };

        public GameView(Context context) {
            super(context);
            cards = new ArrayList<>();
            Log.d(TAG, "GameView()");
        }


        /**
         * Clears selections and cards, cancels a running win animation, and disables touch until
         * the reveal animation started at the end finishes, so it can be called again for a new
         * deal. It must run after layout, because cell sizes come from getWidth and getHeight.
         */
        public void init(int horizontalCount, int verticalCount, String items) {
            bgColorId = bgColorIds[new Random().nextInt(bgColorIds.length)];
            // The win animator repeats forever, so the previous one must be cancelled before it is
            // replaced below.
            if (winMoveAnimator != null) {
                winMoveAnimator.cancel();
            }
            this.verticalCount = verticalCount;
            this.horizontalCount = horizontalCount;
            // flipCount is the activity's counter; selectLevel resets the label to match.
            flipCount = 0;


            //清空
            selectCards.clear();
            cards.clear();
            selectCard = null;
            setEnabled(false);

            //卡片与格子边缘的间距
            space = dp8 * 4.0f / this.verticalCount;
            //圆角大小
            corner = dp16 * 4.0f / this.verticalCount;


            // Gaps and corners shrink as rows grow: space is dp8 * 4 / rows and corner is dp16 * 4
            // / rows, so 4 rows give exactly dp8 and dp16, and 8 rows give half of each. Cells
            // split the padded content area evenly; for example, 1000 px of content over 4 columns
            // is 250 px per cell.
            cellXSize = (getWidth() - getPaddingStart() - getPaddingEnd()) * 1.0f / horizontalCount;
            cellYSize = (getHeight() - getPaddingTop() - getPaddingBottom()) * 1.0f / this.verticalCount;


            linePaint = PaintUtils.createStrokePaint(Color.BLACK, getResources().getDimensionPixelOffset(R.dimen.dp4));


            boardRect = new RectF(0, 0, getWidth(), getHeight());
            boardPaint = PaintUtils.createFillPaint(ContextCompat.getColor(getContext(), R.color.white_blue));
            TextPaint questionMarkPaint = PaintUtils.createTextHollowPaint(ContextCompat.getColor(getContext(), R.color.white), getResources().getDimensionPixelOffset(R.dimen.dp2), Paint.Align.CENTER, cellXSize * 0.6f);
            TextPaint valuePaint = PaintUtils.createTextPaint(ContextCompat.getColor(getContext(), R.color.black), Paint.Align.CENTER, cellXSize * 0.6f);
            cardBackPaint = PaintUtils.createFillPaint(ContextCompat.getColor(getContext(), R.color.light_blue));
            selectCardPaint = PaintUtils.createFillPaint(ContextCompat.getColor(getContext(), R.color.white_transparent));
            cellShadowFillPaint = PaintUtils.createFillPaint(ContextCompat.getColor(getContext(), R.color.black_transparent));
            // Needs getWidth, because the "Good!" text size is a fifth of the view width.
            createWinBitmap();

            // With REVERSE and INFINITE repeats, the bitmap bobs from 200 px above centre to 200
            // px below and back, 2 s per pass. The property name maps to setWinTop, and the update
            // listener redraws because setWinTop does not.
            winMoveAnimator = ObjectAnimator.ofInt(this, "winTop", -200, 200, -200);
            winMoveAnimator.setDuration(2000);
            winMoveAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            winMoveAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            winMoveAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            winMoveAnimator.addUpdateListener(animation -> postInvalidate());

            showCount = this.horizontalCount * this.verticalCount;

            //拆分
            StringBuilder builder = new StringBuilder(items);
            // Repeats items until there are more entries than cells, which covers the showCount /
            // 2 entries the deal needs. For example, "a,b,c" with 16 cells grows to 18 entries.
            while (showCount >= builder.toString().split(",").length) {
                builder.append(",").append(items);
            }
            splitData = builder.toString().split(",");


            String[] vs = new String[showCount];
            // Index i takes splitData[i / 2], so indices 0 and 1 share the first entry and 2 and 3
            // the second; this is what creates equal-text pairs.
            for (int i = 0; i < showCount; i++) {
                vs[i] = splitData[i / 2];
            }
            // Cards read vs after MathUtils.shuffle, while genPrintPage rebuilds the unshuffled
            // order from splitData.
            MathUtils.shuffle(vs);
            // Every cell has the same size, so b is the bitmap-sized box used for text baselines
            // and for the 3% shadow offset.
            Rect b = new Rect(0, 0, (int) cellXSize, (int) cellYSize);
            for (int y = 0; y < this.verticalCount; y++) {
                float baseLineY = PaintUtils.getBaselineY(b, valuePaint);
                float baseLineQuestion = PaintUtils.getBaselineY(b, questionMarkPaint);
                for (int x = 0; x < this.horizontalCount; x++) {
                    // Row-major id: with 4 columns, the card at x 2, y 1 gets id 6.
                    int index = y * this.horizontalCount + x;
                    Card card = new Card();
                    card.id = index;
                    card.text = vs[card.id];
                    card.found = false;
                    card.indexX = x;
                    card.indexY = y;
                    //触摸区域
                    card.touchCellRect = new RectF(
                            x * cellXSize, y * cellYSize,
                            (x + 1) * cellXSize, (y + 1) * cellYSize);
                    //视图区域
                    card.viewCellRect = new RectF(
                            x * cellXSize + space, y * cellYSize + space,
                            (x + 1) * cellXSize - space, (y + 1) * cellYSize - space);
                    //阴影区域
                    card.shadowCellRect = new RectF(card.viewCellRect);
                    // The shadow is the face rect shifted right and down by 3% of the cell size.
                    card.shadowCellRect.offset(b.width() * 0.03f, b.height() * 0.03f);

                    // Face-up image: the text centred on white, given rounded corners and bounded
                    // to viewCellRect.
                    Bitmap bitmap = Bitmap.createBitmap((int) cellXSize, (int) cellYSize, Bitmap.Config.RGB_565);
                    Canvas c = new Canvas(bitmap);
                    c.drawColor(Color.WHITE);
                    c.drawText(vs[card.id], cellXSize / 2, baseLineY, valuePaint);
                    card.foreground = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                    card.foreground.setBounds((int) card.viewCellRect.left, (int) card.viewCellRect.top, (int) card.viewCellRect.right, (int) card.viewCellRect.bottom);
                    card.foreground.setCornerRadius(corner);

                    // Face-down image: a hollow "?" on the colour chosen for this deal.
                    bitmap = Bitmap.createBitmap((int) cellXSize, (int) cellYSize, Bitmap.Config.RGB_565);
                    c = new Canvas(bitmap);
                    c.drawColor(ContextCompat.getColor(getContext(), bgColorId));
                    c.drawText("?", cellXSize / 2, baseLineQuestion, questionMarkPaint);
                    card.background = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                    card.background.setBounds((int) card.viewCellRect.left, (int) card.viewCellRect.top, (int) card.viewCellRect.right, (int) card.viewCellRect.bottom);
                    card.background.setCornerRadius(corner);

                    // Every card starts face down.
                    card.drawable = card.background;
                    cards.add(card);
                }
            }
            initialized = true;
            isWin = false;
            // Touch stays disabled until this reveal sequence ends.
            startAnimator();
        }

        /**
         * Renders "Good!" once per init into a transparent bitmap, padded around the text bounds
         * so the dp8 shadow is not cut off.
         */
        private void createWinBitmap() {
            TextPaint textPaint = PaintUtils.createTextPaint(ContextCompat.getColor(getContext(), R.color.light_red), Paint.Align.CENTER, getWidth() / 5f);
            textPaint.setShadowLayer(dp8, dp8, dp8, ContextCompat.getColor(getContext(), R.color.black_transparent));
            Rect bounds = new Rect();
            textPaint.getTextBounds("Good!", 0, "Good!".length(), bounds);
            // A negative inset grows the box by a quarter of its size on each side, so a 200 x 80
            // text box becomes 300 x 120.
            bounds.inset(-bounds.width() / 4, -bounds.height() / 4);
            bitmapWin = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmapWin);
            // Same centring formula as the print title, applied to the bitmap height.
            float y = (bitmapWin.getHeight() - (textPaint.getFontMetrics().bottom + textPaint.getFontMetrics().top)) / 2;
            canvas.drawText("Good!", bitmapWin.getWidth() / 2f, y, textPaint);
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }

        /**
         * True only for two or more selected cards whose texts are all equal. Comparing neighbours
         * covers the whole list.
         */
        private boolean isSame() {
            if (selectCards.size() < 2) {
                return false;
            }
            for (int i = 0; i < selectCards.size() - 1; i++) {
                if (!selectCards.get(i).text.equals(selectCards.get(i + 1).text)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            //判断是否开局动画中
            if (!isEnabled()) {
                // Touches are swallowed while disabled: during the opening reveal and after a win.
                return true;
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    //判断是否动画中
                    if (animatorSet != null) {
                        // A pair check or a mismatch flip-back is playing, so taps are ignored
                        // until it ends. Single flips started outside animatorSet do not block.
                        if (animatorSet.isRunning()) {
                            return true;
                        }
                    }

                    float x = event.getX() - getPaddingStart();
                    float y = event.getY() - getPaddingTop();
                    // Converts the padded position to a cell: with 250-px cells, x 610 is column
                    // 2.
                    int indexX = (int) (x / cellXSize);
                    int indexY = (int) (y / cellYSize);
                    if (indexX < horizontalCount && indexY < verticalCount) {
                        // Searches again only when the finger enters another cell, avoiding a
                        // redraw on every move. findTouchCard returns null for a found card, which
                        // clears the highlight.
                        if (selectCard == null || (indexX != selectCard.indexX || indexY != selectCard.indexY)) {
                            selectCard = findTouchCard(x, y);
                            Log.d(TAG, MessageFormat.format("{0},{1}", indexX, indexY));
                            postInvalidate();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (isWin) {
                        selectLevel();
                        return true;
                    }
                    selectCard = null;
                    //判断是否动画中
                    if (animatorSet != null) {
                        if (animatorSet.isRunning()) {
                            return true;
                        }
                    }
                    //找到当前点中的卡片
                    Card card = findTouchCard(event.getX() - getPaddingStart(), event.getY() - getPaddingTop());
                    // No card, or only a found card, is under the finger, so nothing flips and the
                    // count is unchanged.
                    if (card == null) {
                        return true;
                    }
                    //选中
                    cards.remove(card);
                    // Moving the card to the end of the list makes onDraw paint it last, so its
                    // rotating face is not covered by its neighbours.
                    cards.add(card);
                    // Every accepted tap counts as a flip, including turning a face-up card back
                    // over.
                    flipCount++;
                    tvFlipCount.setText(MessageFormat.format(getString(R.string.flip_count), flipCount));
                    Log.d(TAG, "flip count " + flipCount);
                    if (selectCards.size() == 0) {
                        createAnimator(card, true).start();
                        //选中0个翻1个
                        selectCards.add(card);
                    } else {
                        //判断是否点击同一个
                        if (selectCards.contains(card)) {
                            //翻回
                            createAnimator(card, false).start();
                            // Tapping a face-up card again turns it face down and drops it from
                            // the selection.
                            selectCards.remove(card);
                            return true;
                        }
                        selectCards.add(card);
                        //判断是否配对
                        if (isSame()) {
                            //选中2个，变消失
                            animatorSet = new AnimatorSet();
                            animatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // Matched cards stay face up and are marked found, which takes
                                    // them out of touch handling. Only when every card is found is
                                    // input disabled and the win shown.
                                    for (Card c : selectCards) {
                                        c.found = true;
                                    }
                                    selectCards.clear();
                                    //判断是否全部消失完毕
                                    if (win()) {
                                        setEnabled(false);
                                        showWinInfo();
                                    }
                                }
                            });
                            // Only the newly tapped card needs to flip; its partner is already
                            // face up.
                            animatorSet.play(createAnimator(card, true));
                            animatorSet.start();
                        } else {
                            //不相同，全部翻回
                            animatorSet = new AnimatorSet();
                            // selectCards.get(1) is the card just added, so the tapped card first
                            // flips up, then both cards flip down together. For example, tapping B
                            // while A is up shows B for 600 ms, then hides A and B over the next
                            // 600 ms.
                            animatorSet.play(createAnimator(selectCards.get(0), false))
                                    .with(createAnimator(selectCards.get(1), false))
                                    .after(createAnimator(card, true));
                            animatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    //取消全部的选中
                                    selectCards.clear();

                                }
                            });
                            animatorSet.start();
                        }
                    }
                    performClick();

                    break;

            }
            return true;
        }

        /**
         * Called from the end of the pair animation when win() holds. Starts the bobbing bitmap
         * and opens the completion dialog, whose actions redeal or finish.
         */
        private void showWinInfo() {
            isWin = true;
            winMoveAnimator.start();
            Log.d(TAG, "flip count " + flipCount);
            postInvalidate();
            showWinDialog();
        }

        /**
         * Returns the first unfound card whose full cell contains the padded point, or null.
         * RectF.contains excludes the right and bottom edges, so cells never overlap and list
         * order does not change the answer.
         */
        private Card findTouchCard(float x, float y) {
            for (Card c : cards) {
                if (c.touchCellRect.contains(x, y)) {
                    if (!c.found) {
                        return c;
                    }
                }
            }
            return null;
        }

        /**
         * Setter found by name through winMoveAnimator's "winTop" property.
         */
        public void setWinTop(int top) {
            winTop = top;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // There is nothing to draw until init has built the cards.
            if (!initialized) {
                return;
            }

            canvas.save();
            //所有偏移
            canvas.translate(getPaddingStart(), getPaddingTop());

            //绘制牌
            for (Card card : cards) {
                card.draw(canvas);
            }

            //绘制选中的卡片
            if (selectCard != null) {
                // The highlight is drawn over the unrotated face rect of the card under the
                // finger.
                canvas.drawRoundRect(selectCard.viewCellRect, corner, corner, selectCardPaint);
            }


            canvas.restore();
            if (isWin) {
                // Drawn after restore, so it is centred in the whole view rather than the padded
                // area, and shifted by the animated winTop.
                canvas.drawBitmap(bitmapWin, (getWidth() - bitmapWin.getWidth()) / 2f,
                        (getHeight() - bitmapWin.getHeight()) / 2f + winTop, null);
            }
        }


        @Override
        public void onDrawForeground(Canvas canvas) {
            super.onDrawForeground(canvas);
        }

        @Override
        public void onWindowFocusChanged(boolean hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
            Log.d(TAG, "onWindowFocusChanged() " + hasWindowFocus + " width : " + getWidth());
        }

        /**
         * True when no card is unfound; an empty list also counts as won.
         */
        private boolean win() {
            for (Card c : cards) {
                if (!c.found) {
                    return false;
                }
            }
            return true;
        }

        private void closeCardsAnimator() {
            //设置禁用
            setEnabled(false);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    //更换等级
                    selectLevel();

                }
            });
            for (Card c : cards) {
                if (c.found) {
                    animatorSet.playTogether(createAnimator(c, false));
                }

            }
            animatorSet.start();
        }

        /**
         * Each card flips up and back, and each later card is delayed by another 50 ms, so the
         * reveal sweeps the board in row-major order; the fourth card starts 150 ms in.
         */
        private void startAnimator() {
            //依次翻开再翻回，时间差50ms
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Only now may the player tap.
                    setEnabled(true);

                }
            });
            int interval = 50;
            for (int i = 0; i < cards.size(); i++) {
                Card c = cards.get(i);
                ValueAnimator forward = createAnimator(c, true);
                ValueAnimator back = createAnimator(c, false);
                forward.setStartDelay(i * interval);
                back.setStartDelay(i * interval);
                // Each card's flip-down is chained after its own flip-up.
                animatorSet.play(back).after(forward);
            }
            animatorSet.start();
        }

        /**
         * Builds, but does not start, a 600 ms flip: forward animates rotateY from 0 to 180, back
         * from 360 to 180. Past the halfway fraction, the angle is reduced by 180 and the other
         * face is swapped in, so the new face is never drawn mirrored. A forward flip at value 135
         * draws the foreground at -45 degrees, and at 180 it lands at 0.
         */
        private ValueAnimator createAnimator(Card card, boolean forward) {
            ValueAnimator animator = new ValueAnimator();
            animator.setDuration(600);
            animator.addUpdateListener(animation -> {
                card.setRotateY((int) animation.getAnimatedValue());
                Log.d(TAG, "card.rotateY : " + card.rotateY);
                if (animation.getAnimatedFraction() > 0.5f) {
                    card.setRotateY(card.rotateY - 180);
                    if (forward) {
                        // The face checks make the swap happen once per flip, on the first update
                        // past halfway.
                        if (card.drawable == card.background) {
                            card.drawable = card.foreground;
                        }
                    } else {
                        if (card.drawable == card.foreground) {
                            card.drawable = card.background;
                        }
                    }
                }
                postInvalidate();
            });

            // 360 looks the same as 0, so a backward flip turns the card the opposite way from a
            // forward one.
            if (forward) {
                animator.setIntValues(0, 180);
            } else {
                animator.setIntValues(360, 180);
            }
            return animator;
        }
    }
}
