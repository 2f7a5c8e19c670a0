/*
 * Holds typed references to every control in the activity_notes_edit layout, whose root is a
 * LinearLayout. There are eight button views, each with an XUIFrameLayout wrapper, plus a
 * RichEditor, colour, size, lock and type pickers, and a TitleBar. Both inflate overloads delegate
 * to bind. bind resolves all 29 children by id in a fixed order, builds the binding only when
 * every one is present, and otherwise throws naming the first absent id. The binding holds
 * references only and sets up no listeners or state.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.widget.view.ColorPickerView;
import com.beldevex.timeliver.widget.view.RichEditor;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;
import com.xuexiang.xui.widget.picker.XSeekBar;

public final class ActivityNotesEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each button field has a matching XUIFrameLayout field. The two are bound from ids that differ
   * only by a _layout suffix, for example button_bold and button_bold_layout.
   */
  @NonNull
  public final ImageView boldButton;

  @NonNull
  public final XUIFrameLayout boldButtonLayout;

  @NonNull
  public final ImageView fontButton;

  @NonNull
  public final XUIFrameLayout fontButtonLayout;

  /**
   * Declared as a TextView, not an ImageView like most buttons here. The layout must supply a
   * TextView or subclass under button_image, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView imageButton;

  @NonNull
  public final XUIFrameLayout imageButtonLayout;

  @NonNull
  public final ImageView italicButton;

  @NonNull
  public final XUIFrameLayout italicButtonLayout;

  @NonNull
  public final ImageView keyBoardButton;

  @NonNull
  public final XUIFrameLayout keyBoardButtonLayout;

  /**
   * Bound from button_list_ol. unorderedListButton is bound from button_list_ul, so the field
   * names do not follow the id spelling.
   */
  @NonNull
  public final ImageView orderedListButton;

  @NonNull
  public final XUIFrameLayout orderedListButtonLayout;

  @NonNull
  public final ImageView unorderedListButton;

  @NonNull
  public final XUIFrameLayout unorderedListButtonLayout;

  /**
   * Also a TextView, bound from button_text_color, so the same type rule as imageButton applies.
   */
  @NonNull
  public final TextView textColorButton;

  @NonNull
  public final XUIFrameLayout textColorButtonLayout;

  @NonNull
  public final ImageView underlineButton;

  @NonNull
  public final XUIFrameLayout underlineButtonLayout;

  @NonNull
  public final RichEditor diaryEditor;

  /**
   * Bound from font_color, while fontColorPickerLayout is bound from font_color_picker. The
   * "Picker" in this field's name does not match its id. The same pattern holds for
   * fontSizeSeekBar with font_size and fontSizePickerLayout with font_size_picker.
   */
  @NonNull
  public final ColorPickerView fontColorPicker;

  @NonNull
  public final LinearLayout fontColorPickerLayout;

  @NonNull
  public final XSeekBar fontSizeSeekBar;

  @NonNull
  public final LinearLayout fontSizePickerLayout;

  /**
   * Bound from notes_lock_flag. The LinearLayout that follows is bound from notes_lock_picker, and
   * notesTypeText and notesTypePickerLayout come from notes_type and notes_type_picker.
   */
  @NonNull
  public final ImageView notesLockFlag;

  @NonNull
  public final LinearLayout notesLockPickerLayout;

  @NonNull
  public final TextView notesTypeText;

  @NonNull
  public final LinearLayout notesTypePickerLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * All arguments are positional and many neighbours share a type, such as the eight
   * XUIFrameLayouts and the four LinearLayouts. Swapping two of them still compiles but silently
   * wires the wrong views, so keep the order the same as in the field list and in bind.
   */
  private ActivityNotesEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView boldButton,
      @NonNull XUIFrameLayout boldButtonLayout, @NonNull ImageView fontButton,
      @NonNull XUIFrameLayout fontButtonLayout, @NonNull TextView imageButton,
      @NonNull XUIFrameLayout imageButtonLayout, @NonNull ImageView italicButton,
      @NonNull XUIFrameLayout italicButtonLayout, @NonNull ImageView keyBoardButton,
      @NonNull XUIFrameLayout keyBoardButtonLayout, @NonNull ImageView orderedListButton,
      @NonNull XUIFrameLayout orderedListButtonLayout, @NonNull ImageView unorderedListButton,
      @NonNull XUIFrameLayout unorderedListButtonLayout, @NonNull TextView textColorButton,
      @NonNull XUIFrameLayout textColorButtonLayout, @NonNull ImageView underlineButton,
      @NonNull XUIFrameLayout underlineButtonLayout, @NonNull RichEditor diaryEditor,
      @NonNull ColorPickerView fontColorPicker, @NonNull LinearLayout fontColorPickerLayout,
      @NonNull XSeekBar fontSizeSeekBar, @NonNull LinearLayout fontSizePickerLayout,
      @NonNull ImageView notesLockFlag, @NonNull LinearLayout notesLockPickerLayout,
      @NonNull TextView notesTypeText, @NonNull LinearLayout notesTypePickerLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.boldButton = boldButton;
    this.boldButtonLayout = boldButtonLayout;
    this.fontButton = fontButton;
    this.fontButtonLayout = fontButtonLayout;
    this.imageButton = imageButton;
    this.imageButtonLayout = imageButtonLayout;
    this.italicButton = italicButton;
    this.italicButtonLayout = italicButtonLayout;
    this.keyBoardButton = keyBoardButton;
    this.keyBoardButtonLayout = keyBoardButtonLayout;
    this.orderedListButton = orderedListButton;
    this.orderedListButtonLayout = orderedListButtonLayout;
    this.unorderedListButton = unorderedListButton;
    this.unorderedListButtonLayout = unorderedListButtonLayout;
    this.textColorButton = textColorButton;
    this.textColorButtonLayout = textColorButtonLayout;
    this.underlineButton = underlineButton;
    this.underlineButtonLayout = underlineButtonLayout;
    this.diaryEditor = diaryEditor;
    this.fontColorPicker = fontColorPicker;
    this.fontColorPickerLayout = fontColorPickerLayout;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.fontSizePickerLayout = fontSizePickerLayout;
    this.notesLockFlag = notesLockFlag;
    this.notesLockPickerLayout = notesLockPickerLayout;
    this.notesTypeText = notesTypeText;
    this.notesTypePickerLayout = notesTypePickerLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since addView is called on it. Inflating
    // with false keeps the returned root the LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.activity_notes_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesEditBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its resource id left in `id`.
    int id;
    // Lookups run in alphabetical order of id names, from button_bold to title_bar, and stop at
    // the first null. If both button_italic_layout and title_bar are missing, only
    // button_italic_layout is reported and title_bar is never searched for. findViewById also
    // checks the root itself. A view of the wrong class under a correct id throws
    // ClassCastException at its assignment, not the missing-id exception.
    missingId: {
      id = R.id.button_bold;
      ImageView boldButton = rootView.findViewById(id);
      if (boldButton == null) {
        break missingId;
      }

      id = R.id.button_bold_layout;
      XUIFrameLayout boldButtonLayout = rootView.findViewById(id);
      if (boldButtonLayout == null) {
        break missingId;
      }

      id = R.id.button_font;
      ImageView fontButton = rootView.findViewById(id);
      if (fontButton == null) {
        break missingId;
      }

      id = R.id.button_font_layout;
      XUIFrameLayout fontButtonLayout = rootView.findViewById(id);
      if (fontButtonLayout == null) {
        break missingId;
      }

      id = R.id.button_image;
      TextView imageButton = rootView.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.button_image_layout;
      XUIFrameLayout imageButtonLayout = rootView.findViewById(id);
      if (imageButtonLayout == null) {
        break missingId;
      }

      id = R.id.button_italic;
      ImageView italicButton = rootView.findViewById(id);
      if (italicButton == null) {
        break missingId;
      }

      id = R.id.button_italic_layout;
      XUIFrameLayout italicButtonLayout = rootView.findViewById(id);
      if (italicButtonLayout == null) {
        break missingId;
      }

      id = R.id.button_key_board;
      ImageView keyBoardButton = rootView.findViewById(id);
      if (keyBoardButton == null) {
        break missingId;
      }

      id = R.id.button_key_board_layout;
      XUIFrameLayout keyBoardButtonLayout = rootView.findViewById(id);
      if (keyBoardButtonLayout == null) {
        break missingId;
      }

      id = R.id.button_list_ol;
      ImageView orderedListButton = rootView.findViewById(id);
      if (orderedListButton == null) {
        break missingId;
      }

      id = R.id.button_list_ol_layout;
      XUIFrameLayout orderedListButtonLayout = rootView.findViewById(id);
      if (orderedListButtonLayout == null) {
        break missingId;
      }

      id = R.id.button_list_ul;
      ImageView unorderedListButton = rootView.findViewById(id);
      if (unorderedListButton == null) {
        break missingId;
      }

      id = R.id.button_list_ul_layout;
      XUIFrameLayout unorderedListButtonLayout = rootView.findViewById(id);
      if (unorderedListButtonLayout == null) {
        break missingId;
      }

      id = R.id.button_text_color;
      TextView textColorButton = rootView.findViewById(id);
      if (textColorButton == null) {
        break missingId;
      }

      id = R.id.button_text_color_layout;
      XUIFrameLayout textColorButtonLayout = rootView.findViewById(id);
      if (textColorButtonLayout == null) {
        break missingId;
      }

      id = R.id.button_underline;
      ImageView underlineButton = rootView.findViewById(id);
      if (underlineButton == null) {
        break missingId;
      }

      id = R.id.button_underline_layout;
      XUIFrameLayout underlineButtonLayout = rootView.findViewById(id);
      if (underlineButtonLayout == null) {
        break missingId;
      }

      id = R.id.diary_editor;
      RichEditor diaryEditor = rootView.findViewById(id);
      if (diaryEditor == null) {
        break missingId;
      }

      id = R.id.font_color;
      ColorPickerView fontColorPicker = rootView.findViewById(id);
      if (fontColorPicker == null) {
        break missingId;
      }

      id = R.id.font_color_picker;
      LinearLayout fontColorPickerLayout = rootView.findViewById(id);
      if (fontColorPickerLayout == null) {
        break missingId;
      }

      id = R.id.font_size;
      XSeekBar fontSizeSeekBar = rootView.findViewById(id);
      if (fontSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.font_size_picker;
      LinearLayout fontSizePickerLayout = rootView.findViewById(id);
      if (fontSizePickerLayout == null) {
        break missingId;
      }

      id = R.id.notes_lock_flag;
      ImageView notesLockFlag = rootView.findViewById(id);
      if (notesLockFlag == null) {
        break missingId;
      }

      id = R.id.notes_lock_picker;
      LinearLayout notesLockPickerLayout = rootView.findViewById(id);
      if (notesLockPickerLayout == null) {
        break missingId;
      }

      id = R.id.notes_type;
      TextView notesTypeText = rootView.findViewById(id);
      if (notesTypeText == null) {
        break missingId;
      }

      id = R.id.notes_type_picker;
      LinearLayout notesTypePickerLayout = rootView.findViewById(id);
      if (notesTypePickerLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found. A root that is not a LinearLayout
      // therefore throws ClassCastException only once all 29 lookups have passed.
      return new ActivityNotesEditBinding((LinearLayout) rootView, boldButton, boldButtonLayout,
          fontButton, fontButtonLayout, imageButton, imageButtonLayout, italicButton,
          italicButtonLayout, keyBoardButton, keyBoardButtonLayout, orderedListButton,
          orderedListButtonLayout, unorderedListButton, unorderedListButtonLayout, textColorButton,
          textColorButtonLayout, underlineButton, underlineButtonLayout, diaryEditor,
          fontColorPicker, fontColorPickerLayout, fontSizeSeekBar, fontSizePickerLayout,
          notesLockFlag, notesLockPickerLayout, notesTypeText, notesTypePickerLayout, titleBar);
    }
    // Reached only through a break. `id` then holds the failed lookup, and getResourceName expands
    // it to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
