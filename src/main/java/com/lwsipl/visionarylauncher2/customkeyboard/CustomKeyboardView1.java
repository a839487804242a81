package com.lwsipl.visionarylauncher2.customkeyboard;

/**
 * First layout of the app's own keyboard; its keys are drawn in the colour set here.
 */
public final class CustomKeyboardView1 {
    /** Hex digits without '#'. */
    public static String color;

    private CustomKeyboardView1() {
    }

    public static void setColor(String colorHex) {
        color = colorHex;
    }
}
