/*
 * Draws an on-screen joystick and turns touches into knob movement, angle, direction and
 * distance-level callbacks, plus axis values for the operation listener. onTouchEvent passes each
 * touch point to computeKnobPosition. That method derives a clockwise screen angle, clamps the
 * knob to the base circle and calls dispatchCallbacks; moveKnob then sends scaled axis values and
 * stores the knob position for onDraw. onDraw recomputes the base and knob radii from the canvas
 * size on every pass, and touch handling uses the radii from the most recent pass. currentAngle is
 * shared between touch and drawing: -1 means no active touch and hides the arrow background and
 * hints.
 */
package com.galririx.cloudgamesdk.view.tincorekeymapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.MotionEvent;

import com.galririx.cloudgamesdk.R;

/**
 * Draws with type, listener, textPaint, backgroundPaint, icon48 and icon49 taken from
 * OperationButton; type 3 and 4 also drive axis output in moveKnob.
 */
public class RockerView extends OperationButton {
    private final String TAG = RockerView.class.getName();

    // 摇杆大圆背景样式，0、2为图片，1为单圆，其他为箭头背景
    private int baseStyle = 3;
    //方向模式
    private DirectionMode directionMode;
    //角度监听
    private AngleListener angleListener;
    //方向监听
    private DirectionListener directionListener;
    /**
     * Receives level = distance / (distanceRange / distanceLevels), and only when the knob
     * distance has moved a full step away from the last reported value.
     */
    private DistanceLevelListener distanceLevelListener;
    // 上一次触摸位置相对于中心位置的角度
    private double currentAngle = -1;
    //回调模式 默认是移动回调
    private CallBackMode callBackMode = CallBackMode.CALL_BACK_MODE_MOVE;
    // 记录上一次摇杆的方向
    private Direction currentDirection = Direction.DIRECTION_CENTER;

    //摇杆背景的坐标点
    private Point baseCenter;
    //摇杆的坐标点
    private Point knobCenter;

    //摇杆半径
    private int knobRadius;
    //摇杆背景半径
    private int baseRadius;
    //背景画笔
    private Paint basePaint;
    //摇杆画笔
    private Paint knobPaint;

    /**
     * Distance at the last level report; dispatchCallbacks compares against it, so jitter smaller
     * than one step gives no level callback.
     */
    private float lastDistance = 0f;
    private boolean active = false;
    /**
     * Set to baseRadius + 2 on every down and move event before dispatchCallbacks uses it, so the
     * clamped maximum distance stays just under the full range.
     */
    private float distanceRange = 0;
    private int baseColor;
    private int knobColor;
    /**
     * Number of steps the distance range is split into; init sets it to 10 again.
     */
    private int distanceLevels = 10;
    // 摇杆图片样式，4、6为图片，5为单圆，其他为默认图标
    private int knobStyle = 7;
    /**
     * Knob radius as a fraction of base radius; it also appears in the divisor (ratio + 1.3) of
     * the base radius, which is 1.7 with the 0.4 set in init.
     */
    private float ratio;//摇杆与底盘的比值
    /**
     * onStart runs on ACTION_DOWN and onFinish on ACTION_UP or ACTION_CANCEL, with
     * onDirectionChanged in between according to callBackMode, plus one DIRECTION_CENTER call
     * after onFinish.
     */
    public interface DirectionListener {
        void onStart();

        void onDirectionChanged(Direction direction);

        void onFinish();
    }

    /**
     * onAngleChanged gets whole degrees from 0 to 359, measured clockwise on screen from the
     * right, so 90 is straight down; it fires on every down and move event whatever the
     * callBackMode.
     */
    public interface AngleListener {
        void onStart();

        void onAngleChanged(double angle);

        void onFinish();
    }

    public interface DistanceLevelListener {
        void onLevelChanged(int level);
    }

    //定义8个方向
    public enum Direction {
        DIRECTION_LEFT,
        DIRECTION_RIGHT,
        DIRECTION_UP,
        DIRECTION_DOWN,
        DIRECTION_UP_LEFT,
        DIRECTION_UP_RIGHT,
        DIRECTION_DOWN_LEFT,
        DIRECTION_DOWN_RIGHT,
        /**
         * Reported on release and used as the reset value of currentDirection, so the first sector
         * of a new touch always counts as a change.
         */
        DIRECTION_CENTER
    }

