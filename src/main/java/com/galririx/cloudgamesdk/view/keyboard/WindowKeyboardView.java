/*
 * Draws a seven-row on-screen keyboard in the lower part of the view and turns one- or two-finger
 * touches into key press and release callbacks. onDraw computes keyboardTop and paints the
 * background, then drawRows lays out each row. drawKey paints each key, stores its rectangle in
 * key.rectF and highlights any key under a tracked finger. onTouchEvent uses those stored
 * rectangles and row tops to find the key under each finger, keeps the key held by each finger in
 * pressedKey and pressedSecondKey, and sends every press and release through dispatchKey.
 * dispatchKey updates the Caps Lock and Shift state that drawKeyText reads when choosing labels,
 * and forwards each event to the registered listener. Hit testing depends on an earlier draw,
 * since it reads rectangles written during drawing.
 */
package com.galririx.cloudgamesdk.view.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.galririx.cloudgamesdk.util.DensityUtils;

/**
 * Layout state (rowTops, rowHeight, keyboardTop, each key's rectF) is written during drawing, and
 * touch state is written during event handling; both run as View callbacks on the UI thread.
 */
public class WindowKeyboardView extends View {
    /**
     * Each inner array is one row, drawn top to bottom in this order, and its keys are placed left
     * to right. A row's width is shared among its keys in proportion to each key's weight. The
     * same KeyBoardBut objects are stored as pressed keys, compared with equals in onTouchEvent,
     * and have their rectF overwritten on every draw.
     */
    private KeyBoardBut keyRows[][] = {    //数组，启动时加载
            {       //数字
                    new KeyBoardBut("num0", 1, 1073741922, (short) 98, false),
                    new KeyBoardBut("num1", 1, 1073741913, (short) 89, false),
                    new KeyBoardBut("num2", 1, 1073741914, (short) 90, false),
                    new KeyBoardBut("num3", 1, 1073741915, (short) 91, false),
                    new KeyBoardBut("num4", 1, 1073741916, (short) 92, false),
                    new KeyBoardBut("num5", 1, 1073741917, (short) 93, false),
                    new KeyBoardBut("num6", 1, 1073741918, (short) 94, false),
                    new KeyBoardBut("num7", 1, 1073741919, (short) 95, false),
                    new KeyBoardBut("num8", 1, 1073741920, (short) 96, false),
                    new KeyBoardBut("num9", 1, 1073741921, (short) 97, false),
            },
            {       //Esc F1-F12 Ins Del PgUp PgDn Home End
                    new KeyBoardBut("Esc", 1, 27, (short) 41, false),
                    new KeyBoardBut("F1", 1, 1073741882, (short) 58, false),
                    new KeyBoardBut("F2", 1, 1073741883, (short) 59, false),
                    new KeyBoardBut("F3", 1, 1073741884, (short) 60, false),
                    new KeyBoardBut("F4", 1, 1073741885, (short) 61, false),
                    new KeyBoardBut("F5", 1, 1073741886, (short) 62, false),
                    new KeyBoardBut("F6", 1, 1073741887, (short) 63, false),
                    new KeyBoardBut("F7", 1, 1073741888, (short) 64, false),
                    new KeyBoardBut("F8", 1, 1073741889, (short) 65, false),
                    new KeyBoardBut("F9", 1, 1073741890, (short) 66, false),
                    new KeyBoardBut("F10", 1, 1073741891, (short) 67, false),
                    new KeyBoardBut("F11", 1, 1073741892, (short) 68, false),
                    new KeyBoardBut("F12", 1, 1073741893, (short) 69, false),

                    new KeyBoardBut("Ins", 1, 1073741897, (short) 73, false),
                    new KeyBoardBut("Del", 1, 127, (short) 76, false),

                    new KeyBoardBut("PgUp", 1, 1073741899, (short) 75, false),
                    new KeyBoardBut("PgDn", 1, 1073741902, (short) 78, false),
                    new KeyBoardBut("Home", 1, 1073741898, (short) 74, false),
                    new KeyBoardBut("End", 1, 1073741901, (short) 77, false),
            },
            {       //`~ 1~0 -+ back
                    new KeyBoardBut("`", "~", 4, 96, (short) 53, false),
                    new KeyBoardBut("1", "!", 4, 49, (short) 30, false),
                    new KeyBoardBut("2", "@", 4, 50, (short) 31, false),
                    new KeyBoardBut("3", "#", 4, 51, (short) 32, false),
                    new KeyBoardBut("4", "$", 4, 52, (short) 33, false),
                    new KeyBoardBut("5", "%", 4, 53, (short) 34, false),
                    new KeyBoardBut("6", "^", 4, 54, (short) 35, false),
                    new KeyBoardBut("7", "&", 4, 55, (short) 36, false),
                    new KeyBoardBut("8", "*", 4, 56, (short) 37, false),
                    new KeyBoardBut("9", "(", 4, 57, (short) 38, false),
                    new KeyBoardBut("0", ")", 4, 48, (short) 39, false),
                    new KeyBoardBut("-", "_", 4, 45, (short) 45, false),
                    new KeyBoardBut("=", "+", 4, 61, (short) 46, false),
                    new KeyBoardBut("Back", 5, 8, (short) 42, false),
            },
            {       //Tab QWERTYUIOP[]\
                    new KeyBoardBut("Tab", 1, 9, (short) 43, false),
                    new KeyBoardBut("q", "Q", 1, 113, (short) 20, true),
                    new KeyBoardBut("w", "W", 1, 119, (short) 26, true),
                    new KeyBoardBut("e", "E", 1, 101, (short) 8, true),
                    new KeyBoardBut("r", "R", 1, 114, (short) 21, true),
                    new KeyBoardBut("t", "T", 1, 116, (short) 23, true),
                    new KeyBoardBut("y", "Y", 1, 121, (short) 28, true),
                    new KeyBoardBut("u", "U", 1, 117, (short) 24, true),
                    new KeyBoardBut("i", "I", 1, 105, (short) 12, true),
                    new KeyBoardBut("o", "O", 1, 111, (short) 18, true),
                    new KeyBoardBut("p", "P", 1, 112, (short) 19, true),
                    new KeyBoardBut("[", "{", 1, 91, (short) 47, false),
                    new KeyBoardBut("]", "}", 1, 93, (short) 48, false),
                    new KeyBoardBut("\\", "|", 1, 92, (short) 49, false),
            },
            {       //CapsLock AaSdFGHJKL;'enter
                    new KeyBoardBut("Caps Lock", 4, 1073741881, (short) 57, false),
                    new KeyBoardBut("a", "A", 3, 97, (short) 4, true),
                    new KeyBoardBut("s", "S", 3, 115, (short) 22, true),
                    new KeyBoardBut("d", "D", 3, 100, (short) 7, true),
                    new KeyBoardBut("f", "F", 3, 102, (short) 9, true),
                    new KeyBoardBut("g", "G", 3, 103, (short) 10, true),
                    new KeyBoardBut("h", "H", 3, 104, (short) 11, true),
                    new KeyBoardBut("j", "J", 3, 106, (short) 13, true),
                    new KeyBoardBut("k", "K", 3, 107, (short) 14, true),
                    new KeyBoardBut("l", "L", 3, 108, (short) 15, true),
                    new KeyBoardBut(";", ":", 3, 59, (short) 51, false),
                    new KeyBoardBut("'", "\"", 3, 39, (short) 52, false),
                    new KeyBoardBut("Enter", 5, 13, (short) 40, false),
            },
            {       //Shift zZxXcCvVbBnNmM,./ up Shift
                    new KeyBoardBut("Shift", 4, 1073742049, (short) 225, false),
                    new KeyBoardBut("z", "Z", 2, 122, (short) 29, true),
                    new KeyBoardBut("x", "X", 2, 120, (short) 27, true),
                    new KeyBoardBut("c", "C", 2, 99, (short) 6, true),
                    new KeyBoardBut("v", "V", 2, 118, (short) 25, true),
                    new KeyBoardBut("b", "B", 2, 98, (short) 5, true),
                    new KeyBoardBut("n", "N", 2, 110, (short) 17, true),
                    new KeyBoardBut("m", "M", 2, 109, (short) 16, true),
                    new KeyBoardBut(",", "<", 2, 44, (short) 54, false),
                    new KeyBoardBut(".", ">", 2, 46, (short) 55, false),
                    new KeyBoardBut("/", "?", 2, 47, (short) 56, false),
                    new KeyBoardBut("up", 2, 1073741906, (short) 82, false),
                    new KeyBoardBut("Shift", 2, 1073742053, (short) 229, false),
            },
            {       //窗口隐藏按钮 ctrl win alt Space left down right
                    new KeyBoardBut("隐藏", 3, -1, (short) 0, false),
                    new KeyBoardBut("Ctrl", 2, 1073742048, (short) 224, false),
                    new KeyBoardBut("Win", 2, 1073742051, (short) 227, false),
                    new KeyBoardBut("Alt", 2, 1073742050, (short) 226, false),
                    new KeyBoardBut("Space", 14, 32, (short) 44, false),
                    new KeyBoardBut("left", 2, 1073741904, (short) 80, false),
                    new KeyBoardBut("down", 2, 1073741905, (short) 81, false),
                    new KeyBoardBut("right", 2, 1073741903, (short) 79, false),
            },
    };
    /**
     * Holds one top coordinate per row and is filled by drawRows. Its length of 7 also sets
     * keyboardTop as height / 7 and bounds the row search in onTouchEvent, which indexes keyRows
     * with the same offset, so it must stay equal to keyRows.length.
     */
    private float rowTops[] = new float[]{0, 0, 0, 0, 0, 0, 0};
    /**
     * Height of every row in pixels. It is recomputed on each drawRows call and read by
     * onTouchEvent to test whether a y coordinate falls inside a row band.
     */
    public float rowHeight;
    /**
     * Last position of the first finger, which drawKey highlights. The value -1 means no finger:
     * no key rectangle can contain it, because keys start at x = 10 and at or below keyboardTop +
     * 20.
     */
    private float touchX = -1;
    private float touchY = -1;
    /**
     * Set in onDraw to one seventh of the canvas height. The background starts here, and touches
     * at or above it are not handled as keys.
     */
    private float keyboardTop;

