// Stand-in for Android-PickerView 4.x's OptionsPickerView (com.bigkoo.pickerview.view), which no
// registry serves: a dialog of up to three number-picker columns, linked (setPicker: the second and third
// columns follow the first) or not (setNPicker); confirming hands the three positions to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int[] selected;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;
    private List<T> options2;
    private List<T> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int[] selectOptions) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.selected = selectOptions.clone();
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        linked2 = options2Items;
        linked3 = options3Items;
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            wheels[i] = new NumberPicker(context);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                selected[column] = newVal;
                if (linked2 != null && column < 2) {
                    fill();
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill();
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> listener.onOptionsSelect(selected[0], selected[1], selected[2],
                        ((AlertDialog) d).getButton(which)))
                .create();
        dialog.show();
    }

    /** Puts each column's items on its wheel, the linked ones from the current selection. */
    private void fill() {
        setColumn(0, options1);
        if (linked2 != null) {
            setColumn(1, pick(linked2, selected[0]));
            List<List<T>> thirds = pick(linked3, selected[0]);
            setColumn(2, pick(thirds, selected[1]));
        } else {
            setColumn(1, options2);
            setColumn(2, options3);
        }
    }

    private static <E> E pick(List<E> list, int index) {
        return list == null || list.isEmpty() ? null : list.get(Math.min(index, list.size() - 1));
    }

    private void setColumn(int column, List<T> items) {
        NumberPicker wheel = wheels[column];
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            selected[column] = 0;
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        selected[column] = Math.min(selected[column], texts.length - 1);
        wheel.setVisibility(View.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(selected[column]);
    }
}
