// Stand-in for XUI's RadiusImageView (not served): an image view clipped to a circle or rounded corners (xui_isCircle, xui_cornerRadius).
package com.xuexiang.xui.widget.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import com.beldevex.timeliver.R;

public class RadiusImageView extends AppCompatImageView {

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the circle flag and the corner radius are read here; any other attribute the
        // library's view accepts in a layout, such as a border, has no effect in this stub.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.xui_RadiusImageView);
        final boolean circle = a.getBoolean(R.styleable.xui_RadiusImageView_xui_isCircle, false);
        final float radius = a.getDimension(R.styleable.xui_RadiusImageView_xui_cornerRadius, 0);
        a.recycle();
        if (circle || radius > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    if (circle) {
                        outline.setOval(0, 0, view.getWidth(), view.getHeight());
                    } else {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                    }
                }
            });
            setClipToOutline(true);
        }
    }
}