    /**
     * Position of the second finger, read from pointer index pointer_2_Id. It is -1 when no second
     * finger is tracked.
     */
    private float secondTouchX = -1;
    private float second_touchY = -1;

    /**
     * Key currently held by the first finger, kept so a later move or lift can send the matching
     * release. It is null when no key is held.
     */
    private KeyBoardBut pressedKey = null;
    /**
     * Key held by the second finger. On ACTION_POINTER_UP it moves into pressedKey.
     */
    private KeyBoardBut pressedSecondKey = null;

    /**
     * Toggled by each Caps Lock press in dispatchKey. While it is true, letter keys are drawn with
     * their capital label.
     */
    public boolean capsLocked = false;  //大写锁定的状态
    /**
     * True between a press and a release of either Shift key. While it is true, any key with a
     * capitalChar is drawn with it.
     */
    public boolean shiftPressed = false;    //按下shift键的状态

    private KeyboardActionListener actionListener = null; //监听接口

    private Vibrator vibrator = null;
    /**
     * When true, dispatchKey vibrates for 100 ms on every press. It is set through setVibrator.
     */
    private boolean vibrateEnabled = false;

    /**
     * Pointer index, not id, of the second finger, taken from getActionIndex on
     * ACTION_POINTER_2_DOWN. It is reset to -1 when either finger lifts or on cancel.
     */
    public int pointer_2_Id = -1;

