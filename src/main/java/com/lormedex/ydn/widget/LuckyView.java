/*
 * Draws a nine-cell prize grid and runs a weighted draw when the centre start cell is tapped.
 * onSizeChanged builds the cell rectangles in ring order, indices 0 to 7 clockwise from the
 * top-left corner with index 8 in the centre. onDraw paints the fill, icon and text for each
 * index, taking icons and labels from the parallel arrays by that same index. On a completed tap,
 * onTouchEvent picks a prize index, stores it in targetIndex and animates an integer from
 * currentPosition to spinRounds laps plus that index, handing each frame and the end to the
 * listener classes.
 */
package com.lormedex.ydn.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.widget.LuckyAnimatorEndListener;
import app.widget.LuckyAnimatorUpdateListener;

import okhttp3.OkHttpClient;

public class LuckyView extends View {
    public Paint paint;
    public List<RectF> cellRects; // 九宫格各单元格区域
    public int cellSize; // 九宫格大小，单元格的大小
    public float iconX, iconY; // 九宫格图标位置，用于偏移量计算和绘制

    public float strokeWidth = 5f; // 画笔宽度

    public boolean pressed; // 是否在开始按钮上按下

    /**
     * Each lap is 8 cells, so 5 rounds add 40 steps to the animated end value.
     */
    public int spinRounds = 5;// 转动圈数
    public boolean enabled = true;
    public int currentPosition = 0; // 当前位置
    /**
     * -1 matches no cell index, so nothing is highlighted until it is set.
     */
    public int highlightIndex = -1; // 高亮索引
    public int targetIndex = 3; // 中奖位置

    /**
     * Picked by i % 2, so cells alternate between the two entries, which hold the same colour
     * here.
     */
    public int[] cellColors = { // 单元格颜色
            Color.parseColor("#ffefd6"),
            Color.parseColor("#ffefd6")
    };

    /**
     * Indexed by cell index; entry 8 is not drawn because onDraw writes an empty string for the
     * last cell.
     */
    public String[] prizeTexts = { // 奖品文本
            "35 云玩币", "3 钻石", "普通会员 1 天", "10 云玩币", "20 云玩币",
            "6 钻石", "50 云玩币", "9 钻石", "开始"
    };

    /**
     * Passed to BitmapFactory.decodeResource as drawable resource ids, one for each cell index
     * from 0 to 8.
     */
    public int[] prizeIcons = { // 奖品图标
            2131165191, 2131165290, 2131165408, 2131165423,
            2131165191, 2131165290, 2131165408, 2131165423,
            2131165409
    };

    static {
        // Runs once when the class loads; the created client is not kept.
        new OkHttpClient();
    }

    public LuckyView(Context context) {
        this(context, null);
    }

    public LuckyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        cellRects = new ArrayList<>();

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制单元格
        for (int i = 0; i < cellRects.size(); i++) {
            RectF rect = cellRects.get(i);
            // The start cell at index 8 is always white, even if highlightIndex is 8.
            if (i == 8) {
                paint.setColor(Color.WHITE); // 索引为8的开始按钮填充白色
            } else if (highlightIndex == i) {
                paint.setColor(Color.parseColor("#edcea9")); // 高亮效果
            } else {
                paint.setColor(cellColors[i % 2]);
            }
            canvas.drawRect(rect, paint);
        }

        // 在每个单元格上绘制图标
        for (int i = 0; i < cellRects.size(); i++) {
            RectF rect = cellRects.get(i);
            // With cellSize 100 and cell 0 at (5,5,100,100), the icon goes to (25,25) and is
            // 50×50; cellSize / 4 is integer division.
            iconX = rect.left + cellSize / 4; // 图标在单元格中的 X 位置
            iconY = rect.top + cellSize / 4; // 图标在单元格中的 Y 位置

            // Each icon is decoded and scaled again on every draw call.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), prizeIcons[i]);
            // 将图标缩放为单元格的一半大小
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, cellSize / 2, cellSize / 2, false);

