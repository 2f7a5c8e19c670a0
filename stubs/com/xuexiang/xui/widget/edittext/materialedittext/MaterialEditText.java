// Stand-in for XUI's MaterialEditText (not served): an edit text with a character limit and a pattern check (validate).
package com.xuexiang.xui.widget.edittext.materialedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.beldevex.timeliver.R;

public class MaterialEditText extends AppCompatEditText {

    private int maxCharacters;
    private String regexp;
    private String errorMessage;
    private boolean allowEmpty = true;

    public MaterialEditText(Context context) {
        this(context, null);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.xui_MaterialEditText);
        maxCharacters = a.getInt(R.styleable.xui_MaterialEditText_xui_maxCharacters, 0);
        regexp = a.getString(R.styleable.xui_MaterialEditText_xui_regexp);
        errorMessage = a.getString(R.styleable.xui_MaterialEditText_xui_errorMessage);
        allowEmpty = a.getBoolean(R.styleable.xui_MaterialEditText_xui_allowEmpty, true);
        a.recycle();
    }

    public int getMaxCharacters() {
        return maxCharacters;
    }

    public boolean isEmpty() {
        return getText() == null || getText().length() == 0;
    }

    /** Checks the text against the rules set in the layout; shows the error and answers false when it breaks one. */
    public boolean validate() {
        String text = getText() == null ? "" : getText().toString();
        boolean valid = text.isEmpty() ? allowEmpty : regexp == null || text.matches(regexp);
        setError(valid ? null : (errorMessage != null ? errorMessage : "输入有误"));
        return valid;
    }
}