    /**
     * Every constructor calls init, so the paints and the vibrator exist before the first draw or
     * touch.
     */
    public WindowKeyboardView(Context context) {
        super(context);
        init(context);
    }

    public WindowKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WindowKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Paints used by drawBackground, drawKey and drawKeyText; changes made to them appear on the
     * next draw.
     */
    public Paint backgroundPaint;// 键盘视图的背景画笔
    public Paint textPaint;// 字符画笔
    public Paint keyPaint;// 未按下按键背景画笔
    public Paint pressedPaint;// 按下按键背景画笔

    /**
     * Fetches the system vibrator and creates every paint. The text size starts at 12 converted
     * through DensityUtils.toPixels, and setTextSize can replace it later.
     */
    private void init(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        int defaultTextSize = DensityUtils.toPixels(context, 12.0f);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#6625272d"));// 背景
        textPaint = new Paint();
        textPaint.setTextSize(defaultTextSize);// 字体大小默认12dp
        textPaint.setARGB(255, 255, 255, 255);// 字体颜色
        textPaint.setFakeBoldText(true);// 加粗
        textPaint.setAntiAlias(true);// 抗锯齿
        keyPaint = new Paint();// 未按下按键样式画笔
        keyPaint.setColor(Color.parseColor("#664e5259"));// 未按下按键颜色
        keyPaint.setAntiAlias(true);
        pressedPaint = new Paint();// 按下按键背景画笔
        pressedPaint.setColor(Color.parseColor("#666f8597"));// 按下按键颜色
        pressedPaint.setAntiAlias(true);
    }

