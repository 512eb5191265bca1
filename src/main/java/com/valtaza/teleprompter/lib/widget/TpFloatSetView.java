/*
 * Shows a settings panel as an overlay window along the bottom of the screen, with two tabs
 * switched by a radio group. One tab sets font size, font color and scroll speed, and the other
 * picks the active script from a list loaded from the database. Starting values are read from the
 * TpSettingManager singleton when the content view is built, and each user change is written
 * straight back to it. The script list is refilled from a LiveData each time it changes, and the
 * stored choice is marked again after every refill.
 */
package com.valtaza.teleprompter.lib.widget;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valtaza.teleprompter.lib.R;
import com.valtaza.teleprompter.lib.TpSettingManager;
import com.valtaza.teleprompter.lib.databinding.FloatTpSetViewBinding;
import com.valtaza.teleprompter.lib.db.TaiciBean;
import com.valtaza.teleprompter.lib.db.TaiciDbHelper;
import com.valtaza.teleprompter.lib.widget.adapter.ColorAdapter;
import com.valtaza.teleprompter.lib.widget.adapter.SelTaiCiAdapter;

import java.util.List;

import stark.common.basic.floating.BaseFloatView;
import stark.common.basic.utils.DensityUtil;

public class TpFloatSetView extends BaseFloatView {

    /**
     * Smallest font size, used as the zero point of the font size seek bar.
     */
    private static final int MIN_FONT_SIZE_IN_SP = 10;
    private static final long MIN_SPEED          = 0;

    /**
     * Assigned in createContentView, so initView must not run before the binding is inflated.
     */
    private FloatTpSetViewBinding mDataBinding;
    @Override
    protected View createContentView() {
        // Inflated with no parent because the root becomes the overlay window's content rather
        // than a child of an existing layout.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.float_tp_set_view, null, false);
        initView();
        return mDataBinding.getRoot();
    }

    @Override
    protected WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // TYPE_APPLICATION_OVERLAY can only be added by an app that holds the draw-over-other-apps
        // permission.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        // Not focusable, so the panel takes no key input; not touch modal, so touches outside it
        // reach the windows behind.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = DensityUtil.getWith(mContext);
        // Full screen width and 45% of screen height, anchored at the bottom.
        layoutParams.height = (int) (DensityUtil.getHeight(mContext) * 0.45f);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        return layoutParams;
    }

    private void initView(){
        mDataBinding.ivClose.setOnClickListener(view ->
                hide());

        mDataBinding.rgContainer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rbAdjust shows the script list panel.
                if(checkedId == R.id.rbAdjust){
                    mDataBinding.incAdjust.getRoot().setVisibility(View.VISIBLE);
                    mDataBinding.incChgTc.getRoot().setVisibility(View.GONE);
                }else {
                    mDataBinding.incAdjust.getRoot().setVisibility(View.GONE);
                    mDataBinding.incChgTc.getRoot().setVisibility(View.VISIBLE);
                }
            }
        });

        initAdjustSet();
        initChangeTaici();
    }

    private void initAdjustSet(){
        // Seek bar progress is the font size offset from the minimum size
        int fontSize = TpSettingManager.getInstance().getFontSize() - MIN_FONT_SIZE_IN_SP;
        if(fontSize < 0) fontSize = 0;
        mDataBinding.incAdjust.tvFontSize.setText(fontSize + MIN_FONT_SIZE_IN_SP + "");
        // Progress 0 to 50 maps to font sizes 10 to 60.
        mDataBinding.incAdjust.sbFontSize.setMax(50);
        // For example, a stored size of 24 gives progress 14 and the label "24". A stored size
        // below 10 is clamped to progress 0, and the label reads "10".
        mDataBinding.incAdjust.sbFontSize.setProgress(fontSize);
        // Attached after setProgress, so setting the starting progress never writes back to
        // settings.
        mDataBinding.incAdjust.sbFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user are saved; changes made in code are ignored.
                if(fromUser){
                    int pgr = progress + MIN_FONT_SIZE_IN_SP;
                    mDataBinding.incAdjust.tvFontSize.setText(pgr +"");
                    TpSettingManager.getInstance().setFontSize(pgr);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        String color = TpSettingManager.getInstance().getFontColor();
        // Color.parseColor throws IllegalArgumentException if the stored string is not a valid
        // color.
        mDataBinding.incAdjust.tvFontColor.setBackgroundColor(Color.parseColor(color));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mDataBinding.incAdjust.rvColor.setLayoutManager(layoutManager);
        mDataBinding.incAdjust.rvColor.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 8dp of space after each swatch in the horizontal row.
                outRect.set(0, 0, SizeUtils.dp2px(8), 0);
            }
        });
        ColorAdapter colorAdapter = new ColorAdapter();
        colorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped swatch string updates both the preview background and the stored font
                // color.
                String colorStr = colorAdapter.getValidData().get(position);
                mDataBinding.incAdjust.tvFontColor.setBackgroundColor(Color.parseColor(colorStr));
                TpSettingManager.getInstance().setFontColor(colorStr);
            }
        });
        colorAdapter.setNewInstance(ColorProvider.getColors());
        mDataBinding.incAdjust.rvColor.setAdapter(colorAdapter);

        // The stored scroll speed is inverted for display: a higher progress means faster scrolling
        int speed =  TpSettingManager.getInstance().getScrollSpeed();
        mDataBinding.incAdjust.sbSpeed.setMax(100);
        // For example, a stored speed of 30 shows as progress and label 70. Dragging to 80 stores
        // 100 - 80 = 20.
        int sp = 100 - speed;
        mDataBinding.incAdjust.tvSpeed.setText(sp + "");
        mDataBinding.incAdjust.sbSpeed.setProgress(sp);
        // Registered after the starting setProgress, so this listener only fires on later changes.
        // It saves every change, not just changes made by the user.
        mDataBinding.incAdjust.sbSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mDataBinding.incAdjust.tvSpeed.setText(progress + "");
                TpSettingManager.getInstance().setScrollSpeed(100 - progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private SelTaiCiAdapter mTaiCiAdapter;
    private void initChangeTaici(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mDataBinding.incChgTc.rvTaici.setLayoutManager(layoutManager);
        mDataBinding.incChgTc.rvTaici.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 10dp below each script row.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        mTaiCiAdapter = new SelTaiCiAdapter();
        mTaiCiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Marks the tapped row first, then saves the same bean as the selected script.
                mTaiCiAdapter.setSelTaiCiBean((TaiciBean) adapter.getItem(position));
                TpSettingManager.getInstance().setSelTaiciBean((TaiciBean) adapter.getItem(position));
            }
        });
        mDataBinding.incChgTc.rvTaici.setAdapter(mTaiCiAdapter);

        // observeForever needs no lifecycle owner, so updates keep arriving whether the panel is
        // shown or hidden.
        TaiciDbHelper.getTaiciBeans().observeForever(new Observer<List<TaiciBean>>() {
            @Override
            public void onChanged(List<TaiciBean> taiciBeans) {
                if (mTaiCiAdapter != null) {
                    // Replaces the whole list, then marks the stored choice again because rows are
                    // rebuilt from the new data.
                    mTaiCiAdapter.setNewInstance(taiciBeans);
                    mTaiCiAdapter.setSelTaiCiBean(TpSettingManager.getInstance().getSelTaiciBean());
                }
            }
        });
    }
}
