/*
 * Holds the data for one key of an on-screen keyboard: the label, the SDL keycode and scancode,
 * its relative width, and whether it is a letter. Each of the three constructors sets a different
 * subset of fields; the rest keep the defaults declared here.
 */
package com.galririx.cloudgamesdk.view.keyboard;

import android.graphics.RectF;

public class KeyBoardBut {
    public String adapterKeyText = null;
    public String keyText = null;
    public String capitalChar = null;
    /**
     * The relative width of the key. The two-argument-keycode constructor leaves it at 1.
     */
    public int weight = 1;
    public int sdlKeycode = 0;
    public short sdlScancode = 0;
    public boolean isLetter = false;
    /**
     * Stays true unless the (keyText, sdl_keycode, isKeyBoaarrrr) constructor sets it.
     */
    public boolean isKeyBoar = true;
    /**
     * No constructor sets rectF, so it is null until code outside this class assigns it.
     */
    public RectF rectF;
    public KeyBoardBut(String keyText,int weighttt,int sdl_keycode,short scancode,boolean isLettererrr){
        this.keyText = keyText;
        this.weight = weighttt;
        this.sdlKeycode = sdl_keycode;
        this.sdlScancode = scancode;
        this.isLetter = isLettererrr;
    }

    public KeyBoardBut(String keyText,int sdl_keycode,boolean isKeyBoaarrrr){
        this.keyText = keyText;
        this.sdlKeycode = sdl_keycode;
        this.isKeyBoar = isKeyBoaarrrr;
    }

    /**
     * This is the only constructor that sets capitalChar.
     */
    public KeyBoardBut(String keyText,String capitalChar,int weighttt,int sdl_keycode,short scancode,boolean isLettererrr){
        this.keyText = keyText;
        this.weight = weighttt;
        this.capitalChar= capitalChar;
        this.sdlKeycode = sdl_keycode;
        this.sdlScancode = scancode;
        this.isLetter = isLettererrr;
    }

}