    /**
     * Splits the area below keyboardTop into equal rows, with 20 px above the first row, 20 px
     * below the last and 14 px between rows. Example: canvas height 700 gives keyboardTop 100 and
     * dynamicHeight 700 - (100 + 40 + 6 * 14) = 476. That gives rowHeight 68, row tops 120, 202,
     * ... 612, and the last row ends at 680.
     */
    private void drawRows(Canvas canvas) {
        //20顶部填充 14行间距
        float canvasHeight = canvas.getHeight();
        float dynamicHeight = canvasHeight - (keyboardTop + 20 + 20 + (keyRows.length - 1) * 14.0f);
        //除去顶部填充和间距后计算每一的高
        rowHeight = dynamicHeight / keyRows.length;

        //绘制全部行
        for (int rowIndex = 0; rowIndex < keyRows.length; rowIndex++) {
            //计算每一行的顶部坐标
            rowTops[rowIndex] = keyboardTop + 10 + 10 + (rowHeight + 14.0f) * rowIndex;
            //绘制某一行
            drawRow(canvas, rowTops[rowIndex], rowHeight, keyRows[rowIndex]);
        }
    }

    /**
     * Paints one key and records its rectangle in key.rectF for hit testing. The last key of a row
     * has its right edge fixed at canvas width - 10, so every row ends at the same right padding.
     */
    private void drawKey(Canvas canvas, float keyLeft, float keyTop, float keyWidth, float keyHeight, KeyBoardBut key, boolean lastKey) {
        float keyRight;
        if (lastKey) {// 最后一个按键样式稍有不同
            keyRight = canvas.getWidth() - 10;// 右边是画布宽度-右边那块padding
        } else {
            keyRight = keyLeft + key.weight * keyWidth;
        }
        float keyBottom = keyTop + keyHeight;//按键底部坐标
        RectF rect = new RectF(keyLeft, keyTop, keyRight, keyBottom);
        key.rectF = rect;

        //判断触摸的区域
        if (key.rectF.contains(touchX, touchY) || key.rectF.contains(secondTouchX, second_touchY)) {
            canvas.drawRoundRect(rect, 10, 10, pressedPaint);//矩形绘制一个长短不一的圆角体，画出点击效果
            //绘制key放大效果的部件
            RectF rectF = new RectF(rect);
            //Y轴顶部(top)上移的大小 = (高) * 2 + 20
            rectF.top -= keyHeight * 2 + 20;
            //Y轴底部(Bottom)上移的大小 = (高) * 2 - 20
            rectF.bottom -= keyHeight * 2 - 20;
            if (rectF.top < 0) {      //超出上边界置零
                rectF.top = 0;
            }
            if (rectF.bottom > canvas.getHeight()) {    //超出下边界置下边界
                rectF.bottom = canvas.getHeight();
            }
            canvas.drawRoundRect(rectF, 10, 10, pressedPaint);  //画出放大后的圆形部件
            // Label for the preview; the label is drawn again on the key itself after this branch.
            drawKeyText(canvas, rectF.left, rectF.top, rectF.right, rectF.bottom, key, true);// 按键字体
        } else {
            canvas.drawRoundRect(rect, 10, 10, keyPaint);// 画出没点击的效果
        }

        drawKeyText(canvas, keyLeft, keyTop, keyRight, keyBottom, key, true);// 按键字体
    }

