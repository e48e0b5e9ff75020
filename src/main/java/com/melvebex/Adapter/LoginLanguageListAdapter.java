/*
 * Lists languages as rows with a name, a translated name and a radio button, and tracks a single
 * checked row through selectedPosition. Each bind checks the radio button only when its position
 * equals that index. It also hands a LanguageRowClickListener this adapter and the bound position,
 * so a tap can act on the selection. The BottomLanguageSheet passed in is stored in a public field
 * next to the list and the context.
 */
package com.melvebex.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melvebex.Fragment.BottomLanguageSheet;
import com.melvebex.Modules.LanguageModule;
import com.melvebex.R;

import java.util.List;

public class LoginLanguageListAdapter extends RecyclerView.Adapter<LoginLanguageListAdapter.MyViewHolder> {

    /**
     * Raw List, so every read casts its entries to LanguageModule.
     */
    public final List languageModules;
    public final Context context;
    /**
     * Index of the checked row, starting from the caller's rowposition; it is public so it can be
     * changed outside binding.
     */
    public int selectedPosition;
    public final BottomLanguageSheet BottomLanguageSheet;

    public LoginLanguageListAdapter(List<LanguageModule> languageModules, Context context, int rowposition, BottomLanguageSheet bottomLanguageSheet) {

        this.languageModules = languageModules;
        this.context = context;
        this.selectedPosition = rowposition;
        this.BottomLanguageSheet = bottomLanguageSheet;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.langlist_items_layout, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.languageName.setText(((LanguageModule) languageModules.get(position)).getLanguageName());
        holder.translatedName.setText(((LanguageModule) languageModules.get(position)).getTranslatedName());

        // setButtonTintList exists from API 21; below that only a highlight color is set, and the
        // radio keeps its default tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.radioButton.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.tpt_btn_active_color)));
        } else {
            holder.radioButton.setHighlightColor(context.getResources().getColor(R.color.tpt_btn_active_color));
        }
        // A new listener replaces the one from the holder's previous position on every bind.
        holder.radioButton.setOnClickListener(new LanguageRowClickListener(this,position));

        // Both branches are needed because a recycled holder may still be checked from another
        // row.
        if (selectedPosition == position){
            holder.radioButton.setChecked(true);
        }
        else{
            holder.radioButton.setChecked(false);
        }

    }


    @Override
    public int getItemCount() {

        return languageModules.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final TextView languageName;
        public final TextView translatedName;
        public final RadioButton  radioButton;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            languageName = itemView.findViewById(R.id.txtlangname);
            translatedName = itemView.findViewById(R.id.txttranslatedlangname);
            LinearLayout rltmain = itemView.findViewById(R.id.rltmain);
            RelativeLayout rltbackground = itemView.findViewById(R.id.rltbackground);
            radioButton = itemView.findViewById(R.id.radioButton);
        }
    }
}
