/*
 * Converts Android key events into numbers for a RemoteDesktopView and forwards gamepad buttons to
 * that view. The two keyboard methods each run the event's key code through a pair of switch
 * tables. One table gives a scan code, 0 when the key is not listed; the other gives a key code,
 * -1 when not listed. getKeyBoardCode returns both values, while getScanKeyCode returns one of
 * them chosen by a flag. sendHandleCode works separately: it reads a gamepad event's key and
 * action and calls sendXboxJoypad directly, sending nothing for unlisted keys or a null view. No
 * state is kept between calls, so the methods can be called in any order.
 */
package com.lormedex.ydn.widget.createView;

import android.view.KeyEvent;

import com.galririx.cloudgamesdk.view.RemoteDesktopView;

/**
 * Holds only static methods and no fields, so it needs no instance. The keyboard tables are
 * written out twice, once in each keyboard method, and the two copies currently hold identical
 * numbers.
 */
public class SendCodeUtils {
    /**
     * Returns {scan code, key code} for the event's key; unknown keys give {0, -1}.
     */
    public static int[] getKeyBoardCode(KeyEvent event) {
        // Only the key code is read. The action, repeat count and meta state are ignored, so a
        // press and a release of the same key, or a letter typed with or without Shift, give the
        // same pair. The event must be non-null because it is dereferenced here before anything
        // else.
        int key = event.getKeyCode();
        // 0 stays as the scan code when the first switch matches nothing. No listed key is given
        // 0, so a 0 in the result always marks an unmapped key.
        int value = 0;
        // First table: Android key code to scan code. Each case ends in break, so the order of
        // cases does not matter. Adding a key here means adding it to the second switch and to
        // both switches of getScanKeyCode as well, or the methods will disagree.
        switch (key) {
            // Letters A through Z take consecutive scan codes 4 through 29 in alphabet order; for
            // example KEYCODE_M is the 13th letter, so it gets 4 + 12 = 16.
            case KeyEvent.KEYCODE_A:
                value = 4;
                break;
            case KeyEvent.KEYCODE_B:
                value = 5;
                break;
            case KeyEvent.KEYCODE_C:
                value = 6;
                break;
            case KeyEvent.KEYCODE_D:
                value = 7;
                break;
            case KeyEvent.KEYCODE_E:
                value = 8;
                break;
            case KeyEvent.KEYCODE_F:
                value = 9;
                break;
            case KeyEvent.KEYCODE_G:
                value = 10;
                break;
            case KeyEvent.KEYCODE_H:
                value = 11;
                break;
            case KeyEvent.KEYCODE_I:
                value = 12;
                break;
            case KeyEvent.KEYCODE_J:
                value = 13;
                break;
            case KeyEvent.KEYCODE_K:
                value = 14;
                break;
            case KeyEvent.KEYCODE_L:
                value = 15;
                break;
            case KeyEvent.KEYCODE_M:
                value = 16;
                break;
            case KeyEvent.KEYCODE_N:
                value = 17;
                break;
            case KeyEvent.KEYCODE_O:
                value = 18;
                break;
            case KeyEvent.KEYCODE_P:
                value = 19;
                break;
            case KeyEvent.KEYCODE_Q:
                value = 20;
                break;
            case KeyEvent.KEYCODE_R:
                value = 21;
                break;
            case KeyEvent.KEYCODE_S:
                value = 22;
                break;
            case KeyEvent.KEYCODE_T:
                value = 23;
                break;
            case KeyEvent.KEYCODE_U:
                value = 24;
                break;
            case KeyEvent.KEYCODE_V:
                value = 25;
                break;
            case KeyEvent.KEYCODE_W:
                value = 26;
                break;
            case KeyEvent.KEYCODE_X:
                value = 27;
                break;
            case KeyEvent.KEYCODE_Y:
                value = 28;
                break;
            case KeyEvent.KEYCODE_Z:
                value = 29;
                break;
            // Digits take 30 through 39 with 1 first and 0 last: KEYCODE_1 gives 30, KEYCODE_9
            // gives 38, and KEYCODE_0 comes after them at 39. In the key code table below, 0
            // instead has the lowest digit value.
            case KeyEvent.KEYCODE_1:
                value = 30;
                break;
            case KeyEvent.KEYCODE_2:
                value = 31;
                break;
            case KeyEvent.KEYCODE_3:
                value = 32;
                break;
            case KeyEvent.KEYCODE_4:
                value = 33;
                break;
            case KeyEvent.KEYCODE_5:
                value = 34;
                break;
            case KeyEvent.KEYCODE_6:
                value = 35;
                break;
            case KeyEvent.KEYCODE_7:
                value = 36;
                break;
            case KeyEvent.KEYCODE_8:
                value = 37;
                break;
            case KeyEvent.KEYCODE_9:
                value = 38;
                break;
            case KeyEvent.KEYCODE_0:
                value = 39;
                break;
            // Enter, Escape, backspace (Android's KEYCODE_DEL), Tab and Space continue the run at
            // 40 through 44. Forward delete is a different key, KEYCODE_FORWARD_DEL, which gets 76
            // further down.
            case KeyEvent.KEYCODE_ENTER:
                value = 40;
                break;
            case KeyEvent.KEYCODE_ESCAPE:
                value = 41;
                break;
            case KeyEvent.KEYCODE_DEL:
                value = 42;
                break;
            case KeyEvent.KEYCODE_TAB:
                value = 43;
                break;
            case KeyEvent.KEYCODE_SPACE:
                value = 44;
                break;
            // Punctuation keys take 45 through 56, but 50 is skipped: BACKSLASH gets 49 and
            // SEMICOLON jumps to 51, so no key in this table yields 50.
            case KeyEvent.KEYCODE_MINUS:
                value = 45;
                break;
            case KeyEvent.KEYCODE_EQUALS:
                value = 46;
                break;
            case KeyEvent.KEYCODE_LEFT_BRACKET:
                value = 47;
                break;
            case KeyEvent.KEYCODE_RIGHT_BRACKET:
                value = 48;
                break;
            case KeyEvent.KEYCODE_BACKSLASH:
                value = 49;
                break;
            case KeyEvent.KEYCODE_SEMICOLON:
                value = 51;
                break;
            case KeyEvent.KEYCODE_APOSTROPHE:
                value = 52;
                break;
            case KeyEvent.KEYCODE_GRAVE:
                value = 53;
                break;
            case KeyEvent.KEYCODE_COMMA:
                value = 54;
                break;
            case KeyEvent.KEYCODE_PERIOD:
                value = 55;
                break;
            case KeyEvent.KEYCODE_SLASH:
                value = 56;
                break;
            // F1 through F12 are contiguous at 58 through 69, so Fn maps to 57 + n; for example F5
            // gives 62.
            case KeyEvent.KEYCODE_F1:
                value = 58;
                break;
            case KeyEvent.KEYCODE_F2:
                value = 59;
                break;
            case KeyEvent.KEYCODE_F3:
                value = 60;
                break;
            case KeyEvent.KEYCODE_F4:
                value = 61;
                break;
            case KeyEvent.KEYCODE_F5:
                value = 62;
                break;
            case KeyEvent.KEYCODE_F6:
                value = 63;
                break;
            case KeyEvent.KEYCODE_F7:
                value = 64;
                break;
            case KeyEvent.KEYCODE_F8:
                value = 65;
                break;
            case KeyEvent.KEYCODE_F9:
                value = 66;
                break;
            case KeyEvent.KEYCODE_F10:
                value = 67;
                break;
            case KeyEvent.KEYCODE_F11:
                value = 68;
                break;
            case KeyEvent.KEYCODE_F12:
                value = 69;
                break;
            // The arrows are listed right, left, down, up and take 79, 80, 81, 82 in that order.
            // These DPAD key codes are also handled by sendHandleCode as joypad buttons, so the
            // caller decides which mapping an arrow event goes through.
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                value = 79;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                value = 80;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                value = 81;
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                value = 82;
                break;
            // Page Up and Page Down are 75 and 78. The values between them, 76 and 77, belong to
            // forward delete and End below, and Insert and Home take 73 and 74, so these six keys
            // fill 73 through 78 with no gaps.
            case KeyEvent.KEYCODE_PAGE_UP:
                value = 75;
                break;
            case KeyEvent.KEYCODE_PAGE_DOWN:
                value = 78;
                break;
            // Left and right variants share one case, so both Ctrl keys give 224, both Shift keys
            // give 225 and both Alt keys give 226. The result cannot tell which side was pressed.
            // KEYCODE_WINDOW then takes 227.
            case KeyEvent.KEYCODE_CTRL_LEFT:
            case KeyEvent.KEYCODE_CTRL_RIGHT:
                value = 224;
                break;
            case KeyEvent.KEYCODE_SHIFT_LEFT:
            case KeyEvent.KEYCODE_SHIFT_RIGHT:
                value = 225;
                break;
            case KeyEvent.KEYCODE_ALT_LEFT:
            case KeyEvent.KEYCODE_ALT_RIGHT:
                value = 226;
                break;
            case KeyEvent.KEYCODE_WINDOW:
                value = 227;
                break;
            case KeyEvent.KEYCODE_INSERT:
                value = 73;
                break;
            case KeyEvent.KEYCODE_MOVE_HOME:
                value = 74;
                break;
            case KeyEvent.KEYCODE_FORWARD_DEL:
                value = 76;
                break;
            case KeyEvent.KEYCODE_MOVE_END:
                value = 77;
                break;
            // Caps Lock is 57, one below F1. Across the whole table, every scan code from 4 to 82
            // is used except 50 and 70 through 72, plus 224 through 227 for the modifiers.
            case KeyEvent.KEYCODE_CAPS_LOCK:
                value = 57;
                break;
            // Unlisted keys, including gamepad buttons such as KEYCODE_BUTTON_A, land here and
            // keep the scan code 0.
            default:
                break;
        }
        // -1 is the key code for an unmapped key. It differs from 0 and from every listed value,
        // all of which are positive.
        int keysym = -1;
        // Second table: the same Android key codes, mapped to key codes. It lists exactly the keys
        // of the first table, so a key gets either a nonzero scan code and a key code other than
        // -1, or {0, -1}.
        switch (key) {
            // Letter key codes run 97 through 122 in alphabet order. Each letter's key code is
            // therefore its scan code plus 93; for example M gives 16 + 93 = 109, and Z gives 29 +
            // 93 = 122.
            case KeyEvent.KEYCODE_A:
                keysym = 97;
                break;
            case KeyEvent.KEYCODE_B:
                keysym = 98;
                break;
            case KeyEvent.KEYCODE_C:
                keysym = 99;
                break;
            case KeyEvent.KEYCODE_D:
                keysym = 100;
                break;
            case KeyEvent.KEYCODE_E:
                keysym = 101;
                break;
            case KeyEvent.KEYCODE_F:
                keysym = 102;
                break;
            case KeyEvent.KEYCODE_G:
                keysym = 103;
                break;
            case KeyEvent.KEYCODE_H:
                keysym = 104;
                break;
            case KeyEvent.KEYCODE_I:
                keysym = 105;
                break;
            case KeyEvent.KEYCODE_J:
                keysym = 106;
                break;
            case KeyEvent.KEYCODE_K:
                keysym = 107;
                break;
            case KeyEvent.KEYCODE_L:
                keysym = 108;
                break;
            case KeyEvent.KEYCODE_M:
                keysym = 109;
                break;
            case KeyEvent.KEYCODE_N:
                keysym = 110;
                break;
            case KeyEvent.KEYCODE_O:
                keysym = 111;
                break;
            case KeyEvent.KEYCODE_P:
                keysym = 112;
                break;
            case KeyEvent.KEYCODE_Q:
                keysym = 113;
                break;
            case KeyEvent.KEYCODE_R:
                keysym = 114;
                break;
            case KeyEvent.KEYCODE_S:
                keysym = 115;
                break;
            case KeyEvent.KEYCODE_T:
                keysym = 116;
                break;
            case KeyEvent.KEYCODE_U:
                keysym = 117;
                break;
            case KeyEvent.KEYCODE_V:
                keysym = 118;
                break;
            case KeyEvent.KEYCODE_W:
                keysym = 119;
                break;
            case KeyEvent.KEYCODE_X:
                keysym = 120;
                break;
            case KeyEvent.KEYCODE_Y:
                keysym = 121;
                break;
            case KeyEvent.KEYCODE_Z:
                keysym = 122;
                break;
            // Digit key codes rise from 0: KEYCODE_0 gives 48 and KEYCODE_1 through KEYCODE_9 give
            // 49 through 57. As a result, 0 pairs scan code 39 with key code 48, while 1 pairs 30
            // with 49.
            case KeyEvent.KEYCODE_1:
                keysym = 49;
                break;
            case KeyEvent.KEYCODE_2:
                keysym = 50;
                break;
            case KeyEvent.KEYCODE_3:
                keysym = 51;
                break;
            case KeyEvent.KEYCODE_4:
                keysym = 52;
                break;
            case KeyEvent.KEYCODE_5:
                keysym = 53;
                break;
            case KeyEvent.KEYCODE_6:
                keysym = 54;
                break;
            case KeyEvent.KEYCODE_7:
                keysym = 55;
                break;
            case KeyEvent.KEYCODE_8:
                keysym = 56;
                break;
            case KeyEvent.KEYCODE_9:
                keysym = 57;
                break;
            case KeyEvent.KEYCODE_0:
                keysym = 48;
                break;
            // Enter 13, Escape 27, backspace 8, Tab 9 and Space 32 do not follow the order of
            // their scan codes 40 through 44, so no single offset converts between the tables for
            // these keys.
            case KeyEvent.KEYCODE_ENTER:
                keysym = 13;
                break;
            case KeyEvent.KEYCODE_ESCAPE:
                keysym = 27;
                break;
            case KeyEvent.KEYCODE_DEL:
                keysym = 8;
                break;
            case KeyEvent.KEYCODE_TAB:
                keysym = 9;
                break;
            case KeyEvent.KEYCODE_SPACE:
                keysym = 32;
                break;
            // Punctuation key codes are not in scan-code order either: LEFT_BRACKET is 91,
            // BACKSLASH 92 and RIGHT_BRACKET 93, while their scan codes are 47, 49 and 48.
            case KeyEvent.KEYCODE_MINUS:
                keysym = 45;
                break;
            case KeyEvent.KEYCODE_EQUALS:
                keysym = 61;
                break;
            case KeyEvent.KEYCODE_LEFT_BRACKET:
                keysym = 91;
                break;
            case KeyEvent.KEYCODE_RIGHT_BRACKET:
                keysym = 93;
                break;
            case KeyEvent.KEYCODE_BACKSLASH:
                keysym = 92;
                break;
            case KeyEvent.KEYCODE_SEMICOLON:
                keysym = 59;
                break;
            case KeyEvent.KEYCODE_APOSTROPHE:
                keysym = 39;
                break;
            case KeyEvent.KEYCODE_GRAVE:
                keysym = 96;
                break;
            case KeyEvent.KEYCODE_COMMA:
                keysym = 44;
                break;
            case KeyEvent.KEYCODE_PERIOD:
                keysym = 46;
                break;
            case KeyEvent.KEYCODE_SLASH:
                keysym = 47;
                break;
            // From F1 on, the key codes equal the scan code plus 1073741824 (2 to the 30th power).
            // For example F1 gives 58 + 1073741824 = 1073741882 and F12 gives 69 + 1073741824 =
            // 1073741893. All of these values fit well inside an int.
            case KeyEvent.KEYCODE_F1:
                keysym = 1073741882;
                break;
            case KeyEvent.KEYCODE_F2:
                keysym = 1073741883;
                break;
            case KeyEvent.KEYCODE_F3:
                keysym = 1073741884;
                break;
            case KeyEvent.KEYCODE_F4:
                keysym = 1073741885;
                break;
            case KeyEvent.KEYCODE_F5:
                keysym = 1073741886;
                break;
            case KeyEvent.KEYCODE_F6:
                keysym = 1073741887;
                break;
            case KeyEvent.KEYCODE_F7:
                keysym = 1073741888;
                break;
            case KeyEvent.KEYCODE_F8:
                keysym = 1073741889;
                break;
            case KeyEvent.KEYCODE_F9:
                keysym = 1073741890;
                break;
            case KeyEvent.KEYCODE_F10:
                keysym = 1073741891;
                break;
            case KeyEvent.KEYCODE_F11:
                keysym = 1073741892;
                break;
            case KeyEvent.KEYCODE_F12:
                keysym = 1073741893;
                break;
            // The arrows follow the same rule; for example DPAD_UP gives 82 + 1073741824 =
            // 1073741906, and Page Up gives 75 + 1073741824 = 1073741899.
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                keysym = 1073741903;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                keysym = 1073741904;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                keysym = 1073741905;
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                keysym = 1073741906;
                break;
            case KeyEvent.KEYCODE_PAGE_UP:
                keysym = 1073741899;
                break;
            case KeyEvent.KEYCODE_PAGE_DOWN:
                keysym = 1073741902;
                break;
            // Both sides of each modifier again share one value; for example both Ctrl keys give
            // 224 + 1073741824 = 1073742048.
            case KeyEvent.KEYCODE_CTRL_LEFT:
            case KeyEvent.KEYCODE_CTRL_RIGHT:
                keysym = 1073742048;
                break;
            case KeyEvent.KEYCODE_SHIFT_LEFT:
            case KeyEvent.KEYCODE_SHIFT_RIGHT:
                keysym = 1073742049;
                break;
            case KeyEvent.KEYCODE_ALT_LEFT:
            case KeyEvent.KEYCODE_ALT_RIGHT:
                keysym = 1073742050;
                break;
            case KeyEvent.KEYCODE_WINDOW:
                keysym = 1073742051;
                break;
            case KeyEvent.KEYCODE_INSERT:
                keysym = 1073741897;
                break;
            case KeyEvent.KEYCODE_MOVE_HOME:
                keysym = 1073741898;
                break;
            // Forward delete is the one key from F1 onward whose key code does not follow the
            // plus-1073741824 rule: its scan code is 76 but its key code is 127.
            case KeyEvent.KEYCODE_FORWARD_DEL:
                keysym = 127;
                break;
            case KeyEvent.KEYCODE_MOVE_END:
                keysym = 1073741901;
                break;
            case KeyEvent.KEYCODE_CAPS_LOCK:
                keysym = 1073741881;
                break;
            // Unlisted keys keep -1 here, matching the 0 left by the first switch.
            default:
                break;
        }
        // A new two-element array is built on every call, with index 0 holding the scan code and
        // index 1 the key code. For example KEYCODE_ENTER yields {40, 13} and KEYCODE_VOLUME_UP
        // yields {0, -1}.
        return new int[]{value, keysym};
    }

