/*
 * A compound view that shows the chosen string in a TextView and opens a PopupWindow list as wide
 * as the view when tapped. Picking a row sets the text, dismisses the popup and calls the
 * listener. setItems, setDefaultSelection and setDefaultSelectionByPosition change the list or
 * text without calling the listener; setItem calls it for an in-range position. The items field is
 * shared by the setters, the adapter and the row click handler.
 */
package com.melvebex.Utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.melvebex.R;

import java.util.ArrayList;
import java.util.List;

public class CustomMaterialSpinnerOb extends LinearLayoutCompat {

    public final TextView spinnerText;
    public PopupWindow popupWindow;
    /**
     * Raw List replaced by each setter; an adapter built in showDropdown keeps the list instance
     * that was current then.
     */
    public List items = new ArrayList<>();
    public OnItemSelectedListener itemSelectedListener;

    public CustomMaterialSpinnerOb(Context context) {
        this(context, null);
    }

    public CustomMaterialSpinnerOb(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMaterialSpinnerOb( Context context,  AttributeSet attrs,  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true adds the layout's children to this view, so
        // spinner_text is found among them.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_spinner_ob, this, true);
        spinnerText = view.findViewById(R.id.spinner_text);

        // Set click listener to show the dropdown menu
        setOnClickListener(v -> showDropdown());
    }

    /**
     * Without isDefaultSelect, the shown text stays as it was, even if it is not in the new list.
     * The listener is not called.
     */
    public void setItems(List<String> newItems, boolean isDefaultSelect) {
        items = newItems;

        if (isDefaultSelect && items != null && !items.isEmpty()) {
            spinnerText.setText((String) items.get(0));
        }
    }
    /**
     * An out-of-range position still replaces the list but leaves the text and listener untouched.
     */
    public void setItem(List<String> items, int position) {
        this.items = items;

        if (items != null && !items.isEmpty()) {
            if (position >= 0 && position < items.size()) {
                spinnerText.setText((String) items.get(position));

                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected((String) items.get(position), position);
                }
            }
        }
    }


    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    /**
     * Falls back to the first item, then to "": with items ["A","B"], "C" shows "A". The listener
     * is not called.
     */
    public void setDefaultSelection(String item) {
        if (items != null && items.contains(item)) {
            spinnerText.setText(item);
        } else if (items != null && !items.isEmpty()) {
            spinnerText.setText((String) items.get(0));
        } else {
            spinnerText.setText("");
        }
    }

    // Sets the default selection by position

    public void setDefaultSelectionByPosition(int position) {
        // An out-of-range position is ignored, and the listener is not called.
        if (items != null && position >= 0 && position < items.size()) {
            spinnerText.setText((String) items.get(position));

            Log.d("TAG", "setDefaultSelectionByPosition: "+spinnerText.getText());

        }


    }
    /**
     * Builds a new popup and adapter on each tap. The popupWindow field holds the newest popup, so
     * the row handler dismisses that one.
     */
    public final void showDropdown() {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.dropdown_menu_ob, null);
        ListView listView = popupView.findViewById(R.id.dropdown_list);

        // Set a divider (bottom border) to each item
        Drawable divider = new ColorDrawable(Color.GRAY);
        listView.setDivider(divider);
        listView.setDividerHeight(1); // Adjust the height of the divider as needed

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                R.layout.dropdown_item, R.id.text1, items);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes the items field as it is when the row is tapped.
            String selectedItem = (String) items.get(position);
            spinnerText.setText(selectedItem);
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            // Notify the listener about the selected item
            if (itemSelectedListener != null) {
                itemSelectedListener.onItemSelected(selectedItem, position);
            }
        });

        // The width comes from the view's current measured width, and true makes the popup
        // focusable.
        popupWindow = new PopupWindow(popupView,
                getWidth(),
                LayoutParams.WRAP_CONTENT,
                true);

        // Position the popup below the spinner
        popupWindow.showAsDropDown(CustomMaterialSpinnerOb.this, 0, 5, Gravity.BOTTOM);
    }

    /**
     * Called by setItem and by a tap on a dropdown row.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(String selectedItem, int position);
    }

}
