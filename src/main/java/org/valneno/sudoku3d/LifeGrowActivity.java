/*
 * Runs an interactive Conway's Game of Life board: a square grid of cells that the user edits by
 * touch and then steps one generation at a time or continuously. The activity builds the layout
 * and wires its buttons to the inner GameView, which owns the cell grid, draws it, turns touches
 * into cell toggles and computes each generation. Generation counts go through LifeGrowModel,
 * whose LiveData feeds the step label. Continuous play runs on a background thread that asks a
 * main-looper Handler to redraw. GameView.init must run after the view has been laid out, because
 * cell sizes come from its width.
 */
package org.valneno.sudoku3d;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Random;

import org.valneno.business.PaintUtils;
import org.valneno.sudoku3d.databinding.ActivityLifeGrowBinding;

/**
 * The top level interface of Life Growth
 */
public class LifeGrowActivity extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    private LifeGrowModel lifeGrowModel;
    private String[] edgeNames;
    private static final String TAG = LifeGrowActivity.class.getSimpleName();

    /**
     * Generations per second offered by the speed dialog; index 1 is "2", which matches GameView's
     * starting refreshRate.
     */
    String[] refreshRateNames = {"1", "2", "3", "4", "5", "6", "10", "12", "15", "20"};
    /**
     * Board edge lengths offered by the size dialog; the parsed value becomes both the row and the
     * column count.
     */
    String[] sizeNames = {"6", "8", "9", "10", "12", "15", "16", "17", "19", "20", "25", "30", "32", "35", "40", "50"};
    String[] exampleNames;

    /**
     * Filled by iniData so that a dialog index into exampleNames selects the entry with the same
     * index here.
     */
    ExampleData[] exampleDatas;

    /**
     * Selects sizeNames[6], so the first board is 16 by 16.
     */
    int currentSizeIndex = 6;
    private int refreshRateIndex = 1;
    //The type of game edge,type: 0- Loop, 1 - stable
    int edgeType = EDGE_TYPE_LOOP;
    /**
     * The values match the positions in edgeNames, so the edge dialog's chosen index is stored
     * straight into edgeType.
     */
    private static final int EDGE_TYPE_STABLE = 1;
    private static final int EDGE_TYPE_LOOP = 0;
    ActivityLifeGrowBinding binding;
    GameView gameView;

    /**
     * Each ExampleData holds a board size and the live cells as row * size + column. For entry 0
     * at size 8, 27 is row 3, column 3 and 36 is row 4, column 4, so its four cells form a 2×2
     * square near the centre. Only indices 0 to 12 are filled, while the array length comes from
     * the string resource.
     */
    private void iniData() {
        exampleNames = getResources().getStringArray(R.array.conway);
        exampleDatas = new ExampleData[exampleNames.length];
        exampleDatas[0] = new ExampleData(8, new int[]{27, 28, 35, 36});
        exampleDatas[1] = new ExampleData(8, new int[]{19, 20, 26, 29, 35, 36});
        exampleDatas[2] = new ExampleData(8, new int[]{19, 20, 26, 29, 35, 37, 44});
        exampleDatas[3] = new ExampleData(9, new int[]{30, 31, 39, 41, 49});
        exampleDatas[4] = new ExampleData(9, new int[]{31, 39, 41, 49});
        exampleDatas[5] = new ExampleData(9, new int[]{39, 40, 41});
        exampleDatas[6] = new ExampleData(8, new int[]{27, 28, 29, 34, 35, 36});
        exampleDatas[7] = new ExampleData(8, new int[]{18, 19, 26, 37, 44, 45});
        exampleDatas[8] = new ExampleData(20, new int[]{89, 90, 91, 110, 130, 149, 150, 151, 189, 190, 191, 209, 210, 211, 249, 250, 251, 270, 290, 309, 310, 311});
        exampleDatas[9] = new ExampleData(17, new int[]{22, 28, 39, 45, 56, 57, 61, 62, 86, 87, 88, 91, 92, 94, 95, 98, 99, 100, 105, 107, 109, 111, 113, 115, 124, 125, 129, 130, 158, 159, 163, 164, 173, 175, 177, 179, 181, 183, 188, 189, 190, 193, 194, 196, 197, 200, 201, 202, 226, 227, 231, 232, 243, 249, 260, 266});
        exampleDatas[10] = new ExampleData(20, new int[]{170, 189, 209, 210, 211});
        exampleDatas[11] = new ExampleData(20, new int[]{149, 152, 168, 188, 192, 208, 209, 210, 211});
        exampleDatas[12] = new ExampleData(40, new int[]{84, 90, 91, 122, 126, 130, 131, 132, 166, 172, 173, 175, 184, 201, 207, 212, 215, 222, 224, 241, 242, 252, 253, 255, 261, 263, 290, 291, 292, 300, 303, 315, 316, 330, 331, 341, 343, 355, 356, 382, 384, 424});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLifeGrowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The two names are in the same order as the EDGE_TYPE constants.
        edgeNames = new String[]{getString(R.string.edge_type_0), getString(R.string.edge_type_1)};
        lifeGrowModel = new ViewModelProvider(this).get(LifeGrowModel.class);
        // The observer runs on the main thread. addStep posts its value from any thread, while
        // iniStep sets it directly, so iniStep is only called from main-thread paths such as init
        // and reset.
        lifeGrowModel.stepLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                binding.tvStep.setText(String.valueOf(integer));
            }
        });
        iniData();
        // The view is created in code and given a fixed id, because the ConstraintSet below needs
        // an id to attach constraints to.
        gameView = new GameView(this);
        gameView.setId(R.id.game_view);
        binding.constraintLayout.addView(gameView);
        int pdHor = getResources().getDimensionPixelOffset(R.dimen.dp16);
        gameView.setPadding(pdHor, pdHor, pdHor, pdHor);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.constraintLayout);
        // Width and height match the constraints, and the ratio "1" keeps the board square within
        // the space below the help button.
        constraintSet.connect(gameView.getId(), ConstraintSet.TOP, binding.btnHelp.getId(), ConstraintSet.BOTTOM, pdHor);
        constraintSet.connect(gameView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
        constraintSet.connect(gameView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
        constraintSet.connect(gameView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, pdHor);
        constraintSet.constrainHeight(gameView.getId(), ConstraintSet.MATCH_CONSTRAINT);
        constraintSet.constrainWidth(gameView.getId(), ConstraintSet.MATCH_CONSTRAINT);
        constraintSet.setDimensionRatio(gameView.getId(), "1");
        constraintSet.applyTo(binding.constraintLayout);
        // One manual generation. next() swaps in a new cell array and bumps the step count, and
        // invalidate redraws it.
        binding.btnNext.setOnClickListener(v -> {
            gameView.next();
            gameView.invalidate();
        });
        // Clears every cell and resets the step count, but keeps the current board size.
        binding.btnClear.setOnClickListener(v -> {
            gameView.reset();
            gameView.invalidate();
        });
        binding.btnRandom.setOnClickListener(v -> {
            gameView.random();
            gameView.invalidate();
        });
        // Picking an example replaces the board: showExample re-runs init with the example's own
        // size, so the step count also resets.
        binding.btnExample.setOnClickListener(v -> {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.type)
                    .setItems(exampleNames, (dialog, index) -> {
                        ExampleData exampleData = exampleDatas[index];
                        gameView.showExample(exampleData);
                        gameView.invalidate();
                        dialog.dismiss();
                    })
                    .create()
                    .show();
            // show() does not wait for a choice, so this logs the board as it was before the
            // dialog opened, as comma-separated row * size + column indices, the same encoding
            // used by ExampleData.
            gameView.getCurrentMap();
        });
        binding.btnSize.setOnClickListener(v -> new AlertDialog.Builder(LifeGrowActivity.this)
                .setTitle(R.string.map_size)
                .setSingleChoiceItems(sizeNames, currentSizeIndex,
                        (dialog, which) -> {
                            // The chosen index is kept so the dialog reopens with it checked.
                            // newGame then rebuilds an empty board of that size.
                            currentSizeIndex = which;
                            newGame();
                            dialog.dismiss();
                        }).create().show());
        binding.btnAuto.setOnClickListener(v -> {
            // While running, the editing buttons are disabled, and pausing re-enables them. The
            // icon shows the action the next tap will take.
            if (gameView.isPlay) {
                binding.btnAuto.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_play_arrow_white_24dp));
                gameView.pause();
                binding.btnExample.setEnabled(true);
                binding.btnSize.setEnabled(true);
                binding.btnRandom.setEnabled(true);
                binding.btnClear.setEnabled(true);
                binding.btnNext.setEnabled(true);
            } else {
                binding.btnAuto.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_pause));
                binding.btnExample.setEnabled(false);
                binding.btnSize.setEnabled(false);
                binding.btnRandom.setEnabled(false);
                binding.btnClear.setEnabled(false);
                binding.btnNext.setEnabled(false);
                gameView.play();
            }
        });
        binding.btnSpeed.setOnClickListener(v -> new AlertDialog.Builder(this).setTitle(R.string.conway_generation_speed)
                .setTitle(R.string.conway_generation_speed_tip)
                .setSingleChoiceItems(refreshRateNames, refreshRateIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        refreshRateIndex = which;
                        // The entry is a generations-per-second count. play's loop divides 1000 by
                        // it to get its period.
                        gameView.setRefreshRate(Integer.parseInt(refreshRateNames[refreshRateIndex]));
                        dialog.dismiss();
                    }
                })
                .create()
                .show());

        binding.btnHelp.setOnClickListener(v -> {
            Intent intent = new Intent(this, IntroActivity.class);
            intent.putExtra("introRawId", R.raw.conway_game_of_life);
            this.startActivity(intent);
        });
        binding.btnEdgeType.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle("Select the edge type")
                .setSingleChoiceItems(edgeNames, edgeType, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No redraw is needed. next reads edgeType for every cell, so the change
                        // applies from the next generation on.
                        edgeType = which;
                        dialog.dismiss();
                    }
                })
                .create()
                .show());
        // Deferred with post so init runs after layout. At this point in onCreate the view's width
        // is still 0, which would make perLength 0 and every cell rectangle empty.
        gameView.post(() -> {
            newGame();
        });
    }

    /**
     * Always starts from the size selected in the size dialog, even if an example has since set a
     * different size.
     */
    private void newGame() {
        int size = Integer.parseInt(sizeNames[currentSizeIndex]);
        gameView.init(size);
    }

    @Override
    protected void onPause() {
        // Stops the play thread and puts the buttons back into their idle state, so the activity
        // returns with a paused board and controls that match it.
        super.onPause();
        gameView.pause();
        binding.btnAuto.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_play_arrow_white_24dp));
        binding.btnExample.setEnabled(true);
        binding.btnSize.setEnabled(true);
        binding.btnRandom.setEnabled(true);
        binding.btnClear.setEnabled(true);
        binding.btnNext.setEnabled(true);
    }

    /**
     * The view of the whole game interface
     */
    class GameView extends View {
        /**
         * Guards onDraw, because the cell arrays and paints don't exist until init runs.
         */
        private boolean initialized = false;
        private CellView[][] cellViews;
        private Cell[][] cells;
        private Paint livePaint;
        private Paint deadPaint, cellLinePaint;
        private static final int HANDLER_MSG_FRESH = 4096;
        private int size;
        private int lastX;
        private int lastY;
        /**
         * Side length of one cell in pixels, set by init and also used by onTouchEvent to map
         * touch positions to cells.
         */
        float perLength;

        private boolean isPlay = false;
        /**
         * Volatile so that the running thread sees a newer assignment. play's loop exits when this
         * no longer refers to itself.
         */
        private volatile Thread playThread;
        /**
         * Generations per second.
         */
        private int refreshRate = 2;

        /**
         * Runs on the main looper, because the play thread cannot redraw the view itself. It skips
         * the redraw once the activity is destroyed.
         */
        private Handler.Callback callback = msg -> {
            switch (msg.what) {
                case HANDLER_MSG_FRESH:
                    if (!isDestroyed()) {
                        invalidate();
                    }
                    break;
                default:
                    break;
            }
            return true;
        };

        private Handler myHandler = new Handler(Looper.getMainLooper(), callback);

        public GameView(Context context) {
            super(context);
        }

        /**
         * Initialize the gameView, create matrix for cell, etc..
         *
         * @param size The size of the cell matrix.
         */
        public void init(int size) {
            // Resets the step counter first, since a new board always starts at generation 0.
            lifeGrowModel.iniStep();
            this.size = size;
            cellLinePaint = PaintUtils.createStrokePaint(ContextCompat.getColor(getContext(), R.color.gray), 1f);
            livePaint = PaintUtils.createFillPaint(ContextCompat.getColor(getContext(), R.color.black));
            deadPaint = PaintUtils.createFillPaint(ContextCompat.getColor(getContext(), R.color.white));
            cells = new Cell[size][size];
            cellViews = new CellView[size][size];
            // Both arrays are indexed [row][column], so a rectangle's left comes from the column
            // and its top from the row. For example, a 1000 px wide view with 40 px padding and
            // size 10 gives (1000 - 40 - 40) / 10 = 92 px per cell.
            perLength = (getWidth() - getPaddingStart() - getPaddingTop()) * 1f / size;
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    cells[x][y] = new Cell();
                    cellViews[x][y] = new CellView();
                    RectF rectF = new RectF();
                    // The rectangles are in content coordinates starting at 0; onDraw translates
                    // the canvas by the padding before drawing them.
                    rectF.left = y * perLength;
                    rectF.top = x * perLength;
                    rectF.right = (y + 1) * perLength;
                    rectF.bottom = (x + 1) * perLength;
                    cellViews[x][y].setRect(rectF);
                    cells[x][y].setLive(false);
                }
            }
            initialized = true;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Drawing order matters: live cells are filled first, then every cell's gray outline
            // is stroked on top, so grid lines stay visible over live cells. Dead cells are left
            // as the white background.
            canvas.drawColor(Color.WHITE);
            if (initialized) {
                canvas.save();
                canvas.translate(getPaddingStart(), getPaddingTop());
                for (int i = 0; i < this.cells.length; i++) {
                    for (int j = 0; j < this.cells[i].length; j++) {
                        if (this.cells[i][j].isLive()) {
                            canvas.drawRect(cellViews[i][j].getRect(), livePaint);
                        }
                        canvas.drawRect(cellViews[i][j].getRect(), cellLinePaint);
                    }
                }
                canvas.restore();
            }
            super.onDraw(canvas);

        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int x;
            int y;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // event X picks the column and Y picks the row, hence cells[y][x]. The clamps keep
                // touches in the padding mapped to the nearest edge cell. For example, with 40 px
                // padding and 92 px cells, X = 230 gives (230 - 40) / 92 = 2.
                x = (int) ((event.getX() - getPaddingStart()) / perLength);
                y = (int) ((event.getY() - getPaddingTop()) / perLength);
                x = Math.max(x, 0);
                x = Math.min(x, size - 1);
                y = Math.max(y, 0);
                y = Math.min(y, size - 1);
                Cell cell = cells[y][x];
                // ACTION_DOWN always toggles the touched cell and records it as the last cell.
                cell.setLive(!cell.isLive());
                lastX = x;
                lastY = y;
                invalidate();
                performClick();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                x = (int) ((event.getX() - getPaddingStart()) / perLength);
                y = (int) ((event.getY() - getPaddingTop()) / perLength);
                x = Math.max(x, 0);
                x = Math.min(x, size - 1);
                y = Math.max(y, 0);
                y = Math.min(y, size - 1);
                // During a drag, a cell is toggled only when the finger enters a different cell
                // than the last one. Without this, every move event inside one cell would flip it
                // back and forth.
                if (x == lastX && y == lastY) {
                    return true;
                }
                Cell cell = cells[y][x];
                cell.setLive(!cell.isLive());
                lastX = x;
                lastY = y;
                invalidate();
                performClick();
            }
            return true;
        }

        /**
         * The neighbour counters read the field cells, not this parameter, so the new generation
         * is built in a separate array and replaces the field only after every cell is computed.
         * Updating in place would let cells already changed alter their neighbours' counts.
         */
        public void next(Cell[][] cells) {
            Cell[][] newCells = new Cell[size][size];
            for (int x = 0; x < cells.length; x++) {
                for (int y = 0; y < cells[x].length; y++) {
                    newCells[x][y] = new Cell();
                    newCells[x][y].setLive(false);
                }
            }
            for (int x = 0; x < cells.length; x++) {
                for (int y = 0; y < cells[x].length; y++) {
                    int neighbourLives = 0;
                    if (edgeType == EDGE_TYPE_LOOP) {
                        neighbourLives = getWrappedNeighbourLives(x, y);
                    } else if (edgeType == EDGE_TYPE_STABLE) {
                        neighbourLives = getNeighbourLives(x, y);
                    }
                    // Standard Life rules. Fewer than 2 or more than 3 live neighbours gives a
                    // dead cell. Exactly 3 gives a live cell. Exactly 2 keeps the cell's current
                    // state.
                    if (neighbourLives > 3 || neighbourLives < 2) {
                        newCells[x][y].setLive(false);
                    } else {
                        if (neighbourLives == 3) {
                            newCells[x][y].setLive(true);
                        } else {
                            if (cells[x][y].isLive()) {
                                newCells[x][y].setLive(true);
                            }
                        }
                    }

                }
            }
            this.cells = newCells;

        }

        // Counts live neighbours; cells outside the grid count as dead
        private int getNeighbourLives(int y, int x) {
            int lives = 0;
            int x0, y0, x1, y1;
            x0 = x - 1;
            y0 = y - 1;
            x1 = x + 1;
            y1 = y + 1;
            if (x0 >= 0 && cells[y][x0].isLive()) {
                lives++;
            }
            if (x0 >= 0 && y0 >= 0 && cells[y0][x0].isLive()) {
                lives++;
            }
            if (y0 >= 0 && cells[y0][x].isLive()) {
                lives++;
            }
            if (y0 >= 0 && x1 < size && cells[y0][x1].isLive()) {
                lives++;
            }
            if (x1 < size && cells[y][x1].isLive()) {
                lives++;
            }
            if (x1 < size && y1 < size && cells[y1][x1].isLive()) {
                lives++;
            }
            if (y1 < size && cells[y1][x].isLive()) {
                lives++;
            }
            if (y1 < size && x0 >= 0 && cells[y1][x0].isLive()) {
                lives++;
            }
            return lives;
        }

        // Counts live neighbours, wrapping around the grid edges
        private int getWrappedNeighbourLives(int y, int x) {
            int lives = 0;
            int x0, y0, x1, y1;
            x0 = x - 1;
            y0 = y - 1;
            x1 = x + 1;
            y1 = y + 1;
            if (x0 < 0) {
                x0 = size - 1;
            }
            if (x1 > size - 1) {
                x1 = 0;
            }
            if (y0 < 0) {
                y0 = size - 1;
            }
            if (y1 > size - 1) {
                y1 = 0;
            }
            if (cells[y][x0].isLive()) {
                lives++;
            }
            if (cells[y0][x0].isLive()) {
                lives++;
            }
            if (cells[y0][x].isLive()) {
                lives++;
            }
            if (cells[y0][x1].isLive()) {
                lives++;
            }
            if (cells[y][x1].isLive()) {
                lives++;
            }
            if (cells[y1][x1].isLive()) {
                lives++;
            }
            if (cells[y1][x].isLive()) {
                lives++;
            }
            if (cells[y1][x0].isLive()) {
                lives++;
            }
            return lives;
        }

        /**
         * Also called from the play thread, which is why LifeGrowModel.addStep posts its value
         * rather than setting it.
         */
        public void next() {
            next(cells);
            lifeGrowModel.addStep();
        }

        /**
         * Reuses the existing Cell objects, so the size and the cell rectangles stay unchanged.
         */
        public void reset() {
            lifeGrowModel.iniStep();
            for (int x = 0; x < cells.length; x++) {
                for (int y = 0; y < cells[x].length; y++) {
                    cells[x][y].setLive(false);
                }
            }
        }

        public void getCurrentMap() {
            StringBuilder sb = new StringBuilder();
            for (int x = 0; x < cells.length; x++) {
                for (int y = 0; y < cells[x].length; y++) {
                    if (cells[x][y].isLive()) {
                        sb.append(size * x + y).append(",");
                    }
                }
            }
            Log.d(TAG, sb.toString());
        }

        /**
         * Live-cell count is size² / 6 plus a random amount below size² / 3. For size 10 that is
         * 16 plus 0 to 32, so 16 to 48. Each returned number is decoded as row = number / size and
         * column = number % size.
         */
        public void random() {
            reset();
            int cellNumber = size * size;
            int start = cellNumber / 6;
            Random random = new Random();
            int length = start + random.nextInt(cellNumber / 3);
            int[] numbers = MathUtils.randomNumber(0, cellNumber - 1, length);
            for (int i = 0; i < numbers.length; i++) {
                int number = numbers[i];
                int x = number / size;
                int y = number % size;
                cells[x][y].setLive(true);
            }
        }

        public void showExample(ExampleData exampleData) {
            // init rebuilds the grid and rectangles for the example's own size before its live
            // cells are set. The board size therefore follows the example, not the size dialog.
            size = exampleData.getSize();
            init(size);
            for (int i = 0; i < exampleData.getIndex().length; i++) {
                int number = exampleData.getIndex()[i];
                int x = number / size;
                int y = number % size;
                cells[x][y].setLive(true);
            }
        }

        /**
         * A background thread runs generations until isPlay is cleared by pause() or detaching
         * from the window, or until a later play() starts another thread. Each loop sleeps for
         * what is left of 1000 / refreshRate ms. At rate 2 that is 500 ms minus the time the step
         * took. If the step took longer, the loop runs again without sleeping.
         */
        public void play() {
            isPlay = true;
            playThread = new Thread(() -> {
                while (isPlay && playThread == Thread.currentThread()) {
                    long start = System.currentTimeMillis();
                    next();
                    myHandler.sendEmptyMessage(HANDLER_MSG_FRESH);
                    // Integer division sets the period. For example, rate 3 gives 333 ms and rate
                    // 20 gives 50 ms.
                    long delay = 1000 / refreshRate - (System.currentTimeMillis() - start);
                    if (delay > 0) {
                        try {
                            Thread.sleep(delay);
                        } catch (InterruptedException e) {
                            // An interrupt only cuts the sleep short; the loop keeps running while
                            // isPlay is set.
                            e.printStackTrace();
                        }
                    }
                }
            });
            playThread.start();
        }

        public void pause() {
            isPlay = false;
        }

        public void setRefreshRate(int refreshRate) {
            this.refreshRate = refreshRate;
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // Clearing the flag ends the play loop when the view leaves the window.
            isPlay = false;
        }
    }

    /**
     * Holds one preset board: the edge length and the live-cell indices, encoded as row * size +
     * column.
     */
    class ExampleData {
        private int size;
        private int[] index;

        public ExampleData(int size, int[] index) {
            this.size = size;
            this.index = index;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int[] getIndex() {
            return index;
        }

        public void setIndex(int[] index) {
            this.index = index;
        }
    }

    /**
     * Represents a cell in a matrix
     */
    class Cell {
        /**
         * Defaults to false, so a new Cell is dead until set.
         */
        boolean live;

        public boolean isLive() {
            return live;
        }

        public void setLive(boolean live) {
            this.live = live;
        }
    }

    class CellView {
        /**
         * This cell's drawing area in content coordinates, set once by init.
         */
        RectF rect;

        public RectF getRect() {
            return rect;
        }

        public void setRect(RectF rect) {
            this.rect = rect;
        }
    }
}