    /**
     * Returns the scan code when scanCode is true, otherwise the key code.
     */
    public static int getScanKeyCode(KeyEvent event, boolean scanCode) {
        // As in getKeyBoardCode, only the key code is read, and a null event fails here. Both
        // tables are evaluated on every call even though only one result is returned.
        int key = event.getKeyCode();
        // 0 marks an unmapped key when the scan code branch is chosen.
        int value = 0;
        // This switch repeats the scan code table of getKeyBoardCode number for number; for
        // example KEYCODE_F5 gives 62 in both. Changing one copy without the other makes the two
        // methods return different scan codes for the same event.
        switch (key) {
            case KeyEvent.KEYCODE_A:
                value = 4;
                break;
            case KeyEvent.KEYCODE_B:
                value = 5;
                break;
            case KeyEvent.KEYCODE_C:
                value = 6;
                break;
            case KeyEvent.KEYCODE_D:
                value = 7;
                break;
            case KeyEvent.KEYCODE_E:
                value = 8;
                break;
            case KeyEvent.KEYCODE_F:
                value = 9;
                break;
            case KeyEvent.KEYCODE_G:
                value = 10;
                break;
            case KeyEvent.KEYCODE_H:
                value = 11;
                break;
            case KeyEvent.KEYCODE_I:
                value = 12;
                break;
            case KeyEvent.KEYCODE_J:
                value = 13;
                break;
            case KeyEvent.KEYCODE_K:
                value = 14;
                break;
            case KeyEvent.KEYCODE_L:
                value = 15;
                break;
            case KeyEvent.KEYCODE_M:
                value = 16;
                break;
            case KeyEvent.KEYCODE_N:
                value = 17;
                break;
            case KeyEvent.KEYCODE_O:
                value = 18;
                break;
            case KeyEvent.KEYCODE_P:
                value = 19;
                break;
            case KeyEvent.KEYCODE_Q:
                value = 20;
                break;
            case KeyEvent.KEYCODE_R:
                value = 21;
                break;
            case KeyEvent.KEYCODE_S:
                value = 22;
                break;
            case KeyEvent.KEYCODE_T:
                value = 23;
                break;
            case KeyEvent.KEYCODE_U:
                value = 24;
                break;
            case KeyEvent.KEYCODE_V:
                value = 25;
                break;
            case KeyEvent.KEYCODE_W:
                value = 26;
                break;
            case KeyEvent.KEYCODE_X:
                value = 27;
                break;
            case KeyEvent.KEYCODE_Y:
                value = 28;
                break;
            case KeyEvent.KEYCODE_Z:
                value = 29;
                break;
            case KeyEvent.KEYCODE_1:
                value = 30;
                break;
            case KeyEvent.KEYCODE_2:
                value = 31;
                break;
            case KeyEvent.KEYCODE_3:
                value = 32;
                break;
            case KeyEvent.KEYCODE_4:
                value = 33;
                break;
            case KeyEvent.KEYCODE_5:
                value = 34;
                break;
            case KeyEvent.KEYCODE_6:
                value = 35;
                break;
            case KeyEvent.KEYCODE_7:
                value = 36;
                break;
            case KeyEvent.KEYCODE_8:
                value = 37;
                break;
            case KeyEvent.KEYCODE_9:
                value = 38;
                break;
            case KeyEvent.KEYCODE_0:
                value = 39;
                break;
            case KeyEvent.KEYCODE_ENTER:
                value = 40;
                break;
            case KeyEvent.KEYCODE_ESCAPE:
                value = 41;
                break;
            case KeyEvent.KEYCODE_DEL:
                value = 42;
                break;
            case KeyEvent.KEYCODE_TAB:
                value = 43;
                break;
            case KeyEvent.KEYCODE_SPACE:
                value = 44;
                break;
            case KeyEvent.KEYCODE_MINUS:
                value = 45;
                break;
            case KeyEvent.KEYCODE_EQUALS:
                value = 46;
                break;
            case KeyEvent.KEYCODE_LEFT_BRACKET:
                value = 47;
                break;
            case KeyEvent.KEYCODE_RIGHT_BRACKET:
                value = 48;
                break;
            case KeyEvent.KEYCODE_BACKSLASH:
                value = 49;
                break;
            case KeyEvent.KEYCODE_SEMICOLON:
                value = 51;
                break;
            case KeyEvent.KEYCODE_APOSTROPHE:
                value = 52;
                break;
            case KeyEvent.KEYCODE_GRAVE:
                value = 53;
                break;
            case KeyEvent.KEYCODE_COMMA:
                value = 54;
                break;
            case KeyEvent.KEYCODE_PERIOD:
                value = 55;
                break;
            case KeyEvent.KEYCODE_SLASH:
                value = 56;
                break;
            case KeyEvent.KEYCODE_F1:
                value = 58;
                break;
            case KeyEvent.KEYCODE_F2:
                value = 59;
                break;
            case KeyEvent.KEYCODE_F3:
                value = 60;
                break;
            case KeyEvent.KEYCODE_F4:
                value = 61;
                break;
            case KeyEvent.KEYCODE_F5:
                value = 62;
                break;
            case KeyEvent.KEYCODE_F6:
                value = 63;
                break;
            case KeyEvent.KEYCODE_F7:
                value = 64;
                break;
            case KeyEvent.KEYCODE_F8:
                value = 65;
                break;
            case KeyEvent.KEYCODE_F9:
                value = 66;
                break;
            case KeyEvent.KEYCODE_F10:
                value = 67;
                break;
            case KeyEvent.KEYCODE_F11:
                value = 68;
                break;
            case KeyEvent.KEYCODE_F12:
                value = 69;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                value = 79;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                value = 80;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                value = 81;
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                value = 82;
                break;
            case KeyEvent.KEYCODE_PAGE_UP:
                value = 75;
                break;
            case KeyEvent.KEYCODE_PAGE_DOWN:
                value = 78;
                break;
            case KeyEvent.KEYCODE_CTRL_LEFT:
            case KeyEvent.KEYCODE_CTRL_RIGHT:
                value = 224;
                break;
            case KeyEvent.KEYCODE_SHIFT_LEFT:
            case KeyEvent.KEYCODE_SHIFT_RIGHT:
                value = 225;
                break;
            case KeyEvent.KEYCODE_ALT_LEFT:
            case KeyEvent.KEYCODE_ALT_RIGHT:
                value = 226;
                break;
            case KeyEvent.KEYCODE_WINDOW:
                value = 227;
                break;
            case KeyEvent.KEYCODE_INSERT:
                value = 73;
                break;
            case KeyEvent.KEYCODE_MOVE_HOME:
                value = 74;
                break;
            case KeyEvent.KEYCODE_FORWARD_DEL:
                value = 76;
                break;
            case KeyEvent.KEYCODE_MOVE_END:
                value = 77;
                break;
            case KeyEvent.KEYCODE_CAPS_LOCK:
                value = 57;
                break;
            default:
                break;
        }
        // -1 marks an unmapped key when the key code is requested. Callers must therefore test for
        // a different sentinel per branch: 0 when scanCode is true, -1 when it is false.
        int code = -1;
        // This switch matches the key code table of getKeyBoardCode, including the shared modifier
        // values and the 127 for forward delete.
        switch (key) {
            case KeyEvent.KEYCODE_A:
                code = 97;
                break;
            case KeyEvent.KEYCODE_B:
                code = 98;
                break;
            case KeyEvent.KEYCODE_C:
                code = 99;
                break;
            case KeyEvent.KEYCODE_D:
                code = 100;
                break;
            case KeyEvent.KEYCODE_E:
                code = 101;
                break;
            case KeyEvent.KEYCODE_F:
                code = 102;
                break;
            case KeyEvent.KEYCODE_G:
                code = 103;
                break;
            case KeyEvent.KEYCODE_H:
                code = 104;
                break;
            case KeyEvent.KEYCODE_I:
                code = 105;
                break;
            case KeyEvent.KEYCODE_J:
                code = 106;
                break;
            case KeyEvent.KEYCODE_K:
                code = 107;
                break;
            case KeyEvent.KEYCODE_L:
                code = 108;
                break;
            case KeyEvent.KEYCODE_M:
                code = 109;
                break;
            case KeyEvent.KEYCODE_N:
                code = 110;
                break;
            case KeyEvent.KEYCODE_O:
                code = 111;
                break;
            case KeyEvent.KEYCODE_P:
                code = 112;
                break;
            case KeyEvent.KEYCODE_Q:
                code = 113;
                break;
            case KeyEvent.KEYCODE_R:
                code = 114;
                break;
            case KeyEvent.KEYCODE_S:
                code = 115;
                break;
            case KeyEvent.KEYCODE_T:
                code = 116;
                break;
            case KeyEvent.KEYCODE_U:
                code = 117;
                break;
            case KeyEvent.KEYCODE_V:
                code = 118;
                break;
            case KeyEvent.KEYCODE_W:
                code = 119;
                break;
            case KeyEvent.KEYCODE_X:
                code = 120;
                break;
            case KeyEvent.KEYCODE_Y:
                code = 121;
                break;
            case KeyEvent.KEYCODE_Z:
                code = 122;
                break;
            case KeyEvent.KEYCODE_1:
                code = 49;
                break;
            case KeyEvent.KEYCODE_2:
                code = 50;
                break;
            case KeyEvent.KEYCODE_3:
                code = 51;
                break;
            case KeyEvent.KEYCODE_4:
                code = 52;
                break;
            case KeyEvent.KEYCODE_5:
                code = 53;
                break;
            case KeyEvent.KEYCODE_6:
                code = 54;
                break;
            case KeyEvent.KEYCODE_7:
                code = 55;
                break;
            case KeyEvent.KEYCODE_8:
                code = 56;
                break;
            case KeyEvent.KEYCODE_9:
                code = 57;
                break;
            case KeyEvent.KEYCODE_0:
                code = 48;
                break;
            case KeyEvent.KEYCODE_ENTER:
                code = 13;
                break;
            case KeyEvent.KEYCODE_ESCAPE:
                code = 27;
                break;
            case KeyEvent.KEYCODE_DEL:
                code = 8;
                break;
            case KeyEvent.KEYCODE_TAB:
                code = 9;
                break;
            case KeyEvent.KEYCODE_SPACE:
                code = 32;
                break;
            case KeyEvent.KEYCODE_MINUS:
                code = 45;
                break;
            case KeyEvent.KEYCODE_EQUALS:
                code = 61;
                break;
            case KeyEvent.KEYCODE_LEFT_BRACKET:
                code = 91;
                break;
            case KeyEvent.KEYCODE_RIGHT_BRACKET:
                code = 93;
                break;
            case KeyEvent.KEYCODE_BACKSLASH:
                code = 92;
                break;
            case KeyEvent.KEYCODE_SEMICOLON:
                code = 59;
                break;
            case KeyEvent.KEYCODE_APOSTROPHE:
                code = 39;
                break;
            case KeyEvent.KEYCODE_GRAVE:
                code = 96;
                break;
            case KeyEvent.KEYCODE_COMMA:
                code = 44;
                break;
            case KeyEvent.KEYCODE_PERIOD:
                code = 46;
                break;
            case KeyEvent.KEYCODE_SLASH:
                code = 47;
                break;
            case KeyEvent.KEYCODE_F1:
                code = 1073741882;
                break;
            case KeyEvent.KEYCODE_F2:
                code = 1073741883;
                break;
            case KeyEvent.KEYCODE_F3:
                code = 1073741884;
                break;
            case KeyEvent.KEYCODE_F4:
                code = 1073741885;
                break;
            case KeyEvent.KEYCODE_F5:
                code = 1073741886;
                break;
            case KeyEvent.KEYCODE_F6:
                code = 1073741887;
                break;
            case KeyEvent.KEYCODE_F7:
                code = 1073741888;
                break;
            case KeyEvent.KEYCODE_F8:
                code = 1073741889;
                break;
            case KeyEvent.KEYCODE_F9:
                code = 1073741890;
                break;
            case KeyEvent.KEYCODE_F10:
                code = 1073741891;
                break;
            case KeyEvent.KEYCODE_F11:
                code = 1073741892;
                break;
            case KeyEvent.KEYCODE_F12:
                code = 1073741893;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                code = 1073741903;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                code = 1073741904;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                code = 1073741905;
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                code = 1073741906;
                break;
            case KeyEvent.KEYCODE_PAGE_UP:
                code = 1073741899;
                break;
            case KeyEvent.KEYCODE_PAGE_DOWN:
                code = 1073741902;
                break;
            case KeyEvent.KEYCODE_CTRL_LEFT:
            case KeyEvent.KEYCODE_CTRL_RIGHT:
                code = 1073742048;
                break;
            case KeyEvent.KEYCODE_SHIFT_LEFT:
            case KeyEvent.KEYCODE_SHIFT_RIGHT:
                code = 1073742049;
                break;
            case KeyEvent.KEYCODE_ALT_LEFT:
            case KeyEvent.KEYCODE_ALT_RIGHT:
                code = 1073742050;
                break;
            case KeyEvent.KEYCODE_WINDOW:
                code = 1073742051;
                break;
            case KeyEvent.KEYCODE_INSERT:
                code = 1073741897;
                break;
            case KeyEvent.KEYCODE_MOVE_HOME:
                code = 1073741898;
                break;
            case KeyEvent.KEYCODE_FORWARD_DEL:
                code = 127;
                break;
            case KeyEvent.KEYCODE_MOVE_END:
                code = 1073741901;
                break;
            case KeyEvent.KEYCODE_CAPS_LOCK:
                code = 1073741881;
                break;
            default:
                break;
        }
        // The flag only chooses which already computed value to return. For example KEYCODE_A
        // gives 4 with scanCode true and 97 with scanCode false, and an unlisted key gives 0 or
        // -1. The result always equals getKeyBoardCode(event)[0] or [1] for the same event.
        if (scanCode) {
            return value;
        } else {
            return code;
        }
    }

