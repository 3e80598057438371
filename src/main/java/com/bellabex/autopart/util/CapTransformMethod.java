package com.bellabex.autopart.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows lower-case letters as capitals (for VIN input); the text itself stays as typed.
 */
public class CapTransformMethod extends ReplacementTransformationMethod {
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
