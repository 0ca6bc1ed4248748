/*
 * Hosts an on-screen game controller overlay: a FrameLayout whose first child is a full-size plain
 * View and whose other children are OperationButton subclasses (round and rectangular buttons,
 * direction pads, rockers). Buttons are placed in one of two ways. The add* methods take a center
 * as a fraction of this view's width and height and size the button from the shorter side.
 * setLayoutToJsonString rebuilds buttons from the array that getLayoutJsonString produces. Buttons
 * report presses back through the OperationListener callbacks, and onOperation turns each report
 * into keyboard, mouse or joypad calls on the KeyboardActionListener. Positions come from getWidth
 * and getHeight, so placing and saving need this view to be laid out first.
 */
package com.galririx.cloudgamesdk.view.tincorekeymapper;

import android.content.Context;
import android.graphics.RectF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galririx.cloudgamesdk.view.keyboard.KeyBoardBut;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each button is created with this view as its OperationListener, so this view supplies edit mode,
 * vibration on press and the translation of every operation the buttons report.
 */
public class KeymapperView extends FrameLayout implements OperationButton.OperationListener {
    public final String className = KeymapperView.class.getName();
    private Context context;
    /**
     * Arrow-key descriptors that dispatchDpadKeys and dispatchRockerDirection use when the event
     * type is 1; each supplies the scancode and keycode handed to OnKeyboardAction.
     */
    public KeyBoardBut upKey = new KeyBoardBut("up", 2, 1073741906, (short) 82, false);
    public KeyBoardBut downKey = new KeyBoardBut("down", 2, 1073741905, (short) 81, false);
    public KeyBoardBut leftKey = new KeyBoardBut("left", 2, 1073741904, (short) 80, false);
    public KeyBoardBut rightKey = new KeyBoardBut("right", 2, 1073741903, (short) 79, false);

    /**
     * W, S, A and D descriptors that the same dispatchers use for any other event type, so one pad
     * or rocker can drive either key set.
     */
    public KeyBoardBut wKey = new KeyBoardBut("w", "W", 1, (int)'w', (short) 26, true);
    public KeyBoardBut sKey = new KeyBoardBut("s", "S", 3, (int)'s', (short) 22, true);
    public KeyBoardBut aKey = new KeyBoardBut("a", "A", 3, (int)'a', (short) 4, true);
    public KeyBoardBut dKey = new KeyBoardBut("d", "D", 3, (int)'d', (short) 7, true);

    /**
     * The last GameButtonView that onOutTouchEvent found under a finger that slid off another
     * button; it is kept between calls and fired again when a later point lands on no button.
     */
    private OperationButton activeButton = null;
    private boolean editMode = false;
    /**
     * Child 0 of this layout. clean, getLayoutJsonString, setAlpha and setLayoutToJsonString skip
     * index 0 and treat every later child as an OperationButton.
     */
    private View allView = null;

    private Vibrator vibrator=null;
    private boolean vibratorEnabled = false;
    /**
     * The last layout applied by setLayoutToJsonString, kept in its double-quoted form so
     * refreshLayout can rebuild it; clean sets it back to null.
     */
    public String layoutJson = null;

    /**
     * When true, onInterceptTouchEvent takes every touch for this container, so no button receives
     * it.
     */
    private boolean interceptTouch = false;

    /**
     * Control kinds accepted by addXboxJoypadButton; each one selects a view class, label, button
     * number and size factor there.
     */
    public static enum JoypadType {
        LT,
        LB,
        LS,
        RT,
        RB,
        RS,
        Y,
        B,
        X,
        A,
        START,
        BACK,
        L_ROCKER,
        R_ROCKER,
        DIRECTION
    }

    public KeymapperView(Context context) {
        super(context);
        Log.i("hong", className + " KeymapperView1");
        init(context);
    }

