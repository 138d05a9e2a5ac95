/*
 * A settings-style row inflated from a layout with a left image and text, right text and image,
 * extra containers and a divider. The constructor inflates the layout, reads the custom
 * attributes, then applies them. That order is needed because applying uses both the child views
 * and the values read. Callers fill the right text and right container through the getters and can
 * hide the left image later.
 */
package com.dortera.ppjmw.util.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortera.ppjmw.R;

/**
 * 常用控件TextView
 */
public class WidgetTextView extends FrameLayout {

    /**
     * Resource ids read from attributes, where -1 means the attribute was not set.
     */
    private int mLeftImg;
    private int mItemName;
    private int mRightImg;
    /**
     * Both flags default to true when the attribute is missing.
     */
    private boolean mShowLine;
    private boolean mShowRightImage;

    private ImageView ivLeft;
    private TextView tvLeft;
    private FrameLayout flLeftExtraContainerl;
    private ImageView ivRight;
    private TextView tvRight;
    private FrameLayout flRightExtraContainer;
    private View mDividerLine;

    public WidgetTextView(@NonNull Context context) {
        this(context, null);
    }

    public WidgetTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WidgetTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //加载视图
        initView(context);
        //读取数据
        readStyleParams(context, attrs);
        //处理数据
        initData();

    }

    private void initData() {
        // Left text and left image are GONE when their attribute was not given, so they take no
        // space in the row.
        if (mItemName != -1) {
            //有值
            tvLeft.setVisibility(VISIBLE);
            tvLeft.setText(mItemName);
        } else {
            tvLeft.setVisibility(GONE);
        }
        if (mLeftImg != -1) {
            ivLeft.setVisibility(VISIBLE);
            ivLeft.setImageResource(mLeftImg);
        } else {
            ivLeft.setVisibility(GONE);
        }
        // The right image falls back to R.mipmap.qj, but it still shows only if wtvShowRightImage
        // is true.
        if (mRightImg == -1) {
            mRightImg = R.mipmap.qj;
        }
        ivRight.setImageResource(mRightImg);

        ivRight.setVisibility(mShowRightImage ? VISIBLE : GONE);

        mDividerLine.setVisibility(mShowLine ? VISIBLE : GONE);
    }

    /**
     * getResourceId returns the -1 default when an attribute is absent; recycle sits in finally so
     * the TypedArray is released even if a read throws.
     */
    private void readStyleParams(Context context, AttributeSet attrs) {
        TypedArray ta =
                context.obtainStyledAttributes(attrs, R.styleable.WidgetTextView);
        try {
            mItemName = ta.getResourceId(R.styleable.WidgetTextView_wtvLeftName, -1);
            mLeftImg = ta.getResourceId(R.styleable.WidgetTextView_wtvLeftImage, -1);
            mRightImg = ta.getResourceId(R.styleable.WidgetTextView_wtvRightImage, -1);
            mShowLine = ta.getBoolean(R.styleable.WidgetTextView_wtvShowLine, true);
            mShowRightImage = ta.getBoolean(R.styleable.WidgetTextView_wtvShowRightImage, true);


        } finally {
            ta.recycle();
        }
    }

    /**
     * Inflating with this as root and attachToRoot true returns this frame itself, so the lookups
     * search the inflated children.
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView =
                inflater.inflate(R.layout.layout_widget_textview, this, true);
        this.ivLeft = rootView.findViewById(R.id.iv_left);
        tvLeft = rootView.findViewById(R.id.tv_left);
        flLeftExtraContainerl = rootView.findViewById(R.id.fl_left_extra_container);
        ivRight = rootView.findViewById(R.id.iv_right);
        tvRight = rootView.findViewById(R.id.tv_right);
        mDividerLine = rootView.findViewById(R.id.divider_line);

        flRightExtraContainer = rootView.findViewById(R.id.fl_right_extra_container);

    }

    /**
     * Lets callers add their own views on the right side of the row.
     */
    public FrameLayout getRightExtraContainer() {
     return  flRightExtraContainer;

    }
    /**
     * Hides only the left image; the left text keeps the visibility set from its attribute.
     */
    public void hideImg() {
     ivLeft.setVisibility(GONE);

    }

    public TextView getTvRight() {
        return tvRight;
    }
}
