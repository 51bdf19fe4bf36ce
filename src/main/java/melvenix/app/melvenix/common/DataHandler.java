/*
 * Builds two-part coloured text from SpannableStrings, each half with its own ForegroundColorSpan,
 * and puts it into a TextView. The helpers differ only in their colours and in what they do with
 * the result: customTextView replaces the text with a fixed agreement sentence, spannableText and
 * resendCode append to the existing text, and postedDate and postedMessage set it as the hint.
 */
package melvenix.app.melvenix.common;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Stateless static helpers; each call builds fresh spans.
 */
public class DataHandler {
    public static void customTextView(TextView textView, Context context) {
        SpannableStringBuilder spanTxt = new SpannableStringBuilder();

        SpannableString spanString = new SpannableString("I agree to the ");
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, spanString.length(), 0);
        spanTxt.append(spanString);

        SpannableString spanString1 = new SpannableString("Terms & Conditions");
        // The range length - 18 to length covers the whole 18-character "Terms & Conditions", so
        // the entire phrase is clickable.
        spanString1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

        }, spanString1.length() - 18, spanString1.length(), 0);
        spanString1.setSpan(new ForegroundColorSpan(Color.parseColor("#3aaa35")), 0, spanString1.length(), 0);

        spanTxt.append(spanString1);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // SPANNABLE keeps the spans attached to the text that is stored and shown.
        textView.setText(spanTxt, TextView.BufferType.SPANNABLE);

    }
    /**
     * Appends instead of replacing, so calling it twice on the same view repeats the text.
     */
    public static void spannableText(TextView textView, String leadingText, String trailingText) {
        SpannableStringBuilder spanTxt = new SpannableStringBuilder();

        SpannableString spanString = new SpannableString(leadingText);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#5c5b5b")), 0, spanString.length(), 0);
        spanTxt.append(spanString);

        SpannableString spanString1 = new SpannableString(trailingText);
        spanString1.setSpan(new ForegroundColorSpan(Color.parseColor("#173058")), 0, spanString1.length(), 0);
        spanTxt.append(spanString1);
        textView.append(spanTxt);
    }
    /**
     * Same layout as spannableText with different colours; it also appends, so repeated calls add
     * up.
     */
    public static void resendCode(TextView textView, String leadingText, String trailingText) {
        SpannableStringBuilder spanTxt = new SpannableStringBuilder();

        SpannableString spanString = new SpannableString(leadingText);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#717171")), 0, spanString.length(), 0);
        spanTxt.append(spanString);

        SpannableString spanString1 = new SpannableString(trailingText);
        spanString1.setSpan(new ForegroundColorSpan(Color.parseColor("#3aaa35")), 0, spanString1.length(), 0);
        spanTxt.append(spanString1);
        textView.append(spanTxt);
    }

    /**
     * Sets the text as the hint, which shows only while the view's own text is empty.
     */
    public static void postedDate(TextView textView, String leadingText, String trailingText) {
        SpannableStringBuilder spanTxt = new SpannableStringBuilder();

        SpannableString spanString = new SpannableString(leadingText);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#009fe3")), 0, spanString.length(), 0);
        spanTxt.append(spanString);

        SpannableString spanString1 = new SpannableString(trailingText);
        spanString1.setSpan(new ForegroundColorSpan(Color.parseColor("#717171")), 0, spanString1.length(), 0);
        spanTxt.append(spanString1);
        textView.setHint(spanTxt);
    }
    /**
     * Like postedDate, the result goes into the hint, not the text.
     */
    public static void postedMessage(TextView textView, String leadingText, String trailingText) {
        SpannableStringBuilder spanTxt = new SpannableStringBuilder();

        SpannableString spanString = new SpannableString(leadingText);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, spanString.length(), 0);
        spanTxt.append(spanString);

        SpannableString spanString1 = new SpannableString(trailingText);
        spanString1.setSpan(new ForegroundColorSpan(Color.parseColor("#009fe3")), 0, spanString1.length(), 0);
        spanTxt.append(spanString1);
        textView.setHint(spanTxt);
    }
}
