/*
 * Shows color strings as a row of swatches, using one item provider with view type 1. Each item
 * string is parsed as a color and used as that row's background.
 */
package com.valtaza.teleprompter.lib.widget.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.teleprompter.lib.R;

import org.jetbrains.annotations.NotNull;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class ColorAdapter extends StkProviderMultiAdapter<String> {

    public ColorAdapter() {
        super(1);
        addItemProvider(new ItemProvider());
    }

    class ItemProvider extends BaseItemProvider<String> {

        @Override
        public int getLayoutId() {
            return R.layout.item_tp_color;
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, String item) {
            // Color.parseColor throws on a string it cannot parse, so every item must be a valid
            // color.
            helper.itemView.setBackgroundColor(Color.parseColor(item));
        }

        @Override
        public int getItemViewType() {
            // Matches the single provider registered in the constructor.
            return 1;
        }
    }
}