    //方向模式
    public enum DirectionMode {
        //水平两个方向
        DIRECTION_2_HORIZONTAL,
        //垂直两个方向
        DIRECTION_2_VERTICAL,
        //4个方向 0度起始
        DIRECTION_4_ROTATE_0,
        //四个方向 45度起始
        DIRECTION_4_ROTATE_45,
        //8个方向
        DIRECTION_8
    }

    /**
     * MOVE reports the direction on every event, STATE_CHANGE only when the sector differs from
     * currentDirection; dispatchCallbacks has no direction branch for STATE_DISTANCE_CHANGE, so in
     * that mode only angle and level callbacks fire.
     */
    public enum CallBackMode {
        CALL_BACK_MODE_MOVE,
        CALL_BACK_MODE_STATE_CHANGE,
        CALL_BACK_MODE_STATE_DISTANCE_CHANGE
    }


    /**
     * Static, so the two images are decoded once in init and shared by every RockerView; they are
     * drawn only when baseStyle is 0 or 2 and knobStyle is 4 or 6.
     */
    private static Bitmap baseBitmap;
    private static Bitmap knobBitmap;

    @Override
    public void performAction() {

    }

    /**
     * directionMode must be non-null whenever directionListener is, because dispatchCallbacks
     * switches on it for every touch event.
     */
    public void setDirectionMode(DirectionMode directionMode, DirectionListener directionListener) {
        this.directionMode = directionMode;
        this.directionListener = directionListener;
    }

    /**
     * init runs after the OperationButton constructor and still null-checks textPaint before
     * styling it.
     */
    public RockerView(Context context, OperationListener listener) {
        super(context, listener);
        init();
    }

    /**
     * 弧度转换为角度
     *
     * @param v 弧度
     * @return 0~360之间的角度
     */
    private double toDegrees(double v) {
        // Math.round gives whole degrees; input from computeKnobPosition lies in -π..π, so results
        // run -180..180 and negatives are shifted up (-45 becomes 315), leaving 0..359. A NaN
        // input rounds to 0.
        double degrees = (Math.round(v / Math.PI * 180));
        if (!(degrees >= 0)) {
            degrees = 360 + degrees;
        }
        return degrees;
    }


    /**
     * 计算摇杆的位置
     *
     * @param center    摇杆背景圆心
     * @param touch     触屏位置
     * @param baseR     摇动背景半径
     * @param rockerBtn 摇杆半径
     */
    private Point computeKnobPosition(Point center, Point touch, float baseR, float rockerBtn) {
        float r = 0;
        // At exactly the centre r is 0, the acos argument becomes 0/0 = NaN, and toDegrees turns
        // that into angle 0.
        r = (float) Math.sqrt((touch.x - center.x) * (touch.x - center.x) + (touch.y - center.y) * (touch.y - center.y));
        // 触点相对圆心的弧度
        double a = Math.acos((touch.x - center.x) / r);
        // Screen y grows downward, so the sign is flipped for touches above the centre and the
        // angle runs clockwise from the right. Example: 10 px right and 10 px up gives r ≈ 14.1,
        // acos(0.707) = π/4, negated to -π/4, which toDegrees makes 315.
        a *= (touch.y < center.y) ? -1 : 1;
        double degrees = toDegrees(a);
        // Stored for onDraw, which rotates the arrow background toward this angle.
        currentAngle = degrees;
        //点在背景内部 则无需移动
        if (r + rockerBtn <= baseR) {
            // The caller passes baseRadius + knobRadius as baseR, so this branch means r <=
            // baseRadius and the touch point itself becomes the knob centre.
            dispatchCallbacks(degrees, (int) r);
            return touch;
        }
        //点在背景外  则需要计算正确的
        else {
            // Outside the circle the knob goes to radius baseRadius along the same angle. Example:
            // baseRadius 58 at 315 degrees gives about (+41, -41) from the centre, and the int
            // truncation makes the recomputed distance 57.
            int x = (int) (center.x + (baseR - rockerBtn) * Math.cos(a));
            int y = (int) (center.y + (baseR - rockerBtn) * Math.sin(a));
            //返回真实距离
            r = (float) Math.sqrt((y - center.y) * (y - center.y) + (x - center.x) * (x - center.x));
            //返回 回调角度数组
            dispatchCallbacks(degrees, (int) r);
            return new Point(x, y);
        }
    }