    /**
     * Lays out one row. Twenty px of outer padding (10 px on each side) and 16 px between each
     * pair of keys come off the width, and the rest is divided by the sum of the weights to give
     * keyWidth per weight unit. The yEnd argument carries the row height and is passed on as
     * keyHeight. Example: width 1000 and three keys of weight 1, 1, 2 give 52 px of gaps and 948 /
     * 4 = 237 per unit, so the keys span 10-247, 263-500 and 516-990.
     */
    private void drawRow(Canvas canvas, float yStart, float yEnd, KeyBoardBut[] rows) {
        float rightInterval = 20;//20右部填充
        float keyInterval = 16;//行键间宽
        float allKeyIntervals = rightInterval + (rows.length - 1) * keyInterval;//键间间隙总和
        float canvasWidth = canvas.getWidth();//画面宽
        float permitWidth = canvasWidth - allKeyIntervals;//按键可用的总宽度
        float K = 0;//权重总和
        for (int keyIndex = 0; keyIndex < rows.length; keyIndex++) {//累加权重
            K += rows[keyIndex].weight;
        }
        float keyWidth = permitWidth / K;//单位权重的宽度

        float xAxis = 10;
        for (int useIndex = 0; useIndex < rows.length; useIndex++) {
            drawKey(canvas, xAxis, yStart, keyWidth, yEnd, rows[useIndex], (useIndex == rows.length - 1));//绘制元素
            // The next key starts after this key's weighted width plus the 16 px gap.
            xAxis += rows[useIndex].weight * keyWidth + keyInterval;
        }
    }

    /**
     * Single path for every press (isRelease_up false) and release (true). It updates modifier
     * state, vibrates on a press when enabled, then reports to the listener with down =
     * !isRelease_up. Keys are matched by label, so both keys labeled "Shift" drive the same
     * shiftPressed flag.
     */
    private void dispatchKey(KeyBoardBut keyBoardBut, boolean isRelease_up) {
        //大写锁键特殊处理
        if (!isRelease_up && keyBoardBut.keyText.equals("Caps Lock")) {
            capsLocked = !capsLocked;
        }
        //shift键特殊处理
        else if (keyBoardBut.keyText.equals("Shift")) {
            // A press sets the flag and a release of either Shift key clears it.
            if (!isRelease_up) {
                shiftPressed = true;
            } else {
                shiftPressed = false;
            }
        }
        // Vibration happens only on presses, using the vibrator fetched in init.
        if (vibrateEnabled && !isRelease_up)
            vibrator.vibrate(100);
        //通过监听来使用单击
        if (actionListener != null)
            actionListener.OnKeyboardAction(!isRelease_up, keyBoardBut.sdlScancode, keyBoardBut.sdlKeycode, keyBoardBut);
    }

    //绘制键盘背景
    private void drawBackground(Canvas canvas) {
        // Fills the full width from keyboardTop to the bottom; the area above keyboardTop is left
        // unpainted.
        canvas.drawRect(0, keyboardTop, canvas.getWidth(), canvas.getHeight(), backgroundPaint);// x0,x1 是左右      y0,y1 是上下--------canvas.getHeight();
    }

