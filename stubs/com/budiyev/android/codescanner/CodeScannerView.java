// Stand-in for the code scanner: the camera preview area; scan(text) is a code held in front of the camera.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    CodeScanner scanner;

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Shows the camera a code with this text; the attached scanner reads it if its preview runs. */
    public void scan(String text) {
        if (scanner != null) {
            scanner.read(text);
        }
    }
}