            // 在图标位置绘制图片
            canvas.drawBitmap(scaledBitmap, iconX, iconY, null);

        }

        // 在每个单元格上绘制文本
        for (int i = 0; i < cellRects.size(); i++) {
            RectF rect = cellRects.get(i);
            float textX = rect.left + cellSize / 4; // 文本在单元格中的 X 位置
            // Baseline sits 20 px above the cell's bottom edge; for cell 0 with cellSize 100 that
            // is y 85.
            float textY = rect.top + cellSize - 20; // 文本在单元格中的 Y 位置

            // 设置画笔样式
            paint.setColor(Color.parseColor("#5e5448")); // 文本颜色
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(15);

            // 绘制文本
            if (i == cellRects.size() - 1) {
                canvas.drawText("", textX, textY, paint);
            } else {
                canvas.drawText(prizeTexts[i], textX, textY, paint);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cells are square and sized from the shorter side, so 300×300 gives a cellSize of 100.
        cellSize = Math.min(w, h) / 3; // 将九宫格平分为三块
        // Clearing first keeps exactly nine entries after every resize, which onDraw and
        // onTouchEvent index by position.
        cellRects.clear();
        float width = getWidth(); // 视图宽度
        int row = 3;
        for (int i = 0; i < row; i++) {
            // Each rect is inset 5 px on its left and top so neighbouring cells show a gap.
            cellRects.add(new RectF(i * cellSize + 5, 5, cellSize * (1 + i), cellSize));
        }
        // The right-column middle cell (index 3) is placed from the view's full width rather than
        // from cellSize; with a width of 300 it spans 205 to 300.
        cellRects.add(new RectF(width - cellSize + 5, cellSize + 5, width, cellSize * 2));
        for (int i = 3; i > 0; i--) {
            // The loop runs i = 3, 2, 1, so the bottom row is added right to left as indices 4, 5,
            // 6, which continues the clockwise ring.
            cellRects.add(new RectF(width - (float) (4 - i) * cellSize + 5, cellSize * 2 + 5, width - (float) (3 - i) * cellSize, cellSize * 3));
        }
        cellRects.add(new RectF(5, cellSize + 5, cellSize, cellSize * 2));
        // Index 8 is the centre start button that onTouchEvent hit-tests.
        cellRects.add(new RectF(cellSize + 5, cellSize + 5, cellSize * 2, cellSize * 2));
    }

    @SuppressLint("ClickableViewAccessibility") // 抑制警告
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Returning true on down keeps the rest of the gesture coming to this view; pressed
            // records whether it began on the start cell.
            pressed = cellRects.get(8).contains(event.getX(), event.getY());
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP && pressed) {
            // 抬起时触摸点仍在开始按钮内才开始抽奖
            if (cellRects.get(8).contains(event.getX(), event.getY()) && enabled) {
                // 生成 1~100 的随机数决定中奖位置
                int randomNum = new Random().nextInt(100) % 100 + 1;
                System.out.println("当前获取的随机数：" + randomNum);

                // The default index 4 covers the 46 to 85 band, which sets no position of its own.
                int position = 4;
                // Bands map the number to a cell: 1–2 to 6, 3–4 to 7, 5–9 to 5, 10–34 to 3, 35–44
                // to 1, 45 to 2, 46–85 to 4 and 86–100 to 0, so cell 4 has a 40 in 100 chance.
                if (randomNum <= 2) {
                    System.out.println("恭喜，二等奖！50云游戏");
                    position = 6;
                } else if (randomNum <= 4) {
                    System.out.println("恭喜，二等奖！9钻石");
                    position = 7;
                } else if (randomNum <= 9) {
                    System.out.println("恭喜，三等奖！6钻石");
                    position = 5;
                } else if (randomNum <= 34) {
                    System.out.println("恭喜，六等奖！10云玩币");
                    position = 3;
                } else if (randomNum <= 44) {
                    System.out.println("恭喜，四等奖！3钻石");
                    position = 1;
                } else if (randomNum == 45) {
                    System.out.println("恭喜，一等奖！一天普通会员VIP");
                    position = 2;
                } else if (randomNum <= 85) {
                    System.out.println("恭喜，七等奖！20 云玩币");
                } else if (randomNum <= 100) {
                    System.out.println("恭喜，五等奖！20 云玩币");
                    position = 0;
                } else {
                    position = 3;
                }


                this.targetIndex = position;
                // 从当前位置转动若干圈后停在中奖位置
                position = spinRounds * 8 + position;
                // The animation runs for 5000 ms and starts from currentPosition rather than from
                // 0.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(currentPosition, position).setDuration(5000);
                valueAnimator.addUpdateListener(new LuckyAnimatorUpdateListener(LuckyView.this));
                valueAnimator.addListener(new LuckyAnimatorEndListener(LuckyView.this));

                valueAnimator.start();
            }
            // pressed is cleared on every up that follows a press, whether or not a spin started.
            pressed = false;
        }
        return super.onTouchEvent(event);
    }
}