    /**
     * Draws a key label centered in the given box. It uses capitalChar when Caps Lock applies to a
     * letter key, or when Shift is held and the key has a capital label. adapterKeyText is used
     * only when fanfa is false, and every call in this class passes true, so the label starts from
     * keyText or capitalChar.
     */
    private void drawKeyText(Canvas canvas, float xStart, float yStart, float xEnd, float yEnd, KeyBoardBut key, boolean fanfa) {
        String text = "";
        float width = 0;
        if ((capsLocked && key.isLetter) || (shiftPressed && key.capitalChar != null)) {//大写或shift按下
            text = key.capitalChar;
            width = textPaint.measureText(key.capitalChar);
        } else {
            if (key.adapterKeyText != null && !fanfa) {
                text = key.adapterKeyText;
                width = textPaint.measureText(key.adapterKeyText);
            } else {
                text = key.keyText;
                width = textPaint.measureText(key.keyText);
            }
        }
        // The text height is bottom - top from the font metrics. The baseline is yStart + (box
        // height - text height) / 2 + 0.8 * text height. Example: a box from 120 to 188 with text
        // height 20 gives 120 + 24 + 16 = 160.
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        float height = fm.bottom - fm.top;
        float correctYAdapter = 0.8f;
        /*两边自适应处理
         * 为了需要显示的字符串在键内绘制位置的合适(居中偏左或其它),需要(行文本限定宽的向左偏移的宽+偏移自适应宽)
         * */
        if (width >= (xEnd - xStart)) {
            for (int index = key.keyText.length() - 1; ; index--) {
                // When index reaches 0 without a fit, or keyText has at most one character, the
                // current text is drawn and the method returns. That text is the last candidate,
                // or the original label if none was built, and it may overflow the box.
                if (index < 0 || index == 0) {
                    canvas.drawText(text,
                            (xEnd - xStart - width) / 2 + xStart,
                            (yEnd - yStart - height) / 2 + (yStart + correctYAdapter * height),
                            textPaint);
                    return;
                } else {
                    text = new StringBuilder(key.keyText.substring(0, index)).append("...").toString();
                    width = textPaint.measureText(text);
                }
                if (width < (xEnd - xStart)) {
                    key.adapterKeyText = text;
                    break;
                }
            }
        }
        // Horizontal centering: x = xStart + (box width - text width) / 2.
        canvas.drawText(text,
                (xEnd - xStart - width) / 2 + xStart,
                (yEnd - yStart - height) / 2 + (yStart + correctYAdapter * height),
                textPaint);
    }

