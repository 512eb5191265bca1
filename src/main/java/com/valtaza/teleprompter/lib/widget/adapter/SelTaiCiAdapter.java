/*
 * Lists saved scripts, showing each one's title and creation time, and marks one chosen script
 * with an icon. The chosen bean is held in the outer adapter and read by the inner provider each
 * time a row is bound.
 */
package com.valtaza.teleprompter.lib.widget.adapter;

import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.teleprompter.lib.R;
import com.valtaza.teleprompter.lib.db.TaiciBean;

import org.jetbrains.annotations.NotNull;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class SelTaiCiAdapter extends StkProviderMultiAdapter<TaiciBean> {

    /**
     * Null means no row shows the selected icon.
     */
    private TaiciBean selTaiCiBean;
    public SelTaiCiAdapter() {
        super(1);
        addItemProvider(new ItemProvider());
    }

    public void setSelTaiCiBean(TaiciBean taiciBean) {
        selTaiCiBean = taiciBean;
        // Rebinds every row so the old icon is hidden and the new one is shown.
        notifyDataSetChanged();
    }

    class ItemProvider extends BaseItemProvider<TaiciBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_tp_set_tc;
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, TaiciBean item) {
            helper.setText(R.id.tvTitle, item.getTitle());
            // createTime is treated as epoch milliseconds and formatted as year-month-day
            // hour:minute:second.
            String dateStr = TimeUtils.millis2String(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            helper.setText(R.id.tvCreateTime,dateStr);
            // Matches by equals, so a bean reloaded from the database still matches if TaiciBean's
            // equals compares its data.
            if(selTaiCiBean != null && selTaiCiBean.equals(item)){
                helper.getView(R.id.ivSelected).setVisibility(View.VISIBLE);
            }else {
                // Rows are recycled, so the icon is hidden explicitly for rows that are not
                // selected.
                helper.getView(R.id.ivSelected).setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemViewType() {
            return 1;
        }
    }
}
