/*
 * Builds a five-line poem once, at construction. The first line is one random comma-separated
 * entry; the other four come from separate PoemGenerator.generatePoem calls with the given mode.
 * showPoem writes those lines into an EditText. When todayQuota is zero or less, it writes a fixed
 * message instead.
 */
package com.ixralix.autopoem.model;

import android.widget.EditText;

public class PoemDisplay {
    private String firstLine;
    private String secondLine;
    private String thirdLine;
    private String fourthLine;
    private String fifthLine;

    public PoemDisplay(String poemMode, String messageLines) {
        super();
        // The lines are fixed here, so calling showPoem again shows the same poem.
        this.firstLine = PoemGenerator.pickRandomLine(messageLines);
        this.secondLine = PoemGenerator.generatePoem(messageLines, poemMode);
        this.thirdLine = PoemGenerator.generatePoem(messageLines, poemMode);
        this.fourthLine = PoemGenerator.generatePoem(messageLines, poemMode);
        this.fifthLine = PoemGenerator.generatePoem(messageLines, poemMode);

    }

    public void showPoem(EditText tvPoemDisplay, int todayQuota) {
        if (todayQuota <= 0) {
            tvPoemDisplay.setText("您的作诗次数已用尽，点击广告可获得更多的作诗次数");
        } else {
            // Clearing first makes the appends replace any earlier text instead of adding to it.
            tvPoemDisplay.setText("");

            tvPoemDisplay.append(firstLine + "\n");
            tvPoemDisplay.append(secondLine + "\n" + thirdLine + "\n");
            tvPoemDisplay.append(fourthLine + "\n" + fifthLine + "\n");
        }
    }
}
