/*
 * Shows the teleprompter as an overlay window that switches between a large view, in a vertical or
 * horizontal layout, and a small icon. createContentView inflates the binding, wires the buttons
 * and applies the saved font, color, speed and script; createLayoutParams builds the large and
 * small window parameter sets and returns the large one. mLayoutParams points at whichever set is
 * current, and the drag, resize and small-icon touch handlers edit it in place. While shown,
 * setting changes from TpSettingManager are pushed to both layouts, and drag and resize results
 * are saved on finger up.
 */
package com.valtaza.teleprompter.lib.widget;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.valtaza.teleprompter.lib.R;
import com.valtaza.teleprompter.lib.TpSettingManager;
import com.valtaza.teleprompter.lib.bean.FloatSizePos;
import com.valtaza.teleprompter.lib.databinding.FloatTpViewBinding;
import com.valtaza.teleprompter.lib.db.TaiciBean;

import stark.common.basic.floating.BaseFloatView;
import stark.common.basic.utils.DensityUtil;

/**
 * 提词器悬浮主界面
 * 包含大尺寸的竖向布局及横向布局，以及缩小后贴边显示的小图标
 * <p>
 * 变换尺寸(大 / 小)：大->小：点击隐藏按钮，小->大：点击小图标
 * 变换布局显示：在大的尺寸中，点击旋转按钮，横向布局及竖向布局相互切换
 */
public class TpFloatMainView extends BaseFloatView {
    /**
     * Resize limits set in initView; handleScaleTouch clamps the window width and height to these.
     */
    private int mMinWidth;
    private int mMaxWidth;
    private int mMinHeight;
    private int mMaxHeight;

    private FloatTpViewBinding mDataBinding;
    private TpFloatSetView mFloatSetView;

    //大图布局参数
    private WindowManager.LayoutParams mBigLayoutParams;
    //小图布局参数
    private WindowManager.LayoutParams mSmallLayoutParams;

    /**
     * touchX and touchY are shared by all three touch handlers as the last raw screen position
     * already applied to the window.
     */
    private float touchSlop;
    private float touchX;
    private float touchY;

    /**
     * Set on the small icon's touch down and cleared by a long hold or a move past touchSlop; only
     * if still set on finger up does the touch count as a tap.
     */
    private boolean isFloatSmallClicked = false;

    /**
     * Remembers which large layout is current, so restoring from the small icon shows the same
     * one.
     */
    private View mShowFloatView;

    private Runnable taskLongPress = new Runnable() {
        @Override
        public void run() {
            isFloatSmallClicked = false;
        }
    };

    private IListener listener;

    public interface IListener {
        /**
         * 点击关闭按钮
         */
        void onClose();
    }

    @Override
    protected View createContentView() {
        // initView runs before the root is returned, so listeners, size limits and saved settings
        // are in place before the window is built.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.float_tp_view, null, false);
        initView();
        return mDataBinding.getRoot();
    }

    @Override
    protected WindowManager.LayoutParams createLayoutParams() {
        // The default size reads mMaxWidth and mMaxHeight, which initView fills from the screen
        // size.
        FloatSizePos sizePos = TpSettingManager.getInstance().getSizePos();
        //大布局参数
        WindowManager.LayoutParams bigParams = new WindowManager.LayoutParams();
        bigParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        bigParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        bigParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        bigParams.format = PixelFormat.TRANSPARENT;
        // With nothing saved, a 1080 by 2400 screen gives 864 by 1152 at the top center; otherwise
        // the saved vertical-layout size and offsets are used.
        if (sizePos == null || sizePos.isEmpty()) {
            bigParams.width = (int) (mMaxWidth * 0.8f);
            bigParams.height = (int) (mMaxHeight * 0.6f);
        } else {
            bigParams.width = sizePos.width;
            bigParams.height = sizePos.height;
            bigParams.x = sizePos.x;
            bigParams.y = sizePos.y;
        }
        mBigLayoutParams = bigParams;

        //小布局参数
        WindowManager.LayoutParams smallParams = new WindowManager.LayoutParams();
        smallParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        smallParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // The small icon is square, using the dimension resource for both sides.
        smallParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.tp_float_small_size);
        smallParams.height = smallParams.width;
        smallParams.gravity = Gravity.LEFT | Gravity.TOP;
        smallParams.format = PixelFormat.TRANSPARENT;
        // Pinned to the right edge and centered vertically; a 150 pixel icon on 1080 by 2400 sits
        // at x 930, y 1125.
        smallParams.x = DensityUtil.getWith(mContext) - smallParams.width;
        smallParams.y = (DensityUtil.getHeight(mContext) - smallParams.height) / 2;
        mSmallLayoutParams = smallParams;

