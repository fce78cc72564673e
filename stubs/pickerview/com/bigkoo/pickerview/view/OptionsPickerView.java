// Stand-in for the Android-PickerView library (not served by any registry here): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

/**
 * A bottom sheet laid over the activity: a title bar with cancel and confirm, and one or two
 * wheels of options (the second follows the first). Confirm hands the picked positions to the
 * listener and closes; cancel or a tap on the dimmed area closes.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder b;
    private final FrameLayout root;
    private final LinearLayout wheels;
    private final TextView submit;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private List<T> options1;
    private List<? extends List<T>> options2;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        b = builder;
        Context c = builder.context;
        root = new FrameLayout(c);
        root.setBackgroundColor(b.outSideColor);
        root.setClickable(true);
        root.setOnClickListener(v -> dismiss());

        LinearLayout sheet = new LinearLayout(c);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setClickable(true);
        FrameLayout.LayoutParams sheetLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        root.addView(sheet, sheetLp);

        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(b.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(c, 16);
        TextView cancel = text(c, b.cancelText, b.cancelColor, b.subCalSize);
        cancel.setPadding(pad, pad / 2, pad, pad / 2);
        cancel.setOnClickListener(v -> dismiss());
        // Here the title size follows subCalSize plus one sp. The library sizes the title
        // separately, through setTitleSize.
        TextView title = text(c, b.titleText, b.titleColor, b.subCalSize + 1);
        title.setGravity(Gravity.CENTER);
        submit = text(c, b.submitText, b.submitColor, b.subCalSize);
        submit.setPadding(pad, pad / 2, pad, pad / 2);
        submit.setOnClickListener(v -> {
            if (b.listener != null) {
                // The third position is always 0 because this stub builds at most two wheels. The
                // library can build a third.
                b.listener.onOptionsSelect(wheel1 == null ? 0 : wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(), 0, v);
            }
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        sheet.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(c, 44)));

        wheels = new LinearLayout(c);
        wheels.setBackgroundColor(b.bgColor);
        sheet.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(c, 200)));
    }

    private static int dp(Context c, float v) {
        return (int) (v * c.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static TextView text(Context c, String s, int color, int sp) {
        TextView t = new TextView(c);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return t;
    }

    private NumberPicker newWheel() {
        NumberPicker p = new NumberPicker(b.context);
        p.setWrapSelectorWheel(false);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Below API 29, NumberPicker has no text colour or size setters, so textColorCenter and
        // contentTextSize are ignored there. The library's own wheels apply them on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            p.setTextColor(b.textColorCenter);
            p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.contentTextSize, b.context.getResources().getDisplayMetrics()));
            p.setSelectionDividerHeight(dp(b.context, 1));
        }
        wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return p;
    }

    private static void fill(NumberPicker p, List<?> items, int selected) {
        int n = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(1, n)];
        texts[0] = "";
        for (int i = 0; i < n; i++) texts[i] = String.valueOf(items.get(i));
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(texts.length - 1);
        p.setDisplayedValues(texts);
        p.setValue(Math.max(0, Math.min(texts.length - 1, selected)));
    }

    /** One wheel. */
    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    /** Two wheels: the second shows options2Items.get(picked first position). */
    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items) {
        options1 = options1Items;
        options2 = options2Items;
        wheels.removeAllViews();
        wheel1 = newWheel();
        fill(wheel1, options1, b.option1);
        wheel2 = null;
        if (options2 != null) {
            wheel2 = newWheel();
            fill(wheel2, second(wheel1.getValue()), b.option2);
            wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
                int keep = b.restoreItem ? 0 : wheel2.getValue();
                fill(wheel2, second(newVal), keep);
            });
        }
    }

    private List<T> second(int first) {
        return options2 == null || first < 0 || first >= options2.size() ? null : options2.get(first);
    }

    private ViewGroup host() {
        Context c = b.context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        if (!(c instanceof Activity)) throw new IllegalStateException("OptionsPickerView needs an Activity context");
        return ((Activity) c).getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public void show() {
        if (isShowing()) return;
        host().addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return root.getParent() != null;
    }

    public void dismiss() {
        if (root.getParent() instanceof ViewGroup) ((ViewGroup) root.getParent()).removeView(root);
    }

    /** The sheet's root view (for finding its wheels and buttons). */
    public View getDialogContainerLayout() {
        return root;
    }
}