    /**
     * Recomputes the whole layout on every draw. keyboardTop is the canvas height divided by
     * rowTops.length (7) with integer division before it becomes a float, so heights 700 and 705
     * both give 100.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //键盘尺寸设置
        keyboardTop = canvas.getHeight() / rowTops.length;
        drawBackground(canvas);
        drawRows(canvas);
    }

    /**
     * 针对pad触屏的屏幕适配问题
     * 最多处理两个触控点，遍历键盘阵列取出当前触摸区域的key重绘之
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.i("hong", "onTouchEvent  event.getAction()=" + event.getAction());

        // This position of the first pointer drives the highlight in drawKey as well as the hit
        // test below.
        touchX = event.getX();
        touchY = event.getY();
        Log.i("hong", "onTouchEvent  touchX=" + touchX + " touchY=" + touchY);
        // Touches at or above keyboardTop are not consumed. A move or lift there releases the key
        // held by the first finger before returning early.
        if (touchY <= keyboardTop && event.getAction() != MotionEvent.ACTION_CANCEL) {
            if (pressedKey != null) {
                dispatchKey(pressedKey, true);
                pressedKey = null;
            }
            Log.i("hong", "onTouchEvent return false;");
            return false;
        }
        // Hit test: first find the row whose band from rowTops[i] to rowTops[i] + rowHeight holds
        // y, then the key in that row whose stored rectF holds the point. A touch in the 14 px gap
        // between rows, or in the gap between keys, finds no key.
        KeyBoardBut swipeTouchedArea[] = null;  //行
        //1.找到行
        for (int offset = 0; offset < rowTops.length; offset++) {   //比较 y坐标
            if (touchY >= rowTops[offset] && touchY <= rowTops[offset] + rowHeight) {
                swipeTouchedArea = keyRows[offset];
                break;
            }
        }
        //当前触控点
        KeyBoardBut currentTouchKey = null;

        //2.找到列
        if (swipeTouchedArea != null) {
            for (int index = 0; index < swipeTouchedArea.length; index++) { //比较 x坐标
                if (swipeTouchedArea[index].rectF.contains(touchX, touchY)) {
                    currentTouchKey = swipeTouchedArea[index];
                    break;
                }
            }
        }

        //当前第2触控点
        KeyBoardBut currentSecondTouchKey = null;
        //判断是否为多点触控
        if (event.getPointerCount() == 2 //多点触控两根手指
        ) {
            // getAction() is compared unmasked, so this matches only a down of the pointer at
            // index 1, and that index is kept for later events.
            if (event.getAction() == MotionEvent.ACTION_POINTER_2_DOWN) {
                pointer_2_Id = event.getActionIndex();
            }
            if (pointer_2_Id != -1) {
                //1.找到行
                secondTouchX = event.getX(pointer_2_Id);
                second_touchY = event.getY(pointer_2_Id);
                KeyBoardBut secondTouchedArea[] = null;
                for (int offset = 0; offset < rowTops.length; offset++) {
                    if (second_touchY >= rowTops[offset] && second_touchY <= rowTops[offset] + rowHeight) {
                        secondTouchedArea = keyRows[offset];
                        break;
                    }
                }
                //2.找到列
                if (secondTouchedArea != null) {
                    for (int index = 0; index < secondTouchedArea.length; index++) {
                        if (secondTouchedArea[index].rectF.contains(secondTouchX, second_touchY)) {
                            currentSecondTouchKey = secondTouchedArea[index];
                            break;
                        }
                    }
                }
            }
        }

        // The raw action value is compared, so ACTION_POINTER_UP matches a lift of the pointer at
        // index 0, and ACTION_POINTER_2_UP and ACTION_POINTER_2_DOWN match the pointer at index 1.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:   //第一根手指的按下事件
                if (currentTouchKey == null) break; //没触到，跳出不执行
                dispatchKey(currentTouchKey, false);
                pressedKey = currentTouchKey;
                break;
            // When a sliding finger leaves one key for another, the old key is released and the
            // new key pressed. Moving within the same key sends nothing, and moving off every key
            // releases the held key.
            case MotionEvent.ACTION_MOVE:
                KeyBoardBut score = pressedKey;
                if (currentTouchKey != null) {  //当前有触摸点
                    if (score != null) {    //上一个点有触摸
                        if (!score.equals(currentTouchKey)) {   //是否是还是本次重复触发
                            dispatchKey(pressedKey, true);       //释放
                            dispatchKey(currentTouchKey, false); //同时按压当前点触摸
                            pressedKey = currentTouchKey;        //更新上一触摸点
                        }
                    } else {    //上一次没有触摸
                        dispatchKey(currentTouchKey, false); //按下当前点
                        pressedKey = currentTouchKey;        //更新上一触摸点
                    }
                } else {    //当前没有触摸点
                    if (score != null) {        //上一次有触摸
                        dispatchKey(score, true);   //但本次没有,所以释放
                        pressedKey = null;          //清空挂点
                    }
                }

                //按下第二触控点
                if (event.getPointerCount() == 2) { //再次判断是否2触控,否则无法获取两触控坐标
                    KeyBoardBut second_score = pressedSecondKey;
                    if (currentSecondTouchKey != null) {    //当前有触摸点
                        if (second_score != null) {    //上一个点有触摸
                            if (!second_score.equals(currentSecondTouchKey)) {   //是否是还是本次重复触发
                                dispatchKey(pressedSecondKey, true);       //释放
                                dispatchKey(currentSecondTouchKey, false); //同时按压当前点触摸
                                pressedSecondKey = currentSecondTouchKey;        //更新上一触摸点
                            }
                        } else {    //上一次没有触摸
                            dispatchKey(currentSecondTouchKey, false); //按下当前点
                            pressedSecondKey = currentSecondTouchKey;        //更新上一触摸点
                        }
                    } else {    //当前没有触摸点
                        if (second_score != null) {        //上一次有触摸
                            dispatchKey(second_score, true);   //但本次没有,所以释放
                            pressedSecondKey = null;          //清空挂点
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP: //第一根手指的抬起事件
                // Coordinates of -1 remove the highlight on the redraw that follows.
                touchX = -1;
                touchY = -1;
                KeyBoardBut score_ = pressedKey;
                if (currentTouchKey != null) {  //当前有触摸点
                    if (score_ == null) {   //但是上一次没有挂点
                        // A key is under the finger but none is recorded as held, so only a
                        // release is sent for it.
                        dispatchKey(currentTouchKey, true); //释放当前点
                    } else {    //上一次有挂点
                        if (!score_.equals(currentTouchKey)) {   //当本次按下的不是上次那个键
                            dispatchKey(pressedKey, true);       //才释放上一次的点
                        }
                        dispatchKey(currentTouchKey, true);      //无论是不是同一个键,都要释放当前点
                        pressedKey = null;      //清空挂点记录
                    }
                } else {
                    if (score_ != null) {       //连续抬起
                        dispatchKey(score_, true);  //无当前点,释放上一次挂点
                        pressedKey = null;  //清空挂点记录
                    }
                }
                break;
            // The first finger lifts while the second stays down. In later events the remaining
            // finger is reported at index 0, so its held key becomes pressedKey and second-finger
            // tracking is cleared.
            case MotionEvent.ACTION_POINTER_UP: //两指时第一根手指抬起事件
                if (pressedKey != null) {
                    dispatchKey(pressedKey, true);
                }
                pressedKey = pressedSecondKey;
                pressedSecondKey = null;
                secondTouchX = -1;
                second_touchY = -1;
                pointer_2_Id = -1;
                break;
            // Cancel releases both held keys and clears all coordinates. The keyboardTop check
            // earlier exempts cancel, so this runs wherever the event lies.
            case MotionEvent.ACTION_CANCEL:
                touchX = -1;
                touchY = -1;
                secondTouchX = -1;
                second_touchY = -1;
                if (pressedKey != null) {
                    dispatchKey(pressedKey, true);
                    pressedKey = null;
                }
                if (pressedSecondKey != null) {
                    dispatchKey(pressedSecondKey, true);
                    pressedSecondKey = null;
                }
                pointer_2_Id = -1;
                break;
            // The second finger lifts; its key is released and its index reset. The pointer count
            // still includes the lifting finger during this event, which is why the two-pointer
            // check passes.
            case MotionEvent.ACTION_POINTER_2_UP:
                //抬起第二触控点
                if (event.getPointerCount() == 2) { //再次判断是否2触控,否则无法获取两触控坐标
                    secondTouchX = -1;
                    second_touchY = -1;
                    KeyBoardBut second_score = pressedSecondKey;
                    if (currentSecondTouchKey != null) {    //当前有触摸点
                        if (second_score == null) {    //上一个点没有触摸
                            dispatchKey(currentSecondTouchKey, true);       //释放
                        } else {    //有上次点
                            if (!second_score.equals(currentSecondTouchKey)) {   //两点不一样
                                dispatchKey(second_score, true); //抬起上次第二触控
                            }
                            dispatchKey(currentSecondTouchKey, true); //抬起第二触控
                            pressedSecondKey = null;        //更新上一触摸点
                        }
                    } else {    //当前没有触摸点
                        if (second_score != null) {        //上一次有触摸
                            dispatchKey(second_score, true);   //但本次没有,所以释放
                            pressedSecondKey = null;          //清空挂点
                        }
                    }
                    if (event.getPointerCount() == 2) { //重置第二触控点索引
                        pointer_2_Id = -1;
                    }
                }
                break;
            // The second finger comes down on a key, so a press is sent and the key recorded. Its
            // coordinates were already read above through pointer_2_Id.
            case MotionEvent.ACTION_POINTER_2_DOWN: //第二根手指的按下事件
                if (event.getPointerCount() == 2 && currentSecondTouchKey != null) {
                    dispatchKey(currentSecondTouchKey, false);
                    pressedSecondKey = currentSecondTouchKey;
                }
                break;
        }
        // Redraws after every handled event so highlights and previews follow the fingers.
        // Returning true keeps the rest of the gesture coming to this view.
        invalidate();
        return true;
    }

    /**
     * Only one listener is kept; a new call replaces it, and null stops reporting.
     */
    public void setKeyboardActionListener(KeyboardActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Receives every press (down true) and every release (down false), including Caps Lock and
     * Shift, along with the key's codes and its object.
     */
    public interface KeyboardActionListener {
        void OnKeyboardAction(boolean down, short sdlScancode, int sdlkeyCode, KeyBoardBut keyBoardBut);
    }

    public void setTextSize(int keybord_size) {
        // Converted through DensityUtils.toPixels as the default in init is, then the view redraws
        // so labels are measured again at the new size.
        int size = DensityUtils.toPixels(getContext(), keybord_size);
        textPaint.setTextSize(size);
        invalidate();
    }

    /**
     * Only turns vibration on or off; the Vibrator itself is fetched in init.
     */
    public void setVibrator(boolean vibrator) {
        this.vibrateEnabled = vibrator;
    }
}