    public KeymapperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.i("hong", className + " KeymapperView2");
        init(context);
    }

    public KeymapperView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Log.i("hong", className + " KeymapperView3");
        init(context);
    }

    /**
     * Adds the full-size View first so it always sits at index 0, which the button loops rely on.
     * The vibrator is fetched once here and used only while vibration is enabled.
     */
    private void init(Context context) {
        this.context = context;
        allView = new View(context);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        LayoutParams allViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        allViewParams.gravity = Gravity.CENTER;
        addView(allView, allViewParams);
    }

    /**
     * 按按钮自身的边距和尺寸添加到本view
     */
    private void addOperationButton(OperationButton but) {
        // The button's stored margins and size become its FrameLayout params, so setBounds must
        // run before this call. Every added button starts at 70% opacity.
        LayoutParams params = new LayoutParams(but.getmWidth(), but.getmHeight());
        params.leftMargin = but.getmLeftMargin();
        params.topMargin = but.getmTopMargin();
        addView(but, params);
        but.setAlpha(0.7f);
    }

    /**
     * @param but
     * @param leftMarginScale 中心横坐标=宽度*leftMarginScale
     * @param topMarginScale  中心纵坐标=高度*topMarginScale
     */
    public void addButton(KeyBoardBut but, float leftMarginScale, float topMarginScale) {
        // A null descriptor adds nothing.
        if (but == null) {
            return;
        }
        // The button is 15% of the shorter side, and the fractions place its center. In a
        // 1920x1080 view, butLen is 162 and r is 81, so leftMarginScale 0.8 gives a center x of
        // 1536 and a left edge of 1455. Before layout, getWidth and getHeight are 0, so every
        // bound becomes 0.
        int w = getWidth();
        int h = getHeight();
        int minWh = Math.min(w, h);
        int butLen = (int) (minWh * .15f);
        int r = butLen / 2;
        GameButtonView gameBut = new GameButtonView(context, this);

        // The tag carries the KeyBoardBut that onOperation reads for event type 1 and that
        // getLayoutJsonString saves; the button number is the descriptor's keycode.
        gameBut.setTag(but);
        gameBut.setText(but.keyText);
        gameBut.setButton(but.sdlKeycode);
        gameBut.setBounds((int) (w * leftMarginScale) - r, (int) (h * topMarginScale) - r, butLen, butLen);
        addOperationButton(gameBut);
    }

    /**
     * 添加方向盘：上下左右/WSAD盘
     */

    public void addDirection(int type, float leftMarginScale, float topMarginScale) {
        // A pad is 30% of the shorter side, twice the size of a plain button; in a 1080-high view
        // that is 324 px with r 162, centered on the given fractions.
        int w = getWidth();
        int h = getHeight();
        int minWh = Math.min(w, h);
        int directionButLen = (int) (minWh * .3f);
        int r = directionButLen / 2;
        OperationButton directionButtonView = new DirectionButtonView(context, this);
        directionButtonView.setType(type);
        directionButtonView.setBounds((int) (w * leftMarginScale) - r, (int) (h * topMarginScale) - r, directionButLen, directionButLen);
        addOperationButton(directionButtonView);
    }

    /**
     * 添加方向盘
     *
     * @param type 3=LEFT，4=RIGHT
     */
    public void addRocker(int type, float leftMarginScale, float topMarginScale) {
        // A rocker is 37% of the shorter side, 399 px when that side is 1080; its type is stored
        // on the view and written out by getLayoutJsonString.
        int w = getWidth();
        int h = getHeight();
        int minWh = Math.min(w, h);
        int directionButLen = (int) (minWh * .37f);
        int r = directionButLen / 2;
        OperationButton rockerView = new RockerView(context, this);
        rockerView.setType(type);
        rockerView.setBounds((int) (w * leftMarginScale) - r, (int) (h * topMarginScale) - r, directionButLen, directionButLen);
        addOperationButton(rockerView);
    }

    /**
     * 添加类xbox按钮，LT, LB, LS, RT, RB, RS, Y, B, X, A, START, BACK
     */
    public void addXboxJoypadButton(JoypadType type, float leftMarginScale, float topMarginScale) {
        // x and y are the center in pixels. Rectangular controls (START, BACK, LT, RT, LB, RB)
        // size themselves to 20% by 10% of the shorter side, add themselves and return. The other
        // cases break out to a square sized by lenFactor.
        int w = getWidth();
        int h = getHeight();
        int minWh = Math.min(w, h);
        int x = (int) (w * leftMarginScale);
        int y = (int) (h * topMarginScale);
        // This is the default for round buttons; rockers change it to 0.4 and the pad to 0.35.
        // With minWh 1080 these give 162, 432 and 378 px.
        float lenFactor = .15f;
        OperationButton but;
        GameButtonView gameBut;
        int rectWidth;
        int rectHeight;
        switch (type) {
            case A:
                gameBut = new GameButtonView(context, this);
                but = gameBut;
                gameBut.setText("A");
                // The button numbers set in this switch are what onOperation sends for event type
                // 3 and what getLayoutJsonString saves under "button".
                gameBut.setButton(1);
                but.setType(3);
                break;
            case B:
                gameBut = new GameButtonView(context, this);
                but = gameBut;
                gameBut.setText("B");
                gameBut.setButton(2);
                but.setType(3);
                break;
            case X:
                gameBut = new GameButtonView(context, this);
                but = gameBut;
                gameBut.setText("X");
                gameBut.setButton(3);
                but.setType(3);
                break;
            case Y:
                gameBut = new GameButtonView(context, this);
                but = gameBut;
                gameBut.setText("Y");
                but.setType(3);
                gameBut.setButton(4);
                break;
            case START:
                gameBut = new GameRectangleButtonView(context, this);
                but = gameBut;
                // With minWh 1080 this is 216 by 108, centered on x and y.
                rectWidth = (int) (.2f * minWh);
                rectHeight = (int) (minWh * .1f);
                but.setBounds(x - rectWidth / 2, y - rectHeight / 2, rectWidth, rectHeight);
                gameBut.setText("START");
                gameBut.setButton(8);
                but.setType(3);
                addOperationButton(but);
                return;
            case BACK:
                gameBut = new GameRectangleButtonView(context, this);
                but = gameBut;
                rectWidth = (int) (.2f * minWh);
                rectHeight = (int) (minWh * .1f);
                but.setBounds(x - rectWidth / 2, y - rectHeight / 2, rectWidth, rectHeight);
                gameBut.setText("BACK");
                gameBut.setButton(7);
                but.setType(3);
                addOperationButton(but);
                return;
            case L_ROCKER:
                lenFactor = .4f;
                // Rocker types 3 and 4 tell the left stick from the right, matching the types
                // addRocker takes.
                but = new RockerView(context, this);
                but.setType(3);
                break;
            case R_ROCKER:
                lenFactor = .4f;
                but = new RockerView(context, this);
                but.setType(4);
                break;
            case DIRECTION:
                lenFactor = .35f;
                but = new DirectionButtonView(context, this);
                but.setType(3);
                break;
            case LS:
                gameBut = new GameButtonView(context, this);
                but = gameBut;
                gameBut.setText("LS");
                gameBut.setButton(9);
                but.setType(3);
                break;
            case RS:
                gameBut = new GameButtonView(context, this);
                but = gameBut;
                gameBut.setText("RS");
                gameBut.setButton(10);
                but.setType(3);
                break;
            // LT and RT get button numbers 15 and 16, which onOperation sends as axis values
            // instead of as button presses.
            case LT:
                gameBut = new GameRectangleButtonView(context, this);
                but = gameBut;
                rectWidth = (int) (.2f * minWh);
                rectHeight = (int) (minWh * .1f);
                but.setBounds(x - rectWidth / 2, y - rectHeight / 2, rectWidth, rectHeight);
                gameBut.setText("LT");
                but.setType(3);
                gameBut.setButton(15);
                addOperationButton(but);
                return;
            case RT:
                gameBut = new GameRectangleButtonView(context, this);
                but = gameBut;
                rectWidth = (int) (.2f * minWh);
                rectHeight = (int) (minWh * .1f);
                but.setBounds(x - rectWidth / 2, y - rectHeight / 2, rectWidth, rectHeight);
                gameBut.setText("RT");
                gameBut.setButton(16);
                but.setType(3);
                addOperationButton(but);
                return;
            case LB:
                gameBut = new GameRectangleButtonView(context, this);
                but = gameBut;
                rectWidth = (int) (.2f * minWh);
                rectHeight = (int) (minWh * .1f);
                but.setBounds(x - rectWidth / 2, y - rectHeight / 2, rectWidth, rectHeight);
                gameBut.setText("LB");
                gameBut.setButton(5);
                but.setType(3);
                addOperationButton(but);
                return;
            case RB:
                gameBut = new GameRectangleButtonView(context, this);
                but = gameBut;
                rectWidth = (int) (.2f * minWh);
                rectHeight = (int) (minWh * .1f);
                but.setBounds(x - rectWidth / 2, y - rectHeight / 2, rectWidth, rectHeight);
                gameBut.setText("RB");
                gameBut.setButton(6);
                but.setType(3);
                addOperationButton(but);
                return;
            default:
                return;
        }
        // Shared sizing for every case that breaks out of the switch: a square of side minWh *
        // lenFactor centered on x and y.
        int butLen = (int) (minWh * lenFactor);
        int r = butLen / 2;
        but.setBounds(x - r, y - r, butLen, butLen);
        addOperationButton(but);
    }

    /**
     * 清空
     */
    public void clean() {
        // Removes every button but keeps the child at index 0. It also forgets the saved layout,
        // so refreshLayout does nothing until a new layout is set.
        if (getChildCount() > 1)
            removeViews(1, getChildCount() - 1);
        layoutJson = null;
    }

    public View getAllView() {
        return allView;
    }

    /**
     * 获得json字符串
     */
    public String getLayoutJsonString() throws JSONException {
        // Returns null only when there are no children; with just the child at index 0 the result
        // is an empty array.
        int childCount = getChildCount();
        if (childCount < 1)
            return null;
        String ret = null;
        int w = getWidth();
        int h = getHeight();
        int minWh = Math.min(w, h);
        JSONArray jsonArray = new JSONArray();
        // Index 0 is skipped, and every later child is cast to OperationButton, so any other view
        // type added here would throw.
        for (int i = 0; i < childCount; i++) {
            if (i == 0) {
                continue;
            }
            OperationButton holdTouchButton = (OperationButton) getChildAt(i);
            JSONObject butJsonObject = new JSONObject();
            String operationType = "null";
            // The rectangular check must come first because GameRectangleButtonView is also a
            // GameButtonView; with the order reversed, rectangles would be saved as round buttons.
            if (holdTouchButton instanceof GameRectangleButtonView) {
                operationType = "GameRectangleButtonView";
                butJsonObject.put("type", 3);
                GameButtonView gameButtonView = (GameButtonView) holdTouchButton;
                butJsonObject.put("button", gameButtonView.getButton());
                butJsonObject.put("keyText", gameButtonView.getText());
                butJsonObject.put("stickyMode", gameButtonView.initResources());
            } else if (holdTouchButton instanceof GameButtonView) {
                operationType = "GameButtonView";
                int type = holdTouchButton.type;
                butJsonObject.put("type", type);
                GameButtonView gameButtonView = (GameButtonView) holdTouchButton;
                butJsonObject.put("stickyMode", gameButtonView.initResources());
                // Type 3 buttons are saved by button number and label. Any other type is saved
                // from its KeyBoardBut tag, and a button with no tag is left out of the result.
                if (type == 3) {
                    butJsonObject.put("button", gameButtonView.getButton());
                    butJsonObject.put("keyText", gameButtonView.getText());
                } else {
                    KeyBoardBut keyBoardBut = (KeyBoardBut) holdTouchButton.getTag();
                    if (keyBoardBut == null)
                        continue;
                    butJsonObject.put("isKeyBoar", keyBoardBut.isKeyBoar);
                    butJsonObject.put("keyText", keyBoardBut.keyText);
                    butJsonObject.put("sdlKeycode", keyBoardBut.sdlKeycode);
                    // The scancode and letter flag are written only for keyboard keys; mouse
                    // entries carry just the label and keycode, which is what
                    // setLayoutToJsonString reads back.
                    if (keyBoardBut.isKeyBoar) {
                        butJsonObject.put("sdlScancode", keyBoardBut.sdlScancode);
                        butJsonObject.put("isLetter", keyBoardBut.isLetter);
                    }
                }
            } else if (holdTouchButton instanceof RockerView) {
                operationType = "RockerView";
                butJsonObject.put("type", holdTouchButton.type);
            } else if (holdTouchButton instanceof DirectionButtonView) {
                operationType = "DirectionButtonView";
                butJsonObject.put("type", holdTouchButton.type);
            } else {
                continue;
            }

            butJsonObject.put("operationType", operationType);
            // Margins are stored as fractions of width and height and sizes as fractions of the
            // shorter side, so a layout saved at one resolution restores proportionally at
            // another. A left margin of 1455 in a 1920-wide view is stored as about 0.758. A zero
            // width or height makes these values non-finite, and JSONObject.put rejects those with
            // a JSONException.
            butJsonObject.put("leftMargin", (double) holdTouchButton.getmLeftMargin() / w);
            butJsonObject.put("topMargin", (double) holdTouchButton.getmTopMargin() / h);
            butJsonObject.put("width", (double) holdTouchButton.getmWidth() / minWh);
            butJsonObject.put("height", (double) holdTouchButton.getmHeight() / minWh);
            butJsonObject.put("size", holdTouchButton.getSize());
            jsonArray.put(butJsonObject);
        }
        // Every double quote becomes a single quote; setLayoutToJsonString reverses this before
        // parsing.
        ret = jsonArray.toString().replaceAll("\"", "'");
        Log.i("TAG", ret);
        return ret;
    }

    @Override
    public ViewGroup getParentView() {
        return this;
    }

    @Override
    public boolean isEditMode() {
        return editMode;
    }

    public boolean isInterceptTouch() {
        return interceptTouch;
    }

    /**
     * Called on a button press; it vibrates for 100 ms only after setVibrator(true).
     */
    @Override
    public void onDownEvent() {
        if (vibratorEnabled){
            vibrator.vibrate(100);
        }
    }

    /**
     * Forwards a tap made in edit mode to the listener, if one is set.
     */
    @Override
    public void onEditModeClick(OperationButton operationButton) {
        if (keyboardActionListener != null)
            keyboardActionListener.OnEditModeClick(operationButton);
    }

    /**
     * Returning true claims the whole gesture for this container, so child buttons stop receiving
     * events while interceptTouch is set.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptTouch)
            return true;
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Sends nothing unless both a button and a listener are present. operation[0] is the event
     * type. The remaining entries are a pressed flag for buttons, or an old and a new value for
     * pads and rockers.
     */
    @Override
    public void onOperation(OperationButton operationButton, int... operation) {
        if (operationButton == null) {
            return;
        }
        if (keyboardActionListener == null)
            return;
        boolean down;
        if (operationButton instanceof GameButtonView) {
            // Type 1 needs a KeyBoardBut tag, so a button that reports type 1 without one throws
            // at the tag read below.
            int eventType = operation[0];
            down = operation[1] == 1 ? true : false;
            // 1=键盘/鼠标按键，3=手柄按键
            if (eventType == 1) {
                KeyBoardBut keyBoardBut = (KeyBoardBut) operationButton.getTag();
                if (keyBoardBut.isKeyBoar) {
                    keyboardActionListener.OnKeyboardAction(down, keyBoardBut.sdlScancode, keyBoardBut.sdlKeycode);
                } else {
                    keyboardActionListener.OnMouseKeyAction(down, keyBoardBut.sdlKeycode, 0, 0);
                }
            } else if (eventType == 3) {
                GameButtonView gameButtonView = (GameButtonView) operationButton;
                int button = gameButtonView.getButton();
                // LT/RT 以轴值发送
                if (button == 15) {
                    // LT uses trigger index 4 and RT index 5, with value 32767 while held and 0 on
                    // release. Every other button goes out as type 8 with a 1 or 0 pressed flag
                    // and its button number.
                    keyboardActionListener.OnJoypadKeyAction(7, 4, down ? 32767 : 0);

                } else if (button == 16) {
                    keyboardActionListener.OnJoypadKeyAction(7, 5, down ? 32767 : 0);
                } else {
                    keyboardActionListener.OnJoypadKeyAction(8, down ? 1 : 0, gameButtonView.getButton());
                }
            }

        } else if (operationButton instanceof DirectionButtonView) {
            int eventType = operation[0];
            int d1 = operation[1];
            int d2 = operation[2];
            // The old direction d1 is released before the new direction d2 is pressed. Moving from
            // up-right (2) to right (3) in arrow mode releases up and right, then presses right,
            // so right stays held. Pressing first would release the key that was just pressed.
            down = false;
            if (eventType == 3) {
                // Type 3 turns the pad into joypad buttons; any other type becomes arrow keys or
                // WSAD inside dispatchDpadKeys.
                dispatchJoypadTrigger(keyboardActionListener, d1, down);
                down = true;
                dispatchJoypadTrigger(keyboardActionListener, d2, down);
            } else {
                dispatchDpadKeys(keyboardActionListener, d1, down, eventType);
                down = true;
                dispatchDpadKeys(keyboardActionListener, d2, down, eventType);
            }
        } else if (operationButton instanceof RockerView) {
            int eventType = operation[0];
            if (eventType == 3 || eventType == 4) {
                int axis = operation[1];
                int p = operation[2];
                // p is a percentage scaled to 32767: p of 50 gives 0.5 * 32767 = 16383.5,
                // truncated to 16383.
                int v = (int) ((float) p / 100 * 32767);
                keyboardActionListener.OnJoypadKeyAction(7, axis, v);

            } else if(eventType == 1 || eventType == 2) {
                int d1 = operation[1];
                int d2 = operation[2];
                // d1 and d2 are ordinals of RockerView.Direction, and a value outside the enum
                // throws ArrayIndexOutOfBoundsException. They follow the same release-old,
                // press-new order as the pad.
                RockerView.Direction direction = RockerView.Direction.values()[d1];
                RockerView.Direction direction2 = RockerView.Direction.values()[d2];
                down = false;
                dispatchRockerDirection(keyboardActionListener, direction, down, eventType);
                down = true;
                dispatchRockerDirection(keyboardActionListener, direction2, down, eventType);

            }
        }

    }

    /**
     * Only the straight directions 1, 3, 5 and 7 map to buttons 11, 14, 12 and 13. Diagonals and
     * any other value return before sending, so on this path a diagonal presses or releases no
     * button.
     */
    private void dispatchJoypadTrigger(KeyboardActionListener keyboardActionListener, int direction, boolean down) {
        int button;
        switch (direction) {
            case 1:                  // 上
                button = 11;
                break;
            case 3:                  // 右
                button = 14;
                break;
            case 5:                  // 下
                button = 12;
                break;
            case 7:                  // 左
                button = 13;
                break;
            default:
                return;
        }
        keyboardActionListener.OnJoypadKeyAction(8, down?1:0, button);

    }

    /**
     * Directions run from 1 to 8, clockwise from up. A diagonal sends its first key inside the
     * switch and its second at the end, both with the same down flag; for example, direction 4 in
     * WSAD mode sends D and then S. Any value outside 1 to 8 sends nothing.
     */
    private void dispatchDpadKeys(KeyboardActionListener keyboardActionListener, int direction, boolean down, int eventType) {
        // eventType为1时用方向键，否则用WSAD
        boolean up = eventType == 1;
        KeyBoardBut keyBoardBut;
        switch (direction) {
            case 1:// 上
                if (up) {
                    keyBoardBut = upKey;
                } else {
                    keyBoardBut = wKey;
                }
                break;
            case 2:// 右上
                if (up) {
                    keyboardActionListener.OnKeyboardAction(down, upKey.sdlScancode, upKey.sdlKeycode);
                    keyBoardBut = rightKey;
                } else {
                    keyboardActionListener.OnKeyboardAction(down, wKey.sdlScancode, wKey.sdlKeycode);
                    keyBoardBut = dKey;
                }
                break;
            case 3:// 右
                if (up) {
                    keyBoardBut = rightKey;
                } else {
                    keyBoardBut = dKey;
                }
                break;
            case 4:// 右下
                if (up) {
                    keyboardActionListener.OnKeyboardAction(down, rightKey.sdlScancode, rightKey.sdlKeycode);
                    keyBoardBut = downKey;
                } else {
                    keyboardActionListener.OnKeyboardAction(down, dKey.sdlScancode, dKey.sdlKeycode);
                    keyBoardBut = sKey;
                }
                break;
            case 5:// 下
                if (up) {
                    keyBoardBut = downKey;
                } else {
                    keyBoardBut = sKey;
                }
                break;
            case 6:// 左下
                if (up) {
                    keyboardActionListener.OnKeyboardAction(down, downKey.sdlScancode, downKey.sdlKeycode);
                    keyBoardBut = leftKey;
                } else {
                    keyboardActionListener.OnKeyboardAction(down, sKey.sdlScancode, sKey.sdlKeycode);
                    keyBoardBut = aKey;
                }
                break;
            case 7:// 左
                if (up) {
                    keyBoardBut = leftKey;
                } else {
                    keyBoardBut = aKey;
                }
                break;
            case 8:// 左上
                if (up) {
                    keyboardActionListener.OnKeyboardAction(down, leftKey.sdlScancode, leftKey.sdlKeycode);
                    keyBoardBut = upKey;
                } else {
                    keyboardActionListener.OnKeyboardAction(down, aKey.sdlScancode, aKey.sdlKeycode);
                    keyBoardBut = wKey;
                }
                break;
            default:
                return;
        }
        keyboardActionListener.OnKeyboardAction(down, keyBoardBut.sdlScancode, keyBoardBut.sdlKeycode);
    }

    /**
     * Uses the same mapping as dispatchDpadKeys, keyed by RockerView.Direction constants. A
     * direction not listed returns without sending, and each diagonal emits two keys with one down
     * flag.
     */
    private void dispatchRockerDirection(KeyboardActionListener keyboardActionListener, RockerView.Direction direction, boolean down, int eventType) {
        // eventType为1时用方向键，否则用WSAD
        boolean up = eventType == 1;
        KeyBoardBut keyBoardBut;
        if (direction == RockerView.Direction.DIRECTION_UP) {
            if (up) {
                keyBoardBut = upKey;
            } else {
                keyBoardBut = wKey;
            }
        } else if (direction == RockerView.Direction.DIRECTION_UP_RIGHT) {
            if (up) {
                keyboardActionListener.OnKeyboardAction(down, upKey.sdlScancode, upKey.sdlKeycode);
                keyBoardBut = rightKey;
            } else {
                keyboardActionListener.OnKeyboardAction(down, wKey.sdlScancode, wKey.sdlKeycode);
                keyBoardBut = dKey;
            }
        } else if (direction == RockerView.Direction.DIRECTION_RIGHT) {
            if (up) {
                keyBoardBut = rightKey;
            } else {
                keyBoardBut = dKey;
            }

        } else if (direction == RockerView.Direction.DIRECTION_DOWN_RIGHT) {
            if (up) {
                keyboardActionListener.OnKeyboardAction(down, rightKey.sdlScancode, rightKey.sdlKeycode);
                keyBoardBut = downKey;
            } else {
                keyboardActionListener.OnKeyboardAction(down, dKey.sdlScancode, dKey.sdlKeycode);
                keyBoardBut = sKey;
            }

        } else if (direction == RockerView.Direction.DIRECTION_DOWN) {
            if (up) {
                keyBoardBut = downKey;
            } else {
                keyBoardBut = sKey;
            }

        } else if (direction == RockerView.Direction.DIRECTION_DOWN_LEFT) {
            if (up) {
                keyboardActionListener.OnKeyboardAction(down, downKey.sdlScancode, downKey.sdlKeycode);
                keyBoardBut = leftKey;
            } else {
                keyboardActionListener.OnKeyboardAction(down, sKey.sdlScancode, sKey.sdlKeycode);
                keyBoardBut = aKey;
            }
        } else if (direction == RockerView.Direction.DIRECTION_LEFT) {
            if (up) {
                keyBoardBut = leftKey;
            } else {
                keyBoardBut = aKey;
            }
        } else if (direction == RockerView.Direction.DIRECTION_UP_LEFT) {
            if (up) {
                keyboardActionListener.OnKeyboardAction(down, leftKey.sdlScancode, leftKey.sdlKeycode);
                keyBoardBut = upKey;
            } else {
                keyboardActionListener.OnKeyboardAction(down, aKey.sdlScancode, aKey.sdlKeycode);
                keyBoardBut = wKey;
            }
        } else {
            return;
        }
        keyboardActionListener.OnKeyboardAction(down, keyBoardBut.sdlScancode, keyBoardBut.sdlKeycode);
    }


    /**
     * Handles a touch that began on operationButton but is now reported outside it. The point is
     * moved from the button's coordinates into this layout's by adding the button's left and top.
     * The first other GameButtonView whose frame contains the point becomes activeButton.
     */
    public void onOutTouchEvent(OperationButton operationButton, MotionEvent event) {
        Log.i(className, "onOutTouchEvent");
        float x = event.getX();
        float y = event.getY();
        x += operationButton.getLeft();
        y += operationButton.getTop();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (!childView.equals(operationButton)) {
                if (childView instanceof GameButtonView) {
                    RectF childRect = new RectF(childView.getLeft(), childView.getTop(),
                            childView.getRight(), childView.getBottom());                                 //left， top，right，bottom都是相对背景的
                    boolean contains = childRect.contains(x, y);
                    if (contains) {
                        activeButton = (OperationButton) childView;
                        // On lift, the found button runs performAction. Otherwise the same event
                        // object is shifted into that button's coordinates and forwarded, which
                        // changes the caller's event.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            activeButton.performAction();
                        } else {
                            event.setLocation(x - childRect.left, y - childRect.top);//x和y是相对childView而言
                            childView.onTouchEvent(event);
                        }
                        return;
                    }
                }
            }
        }

        // When no button is under the point, the remembered activeButton fires instead, and it may
        // come from an earlier gesture.
        if (activeButton != null) {
            activeButton.performAction();
        }
    }


    /**
     * Rebuilds the saved layout at the current size, for example after a resize. A parse error is
     * only printed, and it leaves whatever buttons were built before the error.
     */
    public void refreshLayout() {
        if (layoutJson == null)
            return;
        try {
            setLayoutToJsonString(layoutJson);                     //将此view刷新布局
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fades only the buttons: the child at index 0 and this container keep their own alpha,
     * because the call never reaches the superclass.
     */
    @Override
    public void setAlpha(float alpha) {
        int childCount = getChildCount();
        if (childCount < 1)
            return;
        for (int i = 0; i < childCount; i++) {
            if (i == 0)
                continue;
            OperationButton holdTouchButton = (OperationButton) getChildAt(i);
            holdTouchButton.setAlpha(alpha);
        }
    }

    /**
     * The value is reported to buttons through isEditMode.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setInterceptTouch(boolean interceptTouch) {
        this.interceptTouch = interceptTouch;
    }

    /**
     * Receives all output; while it is null, onOperation and onEditModeClick send nothing.
     */
    private KeyboardActionListener keyboardActionListener = null;

    public void setKeyboardActionListener(KeyboardActionListener keyboardActionListener) {
        this.keyboardActionListener = keyboardActionListener;
    }

    /**
     * 为本view设置布局
     */
    public void setLayoutToJsonString(String jsonString) throws JSONException {
        // Null input leaves the current buttons and layoutJson unchanged. Otherwise the existing
        // buttons are removed first, so a parse failure part-way leaves only the entries built
        // before it and keeps the old layoutJson.
        Log.i(className, "setLayoutToJsonString jsonString=" + jsonString);
        if (jsonString == null)
            return;
        if (getChildCount() > 1)
            removeViews(1, getChildCount() - 1);
        // Reverses the quote swap done by getLayoutJsonString. The second replace restores a label
        // that is a lone single quote: saved as ''' it becomes """ after the first replace and "'"
        // after the second.
        jsonString = jsonString.replaceAll("'", "\"");
        jsonString = jsonString.replaceAll("\"\"\"", "\"'\"");
        Log.i(className, jsonString);
        JSONArray jsonArray = new JSONArray(jsonString);
        int w = getWidth();
        int h = getHeight();
        int minWh = Math.min(w, h);
        // Entries with an unknown operationType are skipped; a missing key makes its getter throw
        // JSONException.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject butJsonObject = jsonArray.getJSONObject(i);
            String operationType = butJsonObject.getString("operationType");
            double leftMarginScale = butJsonObject.getDouble("leftMargin");
            double topMarginScale = butJsonObject.getDouble("topMargin");
            double widthScale = butJsonObject.getDouble("width");
            double heightScale = butJsonObject.getDouble("height");
            int size = butJsonObject.getInt("size");
            OperationButton operationButton = null;
            if ("GameRectangleButtonView".equals(operationType)) {
                GameRectangleButtonView gameButtonView = new GameRectangleButtonView(context, this);
                operationButton = gameButtonView;
                operationButton.setType(3);
                gameButtonView.setButton(butJsonObject.getInt("button"));
                gameButtonView.setText(butJsonObject.getString("keyText"));
                gameButtonView.setStickyMode(butJsonObject.getBoolean("stickyMode"));
            } else if ("GameButtonView".equals(operationType)) {
                GameButtonView gameButtonView = new GameButtonView(context, this);
                operationButton = gameButtonView;
                gameButtonView.setStickyMode(butJsonObject.getBoolean("stickyMode"));
                // Keyboard and mouse entries get a new KeyBoardBut as their tag so onOperation can
                // send their codes; keyboard entries rebuild it with the saved scancode and letter
                // flag.
                if (butJsonObject.getInt("type") == 3) {
                    operationButton.setType(3);
                    gameButtonView.setButton(butJsonObject.getInt("button"));
                    gameButtonView.setText(butJsonObject.getString("keyText"));
                } else {
                    boolean isKeyBoar = butJsonObject.getBoolean("isKeyBoar");
                    String keyText = butJsonObject.getString("keyText");
                    int keyCode = butJsonObject.getInt("sdlKeycode");
                    gameButtonView.setText(keyText);
                    gameButtonView.setButton(keyCode);
                    KeyBoardBut keyBoardBut;
                    if (isKeyBoar) {
                        int scanCode = butJsonObject.getInt("sdlScancode");
                        boolean isLetter = butJsonObject.getBoolean("isLetter");
                        keyBoardBut = new KeyBoardBut(keyText, 1, keyCode,
                                (short) scanCode, isLetter);
                    } else {
                        keyBoardBut = new KeyBoardBut(keyText, keyCode, isKeyBoar);
                    }
                    operationButton.setTag(keyBoardBut);
                }
            } else if ("RockerView".equals(operationType)) {
                operationButton = new RockerView(context, this);
                operationButton.setType(butJsonObject.getInt("type"));
            } else if ("DirectionButtonView".equals(operationType)) {
                operationButton = new DirectionButtonView(context, this);
                operationButton.setType(butJsonObject.getInt("type"));
            } else {
                continue;
            }

            // Margins scale by width and height and sizes by the shorter side, the inverse of
            // getLayoutJsonString: 0.758 of a 1280-wide view gives a left margin of 970.
            operationButton.setHoldSize(size);
            operationButton.setBounds(
                    (int) (leftMarginScale * w),                                         // 左边距, 上边距, 宽, 高
                    (int) (topMarginScale * h),
                    (int) (widthScale * minWh),
                    (int) (heightScale * minWh));
            addOperationButton(operationButton);
        }
        // Stored only after every entry has succeeded, in the double-quoted form.
        layoutJson = jsonString;
    }

    public void setVibrator(boolean vibratorEnabled) {
        this.vibratorEnabled = vibratorEnabled;
    }

    /**
     * The listener receives keyboard scancode and keycode pairs, mouse buttons with zero movement,
     * joypad calls of type 7 (index, value) or type 8 (pressed flag, button), and taps made in
     * edit mode.
     */
    public interface KeyboardActionListener {
        void OnKeyboardAction(boolean down, short sdlScanCode, int sdlKeyCode);

        void OnMouseKeyAction(boolean down, int MouseButton, int moveRelX, int moveRelY);

        void OnJoypadKeyAction(int type, int index, int value);

        void OnEditModeClick(OperationButton operationButton);

    }

}