    /**
     * Forwards a gamepad key event to the remote desktop as Xbox joypad input.
     */
    public static void sendHandleCode(KeyEvent event, RemoteDesktopView remoteDesktopView) {
        // The key code chooses which joypad input is sent, and the action chooses its value. Each
        // branch checks remoteDesktopView for null itself, so a null view makes the call do
        // nothing; a null event still throws here.
        int key = event.getKeyCode();
        // Only ACTION_DOWN counts as pressed; ACTION_UP and any other action send the released
        // value. A press and its later release therefore arrive as 1 then 0, or 32767 then 0 for
        // triggers. Android repeats ACTION_DOWN while a key is held, and each repeat sends the
        // pressed value again.
        int action = event.getAction();
        // Digital buttons are sent as sendXboxJoypad(8, state, button), where state is 1 or 0 and
        // the button number depends on the key. The two triggers instead use sendXboxJoypad(7,
        // axis, value). Keys not listed, such as keyboard letters, reach default and send nothing.
        switch (key) {
            // BACK is treated as gamepad button 7, next to START's 8, so a back press passed to
            // this method reaches the view as joypad input.
            case KeyEvent.KEYCODE_BACK:
                if (remoteDesktopView != null) {
                    remoteDesktopView.sendXboxJoypad(8, action == KeyEvent.ACTION_DOWN ? 1 : 0, 7);
                }
                break;
            // START is button 8. The first argument, 8, is the same for every digital button, and
            // only the third argument differs between them.
            case KeyEvent.KEYCODE_BUTTON_START:
                if (remoteDesktopView != null) {
                    remoteDesktopView.sendXboxJoypad(8, action == KeyEvent.ACTION_DOWN ? 1 : 0, 8);
                }
                break;
            // Face buttons A, B, X and Y take button numbers 1 through 4 in that order. For
            // example pressing B sends sendXboxJoypad(8, 1, 2) and releasing it sends
            // sendXboxJoypad(8, 0, 2).
            case KeyEvent.KEYCODE_BUTTON_A:
                if (remoteDesktopView != null) {
                    remoteDesktopView.sendXboxJoypad(8, action == KeyEvent.ACTION_DOWN ? 1 : 0, 1);
                }
                break;
            case KeyEvent.KEYCODE_BUTTON_B:
                if (remoteDesktopView != null) {
                    remoteDesktopView.sendXboxJoypad(8, action == KeyEvent.ACTION_DOWN ? 1 : 0, 2);
                }
                break;
            case KeyEvent.KEYCODE_BUTTON_X:
                if (remoteDesktopView != null) {
                    remoteDesktopView.sendXboxJoypad(8, action == KeyEvent.ACTION_DOWN ? 1 : 0, 3);
                }
                break;
            case KeyEvent.KEYCODE_BUTTON_Y:
                if (remoteDesktopView != null) {
                    remoteDesktopView.sendXboxJoypad(8, action == KeyEvent.ACTION_DOWN ? 1 : 0, 4);
                }
                break;
            // The d-pad maps up, down, left and right to 11, 12, 13 and 14. The keyboard tables
            // map the same DPAD key codes to scan codes 82, 81, 80 and 79.
            case KeyEvent.KEYCODE_DPAD_UP:
                if (remoteDesktopView != null) {
                    remoteDesktopView.sendXboxJoypad(8, action == KeyEvent.ACTION_DOWN ? 1 : 0, 11);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (remoteDesktopView != null) {
                    remoteDesktopView.sendXboxJoypad(8, action == KeyEvent.ACTION_DOWN ? 1 : 0, 12);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (remoteDesktopView != null) {
                    remoteDesktopView.sendXboxJoypad(8, action == KeyEvent.ACTION_DOWN ? 1 : 0, 13);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (remoteDesktopView != null) {
                    remoteDesktopView.sendXboxJoypad(8, action == KeyEvent.ACTION_DOWN ? 1 : 0, 14);
                }
                break;
            // The bumpers L1 and R1 take 5 and 6, so the button numbers sent here are 1 to 8 and
            // 11 to 14; this method never sends 9 or 10.
            case KeyEvent.KEYCODE_BUTTON_L1:
                if (remoteDesktopView != null) {
                    remoteDesktopView.sendXboxJoypad(8, action == KeyEvent.ACTION_DOWN ? 1 : 0, 5);
                }
                break;
            case KeyEvent.KEYCODE_BUTTON_R1:
                if (remoteDesktopView != null) {
                    remoteDesktopView.sendXboxJoypad(8, action == KeyEvent.ACTION_DOWN ? 1 : 0, 6);
                }
                break;
            // triggers are sent as full or zero axis values
            case KeyEvent.KEYCODE_BUTTON_L2:
                // A trigger has no partial travel here. ACTION_DOWN sends 32767, the largest
                // signed 16-bit value, and any other action sends 0, so a held trigger reads as
                // fully pressed.
                if (remoteDesktopView != null) {
                    // The second argument selects the trigger axis, 4 for L2 and 5 for R2, and the
                    // third carries the value. This is the reverse of the button calls, where the
                    // second argument carries the state.
                    remoteDesktopView.sendXboxJoypad(7, 4, action == KeyEvent.ACTION_DOWN ? 32767 : 0);
                }
                break;
            // R2 mirrors L2 with axis 5: a press and then a release sends sendXboxJoypad(7, 5,
            // 32767) followed by sendXboxJoypad(7, 5, 0).
            case KeyEvent.KEYCODE_BUTTON_R2:
                if (remoteDesktopView != null) {
                    remoteDesktopView.sendXboxJoypad(7, 5, action == KeyEvent.ACTION_DOWN ? 32767 : 0);
                }
                break;
            // Unlisted keys, including KEYCODE_BUTTON_SELECT and the thumbstick buttons, are
            // ignored and nothing is sent.
            default:
                break;
        }
    }
}
