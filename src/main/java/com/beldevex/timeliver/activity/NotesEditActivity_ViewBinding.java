/*
 * Binds NotesEditActivity's editor and toolbar views from a root view and routes ten clickable
 * views to the activity's formatting handlers, then reverses all of it in a(). The constructor
 * assigns fourteen fields on the activity and stores the ten clickable views on itself. a() clears
 * those fields, detaches each listener and nulls its own references. The clickable views use ids
 * ending in an underscore, such as button_bold_, which differ from the ids that fill the
 * activity's icon fields, such as button_bold, so the icon and the tap target are separate views.
 * Calling a() twice throws.
 */
package com.beldevex.timeliver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.view.RichEditor;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class NotesEditActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between the constructor and a(); a() checks it to refuse a second unbind.
     */
    private NotesEditActivity target;

    /**
     * Kept only so a() can remove each listener; none of these ten views is assigned to the
     * activity.
     */
    private View notesTypePickerView;
    private View keyBoardButton;
    private View imageButton;
    private View boldButton;
    private View fontSizeButton;
    private View textColorButton;
    private View underlineButton;
    private View italicButton;
    private View listOlButton;
    private View listUlButton;

    @UiThread
    public NotesEditActivity_ViewBinding(NotesEditActivity target) {
        // Without an explicit root, the decor view of the activity's window is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotesEditActivity_ViewBinding(final NotesEditActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.f(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.notesTypeText = Utils.f(source, R.id.notes_type, "field 'notesTypeText'", TextView.class);
        target.notesLockFlag = Utils.f(source, R.id.notes_lock_flag, "field 'notesLockFlag'", ImageView.class);
        target.mEditor = Utils.f(source, R.id.diary_editor, "field 'mEditor'", RichEditor.class);
        target.keyBoard = Utils.f(source, R.id.button_key_board, "field 'keyBoard'", ImageView.class);
        target.mBold = Utils.f(source, R.id.button_bold, "field 'mBold'", ImageView.class);
        target.mTextColor = Utils.f(source, R.id.button_text_color, "field 'mTextColor'", TextView.class);
        // The two picker layouts are bound here as fields only; no listener is attached to them in
        // this class.
        target.fontColorPicker = Utils.f(source, R.id.font_color_picker, "field 'fontColorPicker'", LinearLayout.class);
        target.fontSizePicker = Utils.f(source, R.id.font_size_picker, "field 'fontSizePicker'", LinearLayout.class);
        target.mImage = Utils.f(source, R.id.button_image, "field 'mImage'", TextView.class);
        target.mListOL = Utils.f(source, R.id.button_list_ol, "field 'mListOL'", ImageView.class);
        target.mListUL = Utils.f(source, R.id.button_list_ul, "field 'mListUL'", ImageView.class);
        target.mLean = Utils.f(source, R.id.button_underline, "field 'mLean'", ImageView.class);
        target.mItalic = Utils.f(source, R.id.button_italic, "field 'mItalic'", ImageView.class);

        // The type picker's handler takes no argument, so the clicked view is dropped.
        View view = Utils.e(source, R.id.notes_type_picker, "method 'diary_type_more'");
        this.notesTypePickerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View p0) {
                target.diary_type_more();
            }
        });

        // button_key_board is the only handler here that receives the clicked view; all the others
        // are called without it.
        view = Utils.e(source, R.id.button_key_board_, "method 'button_key_board'");
        this.keyBoardButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View p0) {
                target.button_key_board(p0);
            }
        });

        view = Utils.e(source, R.id.button_image_, "method 'button_image'");
        this.imageButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View p0) {
                target.button_image();
            }
        });

        view = Utils.e(source, R.id.button_bold_, "method 'button_bold'");
        this.boldButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View p0) {
                target.button_bold();
            }
        });

        // The view with id button_font_ triggers button_font_size, while fontSizePicker above is a
        // separate layout with no listener of its own here.
        view = Utils.e(source, R.id.button_font_, "method 'button_font_size'");
        this.fontSizeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View p0) {
                target.button_font_size();
            }
        });

        view = Utils.e(source, R.id.button_text_color_, "method 'button_text_color'");
        this.textColorButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View p0) {
                target.button_text_color();
            }
        });

        view = Utils.e(source, R.id.button_underline_, "method 'button_underline'");
        this.underlineButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View p0) {
                target.button_underline();
            }
        });

        view = Utils.e(source, R.id.button_italic_, "method 'button_italic'");
        this.italicButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View p0) {
                target.button_italic();
            }
        });

        view = Utils.e(source, R.id.button_list_ol_, "method 'button_list_ol'");
        this.listOlButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View p0) {
                target.button_list_ol();
            }
        });

        view = Utils.e(source, R.id.button_list_ul_, "method 'button_list_ul'");
        this.listUlButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View p0) {
                target.button_list_ul();
            }
        });
    }

    @Override
    @CallSuper
    public void a() {
        // The local copy is taken before the field is nulled, so the activity can still be reached
        // for clearing.
        NotesEditActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling first means a later call hits the check above and throws instead of touching
        // views that are already null.
        this.target = null;

        target.titleBar = null;
        target.notesTypeText = null;
        target.notesLockFlag = null;
        target.mEditor = null;
        target.keyBoard = null;
        target.mBold = null;
        target.mTextColor = null;
        target.fontColorPicker = null;
        target.fontSizePicker = null;
        target.mImage = null;
        target.mListOL = null;
        target.mListUL = null;
        target.mLean = null;
        target.mItalic = null;

        // Each view loses its listener before the reference is dropped, so the views no longer
        // hold anonymous listeners that capture the activity.
        notesTypePickerView.setOnClickListener(null);
        notesTypePickerView = null;
        keyBoardButton.setOnClickListener(null);
        keyBoardButton = null;
        imageButton.setOnClickListener(null);
        imageButton = null;
        boldButton.setOnClickListener(null);
        boldButton = null;
        fontSizeButton.setOnClickListener(null);
        fontSizeButton = null;
        textColorButton.setOnClickListener(null);
        textColorButton = null;
        underlineButton.setOnClickListener(null);
        underlineButton = null;
        italicButton.setOnClickListener(null);
        italicButton = null;
        listOlButton.setOnClickListener(null);
        listOlButton = null;
        listUlButton.setOnClickListener(null);
        listUlButton = null;
    }
}