        return mBigLayoutParams;
    }

    @Override
    public void show() {
        super.show();
        // Each callback updates both layouts so that rotating later shows the same text, size,
        // color and speed.
        TpSettingManager.getInstance().setListener(new TpSettingManager.IListener() {
            @Override
            public void onFontSizeChanged(int newFontSize) {
                mDataBinding.incMainV.tvContent.setTextSize(newFontSize);
                mDataBinding.incMainH.tvContent.setTextSize(newFontSize);
            }

            @Override
            public void onFontColorChanged(String newFontColor) {
                mDataBinding.incMainV.tvContent.setTextColor(Color.parseColor(newFontColor));
                mDataBinding.incMainH.tvContent.setTextColor(Color.parseColor(newFontColor));
            }

            @Override
            public void onScrollSpeedChanged(int newScrollSpeed) {
                mDataBinding.incMainV.scrollView.setSpeed(newScrollSpeed);
                mDataBinding.incMainH.scrollView.setSpeed(newScrollSpeed);
            }

            @Override
            public void onSelTaiciChanged(TaiciBean taiciBean) {
                mDataBinding.incMainV.tvContent.setText(taiciBean.getContent());
                mDataBinding.incMainH.tvContent.setText(taiciBean.getContent());
                // A newly selected script restarts both views from the start and stops them.
                mDataBinding.incMainV.scrollView.reset();
                mDataBinding.incMainH.scrollView.reset();
            }
        });
    }

    @Override
    public void hide() {
        super.hide();
        hideFloatSetView();
        // Clearing the listener stops setting changes from reaching this view while hidden.
        TpSettingManager.getInstance().setListener(null);
    }

    private void initView() {
        // On a 1080 by 2400 screen: max width 1080, min width 432, max height 1920, min height
        // 576.
        touchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        mMaxWidth = DensityUtil.getWith(mContext);
        mMinWidth = (int) (mMaxWidth * 0.4f);
        mMaxHeight = (int) (DensityUtil.getHeight(mContext) * 0.8);
        mMinHeight = (int) (mMaxHeight * 0.3f);

        initMainV();
        initMainH();

        initFloatSmall();

        updateAdjustSetContent();
    }

    private void initMainV() {
        mDataBinding.incMainV.ivClose.setOnClickListener(v -> clickClose());
        mDataBinding.incMainV.ivRotate.setOnClickListener(v -> clickRotate(true));
        mDataBinding.incMainV.ivSetting.setOnClickListener(v -> clickSetting());
        mDataBinding.incMainV.ivHide.setOnClickListener(v -> clickHide(true));
        mDataBinding.incMainV.ivPlay.setOnClickListener(v -> clickPlay(true));
        // Returning true claims the whole gesture, so the handler also receives MOVE and UP.
        mDataBinding.incMainV.ivTransfer.setOnTouchListener((v, event) -> {
            handleTransferTouch(event);
            return true;
        });
        mDataBinding.incMainV.ivScale.setOnTouchListener((v, event) -> {
            handleScaleTouch(event);
            return true;
        });
        // Keeps the play button icon in step with the scroll state, including the automatic stop
        // at the end.
        mDataBinding.incMainV.scrollView.setListener(isScroll -> mDataBinding.incMainV.ivPlay
                .setImageResource(isScroll ? R.drawable.ic_tp_pause : R.drawable.ic_tp_play));
        //初始显示竖向布局
        mShowFloatView = mDataBinding.incMainV.getRoot();
    }

    private void initMainH() {
        mDataBinding.incMainH.ivClose.setOnClickListener(v -> clickClose());
        mDataBinding.incMainH.ivRotate.setOnClickListener(v -> clickRotate(false));
        mDataBinding.incMainH.ivSetting.setOnClickListener(v -> clickSetting());
        mDataBinding.incMainH.ivHide.setOnClickListener(v -> clickHide(false));
        mDataBinding.incMainH.ivPlay.setOnClickListener(v -> clickPlay(false));
        mDataBinding.incMainH.ivTransfer.setOnTouchListener((v, event) -> {
            handleTransferTouch(event);
            return true;
        });
        mDataBinding.incMainH.ivScale.setOnTouchListener((v, event) -> {
            handleScaleTouch(event);
            return true;
        });
        mDataBinding.incMainH.scrollView.setListener(isScroll -> mDataBinding.incMainH.ivPlay
                .setImageResource(isScroll ? R.drawable.ic_tp_pause : R.drawable.ic_tp_play));
    }

    private void initFloatSmall() {
        mDataBinding.ivFloatSmall.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns true so that the same handler receives the rest of the gesture.
                return handleSmallTouch(event);
            }
        });
    }

    /**
     * 默认值来自之前保存的数据
     */
    private void updateAdjustSetContent() {
        // Reads the stored values through TpSettingManager so a newly shown window matches the
        // last settings.
        int fontSize = TpSettingManager.getInstance().getFontSize();
        mDataBinding.incMainV.tvContent.setTextSize(fontSize);
        mDataBinding.incMainH.tvContent.setTextSize(fontSize);
        String fontColor = TpSettingManager.getInstance().getFontColor();
        mDataBinding.incMainV.tvContent.setTextColor(Color.parseColor(fontColor));
        mDataBinding.incMainH.tvContent.setTextColor(Color.parseColor(fontColor));
        int scrollSpeed = TpSettingManager.getInstance().getScrollSpeed();
        mDataBinding.incMainV.scrollView.setSpeed(scrollSpeed);
        mDataBinding.incMainH.scrollView.setSpeed(scrollSpeed);
        TaiciBean taiciBean = TpSettingManager.getInstance().getSelTaiciBean();
        // With no script selected the text views keep their layout text.
        if (taiciBean != null) {
            mDataBinding.incMainV.tvContent.setText(taiciBean.getContent());
            mDataBinding.incMainH.tvContent.setText(taiciBean.getContent());
        }
    }

    private void clickClose() {
        // Hides the window before notifying the listener.
        hide();
        if (listener != null) {
            listener.onClose();
        }
    }

    /**
     * Shows the other layout and swaps the window's width and height, so a 864 by 1152 window
     * becomes 1152 by 864.
     */
    private void clickRotate(boolean isVertical) {
        //切换布局显示
        if (isVertical) {
            //隐藏竖布局
            mDataBinding.incMainV.getRoot().setVisibility(View.GONE);
            //显示横布局
            mShowFloatView = mDataBinding.incMainH.getRoot();
            mShowFloatView.setVisibility(View.VISIBLE);

            // With the vertical root at rotation 0 the horizontal root is set to 180 degrees;
            // going back, the vertical root copies the horizontal root's rotation.
            float tempRotation = 180 - mDataBinding.incMainV.getRoot().getRotation();
            mShowFloatView.setRotation(tempRotation);
        } else {
            //隐藏横布局
            mDataBinding.incMainH.getRoot().setVisibility(View.GONE);
            //显示竖布局
            mShowFloatView = mDataBinding.incMainV.getRoot();
            mShowFloatView.setVisibility(View.VISIBLE);

            float tempRotation = mDataBinding.incMainH.getRoot().getRotation();
            mShowFloatView.setRotation(tempRotation);
        }

        //交换宽高
        int temp = mLayoutParams.width;
        // The swap is undone in saveFloatSizePos, which always stores the vertical-layout size.
        mLayoutParams.width = mLayoutParams.height;
        mLayoutParams.height = temp;

        updateViewLayoutParams();
    }

    private void clickSetting() {
        showFloatSetView();
    }

    private void clickHide(boolean isVertical) {
        // isVertical is not read here; both large layouts are hidden and only the icon stays.
        mDataBinding.incMainV.getRoot().setVisibility(View.GONE);
        mDataBinding.incMainH.getRoot().setVisibility(View.GONE);
        mDataBinding.ivFloatSmall.setVisibility(View.VISIBLE);
        //贴右
        mSmallLayoutParams.x = DensityUtil.getWith(mContext) - mSmallLayoutParams.width;
        mSmallLayoutParams.y = (DensityUtil.getHeight(mContext) - mSmallLayoutParams.height) / 2;

        // The large parameter object keeps its values untouched, so clickFloatSmall returns the
        // window to its previous size and position.
        mLayoutParams = mSmallLayoutParams;

        updateViewLayoutParams();
    }

    private void clickPlay(boolean isVertical) {
        if (isVertical) {
            //竖向布局的滚动视图
            boolean isScroll = mDataBinding.incMainV.scrollView.isScroll();
            // Toggles the current layout's scroll view; its listener then switches the play icon.
            mDataBinding.incMainV.scrollView.autoScroll(!isScroll);
        } else {
            //横向布局的滚动视图
            boolean isScroll = mDataBinding.incMainH.scrollView.isScroll();
            mDataBinding.incMainH.scrollView.autoScroll(!isScroll);
        }
    }

    private void clickFloatSmall() {
        mDataBinding.ivFloatSmall.setVisibility(View.GONE);
        // mShowFloatView restores whichever layout was showing before the window shrank.
        mShowFloatView.setVisibility(View.VISIBLE);

        mLayoutParams = mBigLayoutParams;

        updateViewLayoutParams();
    }

    private void handleTransferTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getRawX();
                touchY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float transX = event.getRawX() - touchX;
                float transY = event.getRawY() - touchY;
                // Only whole pixels are applied; the anchor keeps the fraction for the next move.
                mLayoutParams.x += (int) transX;
                touchX += (int) transX;
                mLayoutParams.y += (int) transY;
                touchY += (int) transY;
                updateViewLayoutParams();
                break;
            case MotionEvent.ACTION_UP:
                // The new position is saved only on finger up, not on every move.
                saveFloatSizePos();
                break;
        }
    }

    private void handleScaleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getRawX();
                touchY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float scaleWidth = event.getRawX() - touchX;
                float scaleHeight = event.getRawY() - touchY;
                // Like dragging, only whole pixels are added and the anchor keeps the remainder.
                touchX += (int) scaleWidth;
                touchY += (int) scaleHeight;
                //处理最小及最大尺寸
                mLayoutParams.width += (int) scaleWidth;
                mLayoutParams.height += (int) scaleHeight;
                // Clamping after adding keeps the size in range: with max width 1080, a width of
                // 1050 dragged by 60 becomes 1080.
                if (mLayoutParams.width < mMinWidth) {
                    mLayoutParams.width = mMinWidth;
                } else if (mLayoutParams.width > mMaxWidth) {
                    mLayoutParams.width = mMaxWidth;
                }
                if (mLayoutParams.height < mMinHeight) {
                    mLayoutParams.height = mMinHeight;
                } else if (mLayoutParams.height > mMaxHeight) {
                    mLayoutParams.height = mMaxHeight;
                }

                updateViewLayoutParams();
                break;
            case MotionEvent.ACTION_UP:
                // Saving on finger up stores the clamped size.
                saveFloatSizePos();
                break;
        }
    }

    private boolean handleSmallTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getRawX();
                touchY = event.getRawY();
                //处理单击
                isFloatSmallClicked = true;
                //按住超时后不再算作单击
                mDataBinding.ivFloatSmall.removeCallbacks(taskLongPress);
                // A hold longer than 500 ms clears the tap flag, so a long press never expands the
                // icon.
                mDataBinding.ivFloatSmall.postDelayed(taskLongPress, 500);
                break;
            case MotionEvent.ACTION_MOVE:
                float transX = event.getRawX() - touchX;
                float transY = event.getRawY() - touchY;
                // Because touchX and touchY advance every move, the slop test compares each step's
                // distance, not the total since touch down.
                if (isTouchSlop(transX) || isTouchSlop(transY)) {
                    //移动超过阈值，不再算作单击
                    isFloatSmallClicked = false;
                }

                // This moves the small parameter set, which clickHide resets and saveFloatSizePos
                // never stores.
                mLayoutParams.x += (int) transX;
                touchX += (int) transX;
                mLayoutParams.y += (int) transY;
                touchY += (int) transY;
                updateViewLayoutParams();
                break;
            case MotionEvent.ACTION_UP:
                // Cancels the pending long-press task so it cannot clear the flag after this
                // gesture ends.
                mDataBinding.ivFloatSmall.removeCallbacks(taskLongPress);

                if (isFloatSmallClicked) {
                    clickFloatSmall();
                }
                break;
        }
        return true;
    }

    private boolean isTouchSlop(float moveDistance) {
        // Distances equal to the slop already count as movement.
        return Math.abs(moveDistance) >= touchSlop;
    }

    private void saveFloatSizePos() {
        FloatSizePos sizePos = new FloatSizePos();
        //横向布局显示时宽高是交换过的，按竖向布局的宽高保存
        boolean isHorizontal = mDataBinding.incMainH.getRoot().getVisibility() == View.VISIBLE;
        if (isHorizontal) {
            // A horizontal window of 1152 by 864 is saved as 864 by 1152, the size
            // createLayoutParams expects for the vertical layout.
            sizePos.width = mLayoutParams.height;
            sizePos.height = mLayoutParams.width;
        } else {
            sizePos.width = mLayoutParams.width;
            sizePos.height = mLayoutParams.height;
        }
        sizePos.x = mLayoutParams.x;
        sizePos.y = mLayoutParams.y;
        TpSettingManager.getInstance().setSizePos(sizePos);
    }

    private void showFloatSetView() {
        // Created on first use and reused after that, so hideFloatSetView does nothing until
        // settings have been opened once.
        if (mFloatSetView == null) {
            mFloatSetView = new TpFloatSetView();
        }
        mFloatSetView.show();
    }

    private void hideFloatSetView() {
        if (mFloatSetView != null) {
            mFloatSetView.hide();
        }
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }
}
