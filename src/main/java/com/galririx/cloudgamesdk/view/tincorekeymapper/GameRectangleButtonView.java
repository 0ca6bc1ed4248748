/*
 * Gives GameButtonView a rectangular look: for type 3, buttons 7 and 8 become a pill with
 * startIcon or backIcon in the middle and no label, and every other case draws a rounded rectangle
 * behind the inherited label. drawText and drawCircleBackground test the same type and button
 * condition, so the icon replaces the text exactly where the pill is drawn.
 */
package com.galririx.cloudgamesdk.view.tincorekeymapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

public class GameRectangleButtonView extends GameButtonView{
    public GameRectangleButtonView(Context context, OperationListener listener) {
        super(context, listener);
    }
    @Override
    public void drawText(Canvas canvas)
    {
        // Buttons 8 and 7 of type 3 show an icon instead of text
        if(type == 3 && (getButton() == 8 || getButton() == 7))
        {

        }else {
            super.drawText(canvas);
        }
    }
    @Override
    public void drawCircleBackground(Canvas canvas,boolean pressed) {

        // The inset is 11% of the height on all four sides; a 200 by 60 canvas gives a box from
        // (6.6,6.6) to (193.4,53.4).
        float xoffset = canvas.getHeight() * 0.11f;
        if(type == 3 && (getButton() == 8 || getButton() == 7)){


            RectF  rectF = null;
            rectF = new RectF(0 + xoffset, 0 + xoffset, canvas.getWidth() - xoffset, canvas.getHeight() - xoffset);
            // Corner radii of half the width round the short ends fully.
            canvas.drawRoundRect(rectF, canvas.getWidth() / 2, canvas.getWidth()/2, backgroundPaint);

            if(pressed)
            {
                Rect rect = new Rect();
                rect.left = 0;
                rect.top = 0;
                rect.right = canvas.getWidth();
                rect.bottom = canvas.getHeight();
                canvas.drawBitmap(icon47,null,rect,null);
            }else{
                canvas.drawRoundRect(rectF, canvas.getWidth() / 2, canvas.getWidth()/2, borderPaint);
            }
            // The icon box keeps the middle 30% of the width, x 70 to 130 on a 200 px canvas, and
            // drawBitmapFitted keeps the icon's aspect ratio inside it.
            float imageRectX = canvas.getWidth() * 0.35f;
            RectF rect = null;
            Bitmap bitmap = null;
            if(getButton() == 8)
            {
                rect = new RectF(0 + imageRectX, 0, canvas.getWidth() - imageRectX, canvas.getHeight());
                bitmap = startIcon;
            }else if(getButton() == 7){
                rect = new RectF(0 + imageRectX, 0, canvas.getWidth() - imageRectX, canvas.getHeight());
                bitmap = backIcon;
            }else {
                return;
            }

            drawBitmapFitted(canvas,rect,bitmap);


        }else {
            // Corner radius here is 15% of the width; when pressed, icon47 is painted over the
            // whole canvas instead of the border.
            if (pressed) {
                RectF rectF = null;
                rectF = new RectF(0 + xoffset, 0 + xoffset, canvas.getWidth() - xoffset, canvas.getHeight() - xoffset);
                canvas.drawRoundRect(rectF, canvas.getWidth()*0.15f, canvas.getWidth() * 0.15f, backgroundPaint);
                Rect rect = new Rect();
                rect.left = 0;
                rect.top = 0;
                rect.right = canvas.getWidth();
                rect.bottom = canvas.getHeight();
                canvas.drawBitmap(icon47, null, rect, null);
            } else {
                RectF rectF = null;
                rectF = new RectF(0 + xoffset, 0 + xoffset, canvas.getWidth() - xoffset, canvas.getHeight() - xoffset);
                canvas.drawRoundRect(rectF, canvas.getWidth() * 0.15f, canvas.getWidth() * 0.15f, backgroundPaint);

                canvas.drawRoundRect(rectF, canvas.getWidth() * 0.15f, canvas.getWidth() * 0.15f, borderPaint);
            }
        }
    }
}