    /**
     * 触发回调接口，具体的回调内容，以及回调模式 在 调用端进行处理
     *
     * @param angle    相对中心的角度
     * @param distance 相对中心的距离
     */
    private void dispatchCallbacks(double angle, float distance) {
        // One level step. Example: baseRadius 58 gives distanceRange 60 and a step of 6, so the
        // largest clamped distance of about 58 reports level 9 with 10 levels.
        float distanceLever = distanceRange / distanceLevels;

        float changedDistance = Math.abs(distance - lastDistance);
        // A full step in either direction is needed; lastDistance is not reset by finishTouch, so
        // it carries over into the next touch.
        if (changedDistance >= distanceLever) {
            lastDistance = distance;
            if (distanceLevelListener != null) {
                distanceLevelListener.onLevelChanged((int) (distance / distanceLever));
            }
        }

        // The angle is reported before any direction callback on every call.
        if (angleListener != null) {
            angleListener.onAngleChanged(angle);
        }
        if (directionListener != null) {
            // MOVE mode repeats the direction on every event, even when it has not changed.
            if (CallBackMode.CALL_BACK_MODE_MOVE == callBackMode) {
                switch (directionMode) {
                    case DIRECTION_2_HORIZONTAL:
                        // Angles run clockwise from the right on screen, so the horizontal split
                        // falls at 90 (down) and 270 (up).
                        if ((0 <= angle && 90 > angle) || (270 <= angle && 360 > angle)) {
                            directionListener.onDirectionChanged(Direction.DIRECTION_RIGHT);
                        } else if ((90 <= angle && 270 > angle)) {
                            directionListener.onDirectionChanged(Direction.DIRECTION_LEFT);
                        }
                        break;
                    case DIRECTION_2_VERTICAL:
                        // 0..180 is below the centre on screen, hence DOWN.
                        if (0 <= angle && 180 > angle) {
                            directionListener.onDirectionChanged(Direction.DIRECTION_DOWN);
                        } else if ((180 <= angle && 360 > angle)) {
                            directionListener.onDirectionChanged(Direction.DIRECTION_UP);
                        }
                        break;
                    case DIRECTION_4_ROTATE_0:
                        // This mode reports the four diagonals by quadrant; for example 45 lands
                        // in DOWN_RIGHT and 300 in UP_RIGHT.
                        if (0 <= angle && 90 > angle) {
                            directionListener.onDirectionChanged(Direction.DIRECTION_DOWN_RIGHT);
                        } else if (90 <= angle && 180 > angle) {
                            directionListener.onDirectionChanged(Direction.DIRECTION_DOWN_LEFT);
                        } else if (180 <= angle && 270 > angle) {
                            directionListener.onDirectionChanged(Direction.DIRECTION_UP_LEFT);
                        } else if (270 <= angle && 360 > angle) {
                            directionListener.onDirectionChanged(Direction.DIRECTION_UP_RIGHT);
                        }
                        break;
                    case DIRECTION_4_ROTATE_45:
                        // Four 90-degree sectors centred on the axes: 315..45 right, 45..135 down,
                        // 135..225 left, 225..315 up.
                        if ((0 <= angle && 45 > angle) || (315 <= angle && 360 > angle)) {
                            directionListener.onDirectionChanged(Direction.DIRECTION_RIGHT);
                        } else if ((45 <= angle && 135 > angle)) {
                            directionListener.onDirectionChanged(Direction.DIRECTION_DOWN);
                        } else if (135 <= angle && 225 > angle) {
                            directionListener.onDirectionChanged(Direction.DIRECTION_LEFT);
                        } else if (225 <= angle && 315 > angle) {
                            directionListener.onDirectionChanged(Direction.DIRECTION_UP);
                        }
                        break;
                    case DIRECTION_8:
                        // Eight 45-degree sectors centred on the axes and diagonals; for example
                        // 100 falls in 67.5..112.5 and reports DOWN, while 315 reports UP_RIGHT.
                        if ((0 <= angle && 22.5 > angle) || (337.5 <= angle && 360 > angle)) {
                            directionListener.onDirectionChanged(Direction.DIRECTION_RIGHT);
                        } else if (22.5 <= angle && 67.5 > angle) {
                            directionListener.onDirectionChanged(Direction.DIRECTION_DOWN_RIGHT);
                        } else if ((67.5 <= angle && 112.5 > angle)) {
                            directionListener.onDirectionChanged(Direction.DIRECTION_DOWN);
                        } else if (112.5 <= angle && 157.5 > angle) {
                            directionListener.onDirectionChanged(Direction.DIRECTION_DOWN_LEFT);
                        } else if (157.5 <= angle && 202.5 > angle) {
                            directionListener.onDirectionChanged(Direction.DIRECTION_LEFT);
                        } else if (202.5 <= angle && 247.5 > angle) {
                            directionListener.onDirectionChanged(Direction.DIRECTION_UP_LEFT);
                        } else if (247.5 <= angle && 292.5 > angle) {
                            directionListener.onDirectionChanged(Direction.DIRECTION_UP);
                        } else if (292.5 <= angle && 337.5 > angle) {
                            directionListener.onDirectionChanged(Direction.DIRECTION_UP_RIGHT);
                        }
                        break;
                }
            } else if (CallBackMode.CALL_BACK_MODE_STATE_CHANGE == callBackMode) {
                // Each branch returns early when the sector equals currentDirection, so a sector
                // is reported once until the touch leaves it or a new touch resets
                // currentDirection.
                switch (directionMode) {
                    case DIRECTION_2_HORIZONTAL:
                        if ((0 <= angle && 90 > angle) || (270 <= angle && 360 > angle)) {
                            if (currentDirection != Direction.DIRECTION_RIGHT) {
                                currentDirection = Direction.DIRECTION_RIGHT;
                            } else {
                                return;
                            }
                        } else if ((90 <= angle && 270 > angle)) {
                            if (currentDirection != Direction.DIRECTION_LEFT) {
                                currentDirection = Direction.DIRECTION_LEFT;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                        // Reached only after currentDirection was updated to a new sector.
                        directionListener.onDirectionChanged(currentDirection);
                        break;
                    case DIRECTION_2_VERTICAL:
                        if (0 <= angle && 180 > angle) {
                            if (currentDirection != Direction.DIRECTION_DOWN) {
                                currentDirection = Direction.DIRECTION_DOWN;
                            } else {
                                return;
                            }
                        } else if ((180 <= angle && 360 > angle)) {
                            if (currentDirection != Direction.DIRECTION_UP) {
                                currentDirection = Direction.DIRECTION_UP;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                        directionListener.onDirectionChanged(currentDirection);
                        break;
                    case DIRECTION_4_ROTATE_0:
                        if (0 <= angle && 90 > angle) {
                            if (currentDirection != Direction.DIRECTION_DOWN_RIGHT) {
                                currentDirection = Direction.DIRECTION_DOWN_RIGHT;
                            } else {
                                return;
                            }
                        } else if (90 <= angle && 180 > angle) {
                            if (currentDirection != Direction.DIRECTION_DOWN_LEFT) {
                                currentDirection = Direction.DIRECTION_DOWN_LEFT;
                            } else {
                                return;
                            }
                        } else if (180 <= angle && 270 > angle) {
                            if (currentDirection != Direction.DIRECTION_UP_LEFT) {
                                currentDirection = Direction.DIRECTION_UP_LEFT;
                            } else {
                                return;
                            }
                        } else if (270 <= angle && 360 > angle) {
                            if (currentDirection != Direction.DIRECTION_UP_RIGHT) {
                                currentDirection = Direction.DIRECTION_UP_RIGHT;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                        directionListener.onDirectionChanged(currentDirection);
                        break;
                    case DIRECTION_4_ROTATE_45:
                        if ((0 <= angle && 45 > angle) || (315 <= angle && 360 > angle)) {
                            if (currentDirection != Direction.DIRECTION_RIGHT) {
                                currentDirection = Direction.DIRECTION_RIGHT;
                            } else {
                                return;
                            }
                        } else if ((45 <= angle && 135 > angle)) {
                            if (currentDirection != Direction.DIRECTION_DOWN) {
                                currentDirection = Direction.DIRECTION_DOWN;
                            } else {
                                return;
                            }
                        } else if (135 <= angle && 225 > angle) {
                            if (currentDirection != Direction.DIRECTION_LEFT) {
                                currentDirection = Direction.DIRECTION_LEFT;
                            } else {
                                return;
                            }
                        } else if (225 <= angle && 315 > angle) {
                            if (currentDirection != Direction.DIRECTION_UP) {
                                currentDirection = Direction.DIRECTION_UP;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                        directionListener.onDirectionChanged(currentDirection);
                        break;
                    case DIRECTION_8:
                        if ((0 <= angle && 22.5 > angle) || (337.5 <= angle && 360 > angle)) {
                            if (currentDirection != Direction.DIRECTION_RIGHT) {
                                currentDirection = Direction.DIRECTION_RIGHT;
                            } else {
                                return;
                            }
                        } else if (22.5 <= angle && 67.5 > angle) {
                            if (currentDirection != Direction.DIRECTION_DOWN_RIGHT) {
                                currentDirection = Direction.DIRECTION_DOWN_RIGHT;
                            } else {
                                return;
                            }
                        } else if (67.5 <= angle && 112.5 > angle) {
                            if (currentDirection != Direction.DIRECTION_DOWN) {
                                currentDirection = Direction.DIRECTION_DOWN;
                            } else {
                                return;
                            }
                        } else if (112.5 <= angle && 157.5 > angle) {
                            if (currentDirection != Direction.DIRECTION_DOWN_LEFT) {
                                currentDirection = Direction.DIRECTION_DOWN_LEFT;
                            } else {
                                return;
                            }
                        } else if (157.5 <= angle && 202.5 > angle) {
                            if (currentDirection != Direction.DIRECTION_LEFT) {
                                currentDirection = Direction.DIRECTION_LEFT;
                            } else {
                                return;
                            }
                        } else if (202.5 <= angle && 247.5 > angle) {
                            if (currentDirection != Direction.DIRECTION_UP_LEFT) {
                                currentDirection = Direction.DIRECTION_UP_LEFT;
                            } else {
                                return;
                            }
                        } else if (247.5 <= angle && 292.5 > angle) {
                            if (currentDirection != Direction.DIRECTION_UP) {
                                currentDirection = Direction.DIRECTION_UP;
                            } else {
                                return;
                            }
                        } else if (292.5 <= angle && 337.5 > angle) {
                            if (currentDirection != Direction.DIRECTION_UP_RIGHT) {
                                currentDirection = Direction.DIRECTION_UP_RIGHT;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                        directionListener.onDirectionChanged(currentDirection);
                        break;
                }

            }
        }
    }

    /**
     * Last knob coordinates sent to the operation listener; an axis array goes out only when its
     * coordinate differs, so a purely horizontal move sends one array.
     */
    public float lastX = 0;
    public float lastY = 0;

    /**
     * For type 3 or 4, sends [type, axis, value] arrays: axes 0 and 1 for type 3, 2 and 3 for type
     * 4, with values from -100 to 100, positive to the right or downward. It always stores the
     * knob position and requests a redraw.
     */
    private void moveKnob(float poX, float poY) {
        if (listener != null) {
            // 3为左摇杆，4为右摇杆
            if (type == 3 || type == 4) {
                if (lastX != poX) {
                    lastX = poX;
                    // The scale is 0.8 of the half width minus knobRadius. Example: width 200 and
                    // knobRadius 23 give 57, so a knob 28 px right gives 0.49 and value 49; larger
                    // offsets are clamped to 100.
                    int distance = (int) (getWidth() * 0.8f / 2.0f - knobRadius);
                    float x = Math.abs((baseCenter.x - poX)) / distance;
                    if (x > 1) x = 1;
                    listener.onOperation(this, new int[]{type, (type == 3 ? 0 : 2), baseCenter.x < poX ? (int) (x * 100) : -(int) (x * 100)});
                }
                if (lastY != poY) {
                    lastY = poY;
                    // The vertical axis is scaled the same way from the height, so a non-square
                    // view has different scales per axis.
                    int distance = (int) (getHeight() * 0.8f / 2.0f - knobRadius);
                    float y = Math.abs((baseCenter.y - poY)) / distance;
                    if (y > 1) y = 1;
                    listener.onOperation(this, new int[]{type, (type == 3 ? 1 : 3), baseCenter.y < poY ? (int) (y * 100) : -(int) (y * 100)});
                }

            }
        }
        // knobCenter is set after the listener calls, and invalidate makes onDraw show the new
        // position.
        knobCenter.set((int) poX, (int) poY);
        invalidate();
    }

    /**
     * Draws an upward chevron in knobRect with textPaint: apex at 35% of the height, two arms 20%
     * of the width to each side and 15% lower. Example: a 60x60 rect gives the apex at (30, 21)
     * and arm ends at (18, 30) and (42, 30); callers rotate the canvas to aim it.
     */
    private void drawArrow(Canvas canvas, Rect knobRect) {
        int width = knobRect.right - knobRect.left;
        int height = knobRect.bottom - knobRect.top;
        int center = width / 2;
        int direction = (int) (0.2f * width);
        int space = (int) (0.15f * height);
        int top = (int) (0.35f * height);
        Point point1 = new Point(knobRect.left + center, knobRect.top + top);
        Point pointL = new Point(knobRect.left + center - direction, knobRect.top + top + space);
        Point pointR = new Point(knobRect.left + center + direction, knobRect.top + top + space);
        canvas.drawLine(point1.x, point1.y, pointL.x, pointL.y, textPaint);
        canvas.drawLine(point1.x, point1.y, pointR.x, pointR.y, textPaint);
        // direction is reused as the cap radius, half the stroke width, so the width 5 from init
        // gives 2.
        direction = (int) (textPaint.getStrokeWidth() / 2);
        canvas.drawCircle(point1.x, point1.y, direction, textPaint);
        canvas.drawCircle(pointL.x, pointL.y, direction, textPaint);
        canvas.drawCircle(pointR.x, pointR.y, direction, textPaint);
    }

    /**
     * Resets currentDirection so the next touch reports its first sector in STATE_CHANGE mode,
     * then notifies both listeners.
     */
    private void finishTouch() {
        currentDirection = Direction.DIRECTION_CENTER;
        if (angleListener != null) {
            angleListener.onFinish();
        }
        if (directionListener != null) {
            directionListener.onFinish();
        }
    }

    /**
     * Called before the first computeKnobPosition of a touch, so onStart reaches listeners before
     * any angle or direction callback.
     */
    private void startTouch() {
        currentDirection = Direction.DIRECTION_CENTER;
        if (angleListener != null) {
            angleListener.onStart();
        }
        if (directionListener != null) {
            directionListener.onStart();
        }
    }

    private Paint textHintPaint;

    /**
     * Styles the paints, loads the shared bitmaps on first use, and replaces the field defaults
     * with STATE_CHANGE mode and eight directions.
     */
    private void init() {
        Log.i(TAG, "init");
        // Stroke width 5 is what drawArrow uses for its lines and end caps.
        if (textPaint != null)
            textPaint.setStrokeWidth(5);

        basePaint = new Paint();
        basePaint.setAntiAlias(true);
        basePaint.setStrokeWidth(3);
        basePaint.setStyle(Paint.Style.STROKE);

        knobPaint = new Paint();
        knobPaint.setAntiAlias(true);
        knobPaint.setStrokeWidth(3);
        knobPaint.setStyle(Paint.Style.STROKE);

        textHintPaint = new Paint();
        textHintPaint.setColor(Color.parseColor("#880066ff"));
        textHintPaint.setStyle(Paint.Style.FILL);
        textHintPaint.setTextSize(30);
        //创建默认的圆心位置
        baseCenter = new Point();
        knobCenter = new Point();

        // Only the first RockerView loads the images; later instances reuse the static bitmaps.
        if (baseBitmap == null) {
            baseBitmap = ((BitmapDrawable) this.getResources().getDrawable(R.mipmap.rocker_base)).getBitmap();
        }
        baseColor = Color.parseColor("#880066ff");
        if (knobBitmap == null) {
            knobBitmap = ((BitmapDrawable) this.getResources().getDrawable(R.mipmap.rocker)).getBitmap();
        }
        knobColor = Color.parseColor("#880066ff");
        ratio = 0.4f;
        distanceLevels = 10;

        // Replaces the MOVE default, so only sector changes reach the direction listener installed
        // on the next line.
        this.callBackMode = CallBackMode.CALL_BACK_MODE_STATE_CHANGE;
        setDirectionMode(DirectionMode.DIRECTION_8, new RockerDirectionListener(this));
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = canvas.getWidth();
        int height = canvas.getHeight();
        int width2 = width / 2;
        int height2 = height / 2;
        // baseCenter follows the canvas centre on every draw.
        baseCenter.set(width / 2, height / 2);
        //轮盘的半径
        int baseRadius = (int) ((width <= height ? width2 : height2) / (ratio + 1.3f));
        // Stored so onTouchEvent can clamp and scale with this draw's radius. Example: a 200x150
        // canvas uses half the shorter side, 75, divided by 1.7, giving baseRadius 44 and then
        // knobRadius 17.
        this.baseRadius = baseRadius;

        knobRadius = (int) (baseRadius * ratio);
        //物理坐标从0开始计算摇杆的位置 否则摇杆按下时 会在0,0处闪现一下
        if (knobCenter.x == 0 || knobCenter.y == 0)
            knobCenter.set(baseCenter.x, baseCenter.y);

        // baseStyle 0 and 2 draw the base bitmap, 1 draws a plain circle outline, and any other
        // value (3 by default) draws the arrow background.
        if (baseStyle != 0 && 2 != baseStyle) {
            if (1 == baseStyle) {
                basePaint.setColor(baseColor);
                canvas.drawCircle(baseCenter.x, baseCenter.y, baseRadius, basePaint);
            } else {
                //画摇杆底座图标背景
                if ((currentAngle != -1) || (listener != null && listener.isEditMode())) {
                    // The background circle radius is 41% of the width (half width minus 9%).
                    float offset = width * 0.09f;
                    canvas.drawCircle(baseCenter.x, baseCenter.y, (width2 - offset), backgroundPaint);
                    if (currentAngle != -1) {
                        //画摇杆背景箭头
                        float angle = (float) currentAngle;
                        // Rotating by angle + 90 leaves icon48 unrotated when the touch is
                        // straight up (270 + 90 = 360); the rotation is undone right after so the
                        // knob is drawn upright.
                        canvas.rotate(angle + 90, baseCenter.x, baseCenter.y);
                        Rect rockerRect = new Rect();
                        rockerRect.left = 0;
                        rockerRect.top = 0;
                        rockerRect.right = canvas.getWidth();
                        rockerRect.bottom = canvas.getHeight();
                        canvas.drawBitmap(icon48, null, rockerRect, null);
                        canvas.rotate(-(angle + 90), baseCenter.x, baseCenter.y);
                    }
                }
            }
        } else {
            //画摇杆底座
            Rect baseRectSRC = new Rect(0, 0, baseBitmap.getWidth(), baseBitmap.getHeight());
            Rect baseRectDST = new Rect(baseCenter.x - baseRadius,
                    baseCenter.y - baseRadius,
                    baseCenter.x + baseRadius,
                    baseCenter.y + baseRadius);
            canvas.drawBitmap(baseBitmap, baseRectSRC, baseRectDST, basePaint);
        }

        // knobStyle 4 and 6 draw the knob bitmap, 5 a circle outline, and anything else (7 by
        // default) icon49 with an L or R label for types 3 and 4.
        if (knobStyle == 4 || knobStyle == 6) {
            //画摇杆图片
            Rect knobRectSRC = new Rect(0, 0, knobBitmap.getWidth(), knobBitmap.getHeight());
            Rect knobRectDST = new Rect(knobCenter.x - knobRadius,
                    knobCenter.y - knobRadius,
                    knobCenter.x + knobRadius,
                    knobCenter.y + knobRadius);
            canvas.drawBitmap(knobBitmap, knobRectSRC, knobRectDST, knobPaint);
        } else if (5 == knobStyle) {
            knobPaint.setColor(knobColor);
            canvas.drawCircle(knobCenter.x, knobCenter.y, knobRadius, knobPaint);
        } else {
            Rect rockerRect = new Rect();
            rockerRect.left = knobCenter.x - knobRadius;
            rockerRect.top = knobCenter.y - knobRadius;
            rockerRect.right = knobCenter.x + knobRadius;
            rockerRect.bottom = knobCenter.y + knobRadius;
            canvas.drawBitmap(icon49, null, rockerRect, null);
            if (type == 3) {
                drawCenteredText(canvas, "L", rockerRect.left, rockerRect.top, rockerRect.width(), rockerRect.height(), textPaint);
            } else if (type == 4) {
                drawCenteredText(canvas, "R", rockerRect.left, rockerRect.top, rockerRect.width(), rockerRect.height(), textPaint);

            }
        }
        //未触摸且不在编辑模式时不画方向提示
        if ((currentAngle == -1) && (listener == null || !listener.isEditMode())) {
            return;
        }
        // Hint size is 65% of the gap between the half width and the knob radius, e.g. (100 - 23)
        // * 0.65 = 50 for a 200-wide view.
        int width3 = (int) ((width2 - knobRadius) * 0.65f);
        // Type 1 draws one chevron above the knob and three more by turning the canvas 90 degrees
        // each time about the centre, giving right, down and left.
        if (type == 1) {
            Rect rockerRect = new Rect();
            rockerRect.left = width2 - width3 / 2;
            rockerRect.top = height2 - knobRadius - width3;
            rockerRect.right = rockerRect.left + width3;
            rockerRect.bottom = rockerRect.top + width3;
            drawArrow(canvas, rockerRect);
            canvas.rotate(90, width2, height2);
            drawArrow(canvas, rockerRect);
            canvas.rotate(90, width2, height2);
            drawArrow(canvas, rockerRect);
            canvas.rotate(90, width2, height2);
            drawArrow(canvas, rockerRect);
        } else if (type == 2) {
            // Type 2 places W, D, S and A above, right of, below and left of the knob, each in a
            // square of side width3 just outside the knob radius.
            int half = width3 / 2;
            drawCenteredText(canvas, "W", width2 - half, height2 - knobRadius - width3, width3, width3, textPaint);
            drawCenteredText(canvas, "D", width2 + knobRadius, height2 - half, width3, width3, textPaint);
            drawCenteredText(canvas, "S", width2 - half, height2 + knobRadius, width3, width3, textPaint);
            drawCenteredText(canvas, "A", width2 - knobRadius - width3, height2 - half, width3, width3, textPaint);
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Text size follows the smaller side, e.g. 12% of 200 = 24 px, so labels and the chevron
        // strokes scale apart from each other.
        if (textPaint != null)
            textPaint.setTextSize(Math.min(right - left, bottom - top) * 0.12f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Zeroing knobCenter makes the next onDraw move the knob back to baseCenter, which may
        // have moved with the new size.
        knobCenter.x = 0;
        knobCenter.y = 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches consumed by OperationButton never move the knob or reach the listeners here.
        if (super.onTouchEvent(event)) {
            return true;
        }
        //触点坐标
        float x = 0;
        float y = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTouch();
                x = event.getX();
                y = event.getY();

                // distanceRange and the clamp use baseRadius and knobRadius from the most recent
                // onDraw.
                distanceRange = baseRadius + 2;
                // Passing baseRadius + knobRadius as the outer radius lets the knob centre reach
                // the base edge; the clamped point replaces knobCenter before moveKnob reports it.
                knobCenter = computeKnobPosition(baseCenter, new Point((int) x, (int) y), baseRadius + knobRadius, knobRadius);
                moveKnob(knobCenter.x, knobCenter.y);
                return true;
            case MotionEvent.ACTION_MOVE:
                x = event.getX();
                y = event.getY();
                distanceRange = baseRadius + 2;
                knobCenter = computeKnobPosition(baseCenter, new Point((int) x, (int) y), baseRadius + knobRadius, knobRadius);
                moveKnob(knobCenter.x, knobCenter.y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // finishTouch runs first, so onFinish precedes the final DIRECTION_CENTER
                // callback, which is sent in every callBackMode.
                finishTouch();
                if (directionListener != null) {
                    directionListener.onDirectionChanged(Direction.DIRECTION_CENTER);
                }
                x = event.getX();
                y = event.getY();
                //恢复默认值
                currentAngle = -1;
                // Returning to the centre sends 0 on each axis whose last value differed, and the
                // redraw hides the hints because currentAngle is now -1.
                moveKnob(baseCenter.x, baseCenter.y);
                return true;
        }
        // Any other action value returns false, including multi-pointer actions, since getAction()
        // keeps the pointer index bits.
        return false;
    }


    /**
     * Takes effect on the next touch event; because init sets STATE_CHANGE, call this after
     * construction to choose another mode.
     */
    public void setCallBackMode(CallBackMode callBackMode) {

        this.callBackMode = callBackMode;
    }

    /**
     * Only one angle listener is kept, and a later call replaces it.
     */
    public void setOnAngleChangeListener(AngleListener listener) {
        this.angleListener = listener;
    }

    /**
     * Level callbacks start only once the knob has moved a full step from lastDistance.
     */
    public void setOnDistanceLevelListener(DistanceLevelListener distanceLevelListener) {
        this.distanceLevelListener = distanceLevelListener;
    }
}
