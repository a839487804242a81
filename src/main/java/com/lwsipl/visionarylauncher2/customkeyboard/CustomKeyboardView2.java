package com.lwsipl.visionarylauncher2.customkeyboard;

/**
 * Second layout of the app's own keyboard; its keys are drawn in the colour set here.
 */
public final class CustomKeyboardView2 {
    /** Hex digits without '#'. */
    public static String color;

    private CustomKeyboardView2() {
    }

    public static void setColor(String colorHex) {
        color = colorHex;
    }
}
