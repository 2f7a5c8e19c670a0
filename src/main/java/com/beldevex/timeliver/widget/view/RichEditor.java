/*
 * Keeps formatting as spans on the editable text. Bold, italic, underline and colour are character
 * spans, lists are ListSpan paragraph spans, and each image is an ImageSpan over one object
 * character. Toolbar calls flip a flag in typingStyles or set typingColor, and also restyle the
 * current selection. TypingStyleWatcher then applies those settings to each newly typed range.
 * getHtml walks the text line by line to emit list, br and inline tags, while setHtml parses HTML
 * back with Html.fromHtml and ListTagHandler, then swaps placeholder images for bitmaps from
 * Glide.
 */
package com.beldevex.timeliver.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * 富文本编辑器：在输入框中编辑带格式的文字（加粗、斜体、下划线、文字颜色、有序/无序列表、图片），
 * 内容以 HTML 读取（getHtml）和载入（setHtml）
 */
public class RichEditor extends AppCompatEditText {

    /**
     * The first three are indices into typingStyles. COLOR is used only as a kind for matching and
     * removing spans.
     */
    private static final int BOLD = 0;
    private static final int ITALIC = 1;
    private static final int UNDERLINE = 2;
    private static final int COLOR = 3;
    /**
     * With EXCLUSIVE_INCLUSIVE, text typed right after a styled run extends the span, but text
     * typed just before it does not.
     */
    private static final int SPAN_FLAGS = Spanned.SPAN_EXCLUSIVE_INCLUSIVE;

    /**
     * 新输入的文字是否加粗、斜体、下划线
     */
    private final boolean[] typingStyles = new boolean[3];
    /**
     * Null until a colour is chosen. Until then, typed text keeps whatever colour spans it
     * inherits.
     */
    private Integer typingColor;
    /**
     * 载入内容时不给文字加输入样式
     */
    private boolean loading;
    /**
     * This final field is set only at the end of this constructor, so it is false while the
     * superclass constructor runs. A setTextColor call made during construction therefore gets the
     * normal behaviour.
     */
    private final boolean ready;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Places the text at the top-left instead of the EditText default vertical centring.
        setGravity(Gravity.TOP | Gravity.START);
        // This watcher is what gives newly typed text the current styles.
        addTextChangedListener(new TypingStyleWatcher());
        ready = true;
    }

    public void setEditorFontSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    public void setPlaceholder(String placeholder) {
        setHint(placeholder);
    }

    /**
     * 让编辑器获得焦点
     */
    public void focusEditor() {
        requestFocus();
    }

    public void setBold() {
        toggleStyle(BOLD);
    }

    public void setItalic() {
        toggleStyle(ITALIC);
    }

    public void setUnderline() {
        toggleStyle(UNDERLINE);
    }

    /**
     * 选中文字及之后输入的文字使用该颜色
     */
    @Override
    public void setTextColor(int color) {
        if (!ready) {
            super.setTextColor(color);
            return;
        }
        // Stored even when nothing is selected, so the next typed text gets this colour.
        typingColor = color;
        // The selection ends are reversed when text is selected backwards, so min and max order
        // them. A value of -1, meaning no selection, fails the check below.
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        if (start >= 0 && start < end) {
            // Old colour spans are cut out of the range first, so colours do not stack on the same
            // text.
            removeStyle(getText(), COLOR, start, end);
            getText().setSpan(new ForegroundColorSpan(color), start, end, SPAN_FLAGS);
        }
    }

    public void setNumbers() {
        toggleList(true);
    }

    public void setBullets() {
        toggleList(false);
    }

    /**
     * 在光标处插入图片，alt 不保存
     */
    public void insertImage(String url, String alt) {
        Editable text = getText();
        // Clamped to 0, because getSelectionStart is -1 when there is no cursor.
        int at = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        // U+FFFC, the object replacement character, is the single character the image span covers.
        SpannableStringBuilder image = new SpannableStringBuilder("\uFFFC");
        ImageSpan span = new ImageSpan(placeholder(), url);
        image.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The loading flag keeps the watcher from putting typing styles or colour on the image
        // character.
        loading = true;
        text.insert(at, image);
        loading = false;
        // The download starts after the insertion. The callback looks up the span's current
        // position, so edits made in the meantime do not misplace the image.
        loadImage(span);
    }

    private void toggleStyle(int kind) {
        // The flag flips even without a selection, which is how a toggle before typing affects the
        // text typed next.
        typingStyles[kind] = !typingStyles[kind];
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        if (start >= 0 && start < end) {
            // The style is removed first and re-added only when the flag is now on. Turning bold
            // off on a selection therefore clears it there, while the parts outside the selection
            // stay bold.
            removeStyle(getText(), kind, start, end);
            if (typingStyles[kind]) {
                getText().setSpan(newSpan(kind, 0), start, end, SPAN_FLAGS);
            }
        }
    }

    private static Object newSpan(int kind, int color) {
        switch (kind) {
            case BOLD:
                return new StyleSpan(Typeface.BOLD);
            case ITALIC:
                return new StyleSpan(Typeface.ITALIC);
            case UNDERLINE:
                return new UnderlineSpan();
            default:
                return new ForegroundColorSpan(color);
        }
    }

    private static boolean isKind(Object span, int kind) {
        switch (kind) {
            case BOLD:
                // Only a pure BOLD or ITALIC StyleSpan counts, so a BOLD_ITALIC span matches
                // neither kind.
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.BOLD;
            case ITALIC:
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.ITALIC;
            case UNDERLINE:
                return span instanceof UnderlineSpan;
            default:
                return span instanceof ForegroundColorSpan;
        }
    }

    private static Object copyOf(Object span, int kind) {
        // Builds a fresh span of the same kind, keeping the colour for COLOR, so the trimmed sides
        // can be re-applied.
        return newSpan(kind, span instanceof ForegroundColorSpan ? ((ForegroundColorSpan) span).getForegroundColor() : 0);
    }

    /**
     * 去掉 [start, end) 中该样式，两侧的部分保留
     */
    private static void removeStyle(Editable text, int kind, int start, int end) {
        removeStyle(text, kind, start, end, end);
    }

    /**
     * 去掉 [start, end) 中始于 from 之前的该样式，两侧的部分保留；from 为 start 时新文字自带的样式保留
     */
    private static void removeStyle(Editable text, int kind, int start, int end, int from) {
        // getSpans also returns spans that only touch the range, which is why spans ending at
        // start are skipped below.
        for (CharacterStyle span : text.getSpans(start, end, CharacterStyle.class)) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            // The from bound skips spans that begin at or after it. For example, with start 5, end
            // 8 and from 5, a span the watcher just set on 5..8 stays, while one inherited on 2..8
            // is cut back to 2..5.
            if (!isKind(span, kind) || spanStart >= from || spanEnd <= start) {
                continue;
            }
            text.removeSpan(span);
            // For example, removing 3..6 from a bold span on 0..10 leaves bold on 0..3 and on
            // 6..10.
            if (spanStart < start) {
                text.setSpan(copyOf(span, kind), spanStart, start, SPAN_FLAGS);
            }
            if (spanEnd > end) {
                text.setSpan(copyOf(span, kind), end, spanEnd, SPAN_FLAGS);
            }
        }
    }

    /**
     * True when a single span of this kind (with the same colour for COLOR) spans all of [start,
     * end). This stops a duplicate span being stacked on the same text.
     */
    private static boolean covered(Editable text, int kind, int color, int start, int end) {
        for (CharacterStyle span : text.getSpans(start, end, CharacterStyle.class)) {
            if (isKind(span, kind) && text.getSpanStart(span) <= start && text.getSpanEnd(span) >= end
                    && (kind != COLOR || ((ForegroundColorSpan) span).getForegroundColor() == color)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 给新输入的文字加上（或去掉）当前的输入样式
     */
    private class TypingStyleWatcher implements TextWatcher {
        private int start;
        private int end;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Records the inserted range for afterTextChanged. A pure deletion has count 0, so end
            // equals start and nothing gets styled.
            this.start = start;
            this.end = start + count;
        }

        @Override
        public void afterTextChanged(Editable text) {
            // Skips text inserted during loading, empty ranges, and a recorded range that runs
            // past the current text.
            if (loading || end <= start || end > text.length()) {
                return;
            }
            for (int kind = BOLD; kind <= UNDERLINE; kind++) {
                if (!typingStyles[kind]) {
                    // With the style off, only spans that began before start are removed, so an
                    // inherited span is split around the new text and loses it.
                    removeStyle(text, kind, start, end, start);
                } else if (!covered(text, kind, 0, start, end)) {
                    text.setSpan(newSpan(kind, 0), start, end, SPAN_FLAGS);
                }
            }
            // A different inherited colour is cut out of the typed range before the chosen colour
            // is applied.
            if (typingColor != null && !covered(text, COLOR, typingColor, start, end)) {
                removeStyle(text, COLOR, start, end);
                text.setSpan(new ForegroundColorSpan(typingColor), start, end, SPAN_FLAGS);
            }
        }
    }

    /**
     * 选中各行（或光标所在行）设为列表项；若都已是该种列表则取消
     */
    private void toggleList(boolean numbered) {
        Editable text = getText();
        int selStart = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int selEnd = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        // Widens the selection to whole lines: start moves to just after the previous newline (0
        // on the first line), and end moves to the next newline or the end of the text.
        int start = TextUtils.lastIndexOf(text, '\n', selStart - 1) + 1;
        int end = TextUtils.indexOf(text, '\n', selEnd);
        if (end < 0) {
            end = text.length();
        }
        boolean allSame = true;
        // The <= lets the loop also check an empty line, where the line start equals end.
        for (int lineStart = start; lineStart <= end; ) {
            int lineEnd = TextUtils.indexOf(text, '\n', lineStart);
            if (lineEnd < 0 || lineEnd > end) {
                lineEnd = end;
            }
            ListSpan list = listAt(text, lineStart, lineEnd);
            // A single line outside any list, or in the other kind of list, makes allSame false,
            // so the action applies the list instead of removing it.
            allSame &= list != null && list.numbered == numbered;
            lineStart = lineEnd + 1;
        }
        // Every list span touching the block is removed. The parts that reach outside the block
        // are re-added, so neighbouring lines keep their lists.
        for (ListSpan span : text.getSpans(start, end, ListSpan.class)) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            text.removeSpan(span);
            if (spanStart < start) {
                // start - 1 stops the kept part at the newline that ends the previous line. max
                // keeps the span from getting a negative length.
                text.setSpan(new ListSpan(span.numbered, span.margin), spanStart, Math.max(spanStart, start - 1), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (spanEnd > end) {
                text.setSpan(new ListSpan(span.numbered, span.margin), Math.min(spanEnd, end + 1), spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        if (!allSame) {
            // One span covers the whole block. Its margin is twice the text size, so 16 px text
            // gives 32 px, and the marker is drawn at three quarters of that.
            text.setSpan(new ListSpan(numbered, Math.round(getTextSize() * 2)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    /**
     * 行 [lineStart, lineEnd) 所在的列表，不在列表中时为 null
     */
    private static ListSpan listAt(Spanned text, int lineStart, int lineEnd) {
        for (ListSpan span : text.getSpans(lineStart, lineEnd, ListSpan.class)) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            // An empty line has no characters for a span to overlap, so it matches a span that
            // only touches its position.
            boolean inLine = lineStart == lineEnd ? spanStart <= lineStart && spanEnd >= lineStart
                    : spanStart < lineEnd && spanEnd > lineStart;
            if (inLine) {
                return span;
            }
        }
        return null;
    }

    /**
     * 列表项：左侧留白，首行画序号或圆点
     */
    static final class ListSpan implements LeadingMarginSpan {
        final boolean numbered;
        final int margin;

        ListSpan(boolean numbered, int margin) {
            this.numbered = numbered;
            this.margin = margin;
        }

        @Override
        public int getLeadingMargin(boolean first) {
            return margin;
        }

        @Override
        public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom,
                                      CharSequence text, int start, int end, boolean first, Layout layout) {
            // Markers go only on the first line of a paragraph, not on its wrapped continuation
            // lines.
            if (!first || !(text instanceof Spanned)) {
                return;
            }
            String marker = numbered ? number((Spanned) text, start) + "." : "\u2022";
            Paint.Align align = paint.getTextAlign();
            // The marker is aligned to end at 0.75 × margin from x. dir is -1 for right-to-left
            // text, so it mirrors.
            paint.setTextAlign(dir > 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(marker, x + dir * margin * 0.75f, baseline, paint);
            paint.setTextAlign(align);
        }

        /**
         * 从 lineStart 所在行往上数连续的有序列表行，得出本行序号
         */
        private static int number(Spanned text, int lineStart) {
            int n = 1;
            int start = lineStart;
            while (start > 0) {
                // start - 2 steps past the newline that ends the previous line. For "a\nb\nc" with
                // "c" at 4, previous is 2 (line "b"), then 0 (line "a"), so "c" is numbered 3 when
                // all three lines are numbered.
                int previous = TextUtils.lastIndexOf(text, '\n', start - 2) + 1;
                ListSpan list = listAt(text, previous, start - 1);
                // Counting stops at the first line that is not in a numbered list, so numbering
                // restarts at 1 below a bullet or plain line.
                if (list == null || !list.numbered) {
                    break;
                }
                n++;
                start = previous;
            }
            return n;
        }
    }

    /**
     * 以 HTML 返回内容，没有内容时返回 ""
     */
    public String getHtml() {
        Editable text = getText();
        // Empty text gives "" rather than empty tags.
        if (text == null || text.length() == 0) {
            return "";
        }
        StringBuilder html = new StringBuilder();
        String openList = null;
        int start = 0;
        while (true) {
            int end = TextUtils.indexOf(text, '\n', start);
            // The last line has no newline after it, so it runs to the end of the text.
            boolean last = end < 0;
            if (last) {
                end = text.length();
            }
            ListSpan list = listAt(text, start, end);
            String tag = list == null ? null : list.numbered ? "ol" : "ul";
            // A list closes when a line leaves it or switches kind. Consecutive lines of one kind
            // share a single ol or ul.
            if (openList != null && !openList.equals(tag)) {
                html.append("</").append(openList).append('>');
                openList = null;
            }
            if (tag != null && openList == null) {
                html.append('<').append(tag).append('>');
                openList = tag;
            }
            if (tag != null) {
                html.append("<li>");
                appendLine(html, text, start, end);
                html.append("</li>");
            } else {
                appendLine(html, text, start, end);
                // The newline after a plain line becomes <br>. List lines need none, since each
                // one is its own li.
                if (!last) {
                    html.append("<br>");
                }
            }
            if (last) {
                break;
            }
            start = end + 1;
        }
        if (openList != null) {
            html.append("</").append(openList).append('>');
        }
        return html.toString();
    }

    /**
     * 一行文字的 HTML：每段样式相同的文字包在对应标签中
     */
    private static void appendLine(StringBuilder html, Spanned text, int start, int end) {
        int i = start;
        while (i < end) {
            // Splits the line wherever a character style starts or ends, so each run has a single
            // set of spans. ImageSpan is also a CharacterStyle, so an image forms its own run.
            int next = text.nextSpanTransition(i, end, CharacterStyle.class);
            ImageSpan[] images = text.getSpans(i, next, ImageSpan.class);
            if (images.length > 0) {
                // An image run writes only its src, and its object character is not output.
                html.append("<img src=\"").append(TextUtils.htmlEncode(String.valueOf(images[0].getSource()))).append("\">");
                i = next;
                continue;
            }
            List<String> closing = new ArrayList<>();
            // Closing tags are inserted at the front of the list, so they close in reverse order
            // and nest correctly, as in <b><u>x</u></b>.
            for (CharacterStyle span : text.getSpans(i, next, CharacterStyle.class)) {
                if (span instanceof StyleSpan) {
                    int style = ((StyleSpan) span).getStyle();
                    if ((style & Typeface.BOLD) != 0) {
                        html.append("<b>");
                        closing.add(0, "</b>");
                    }
                    if ((style & Typeface.ITALIC) != 0) {
                        html.append("<i>");
                        closing.add(0, "</i>");
                    }
                } else if (span instanceof UnderlineSpan) {
                    html.append("<u>");
                    closing.add(0, "</u>");
                } else if (span instanceof ForegroundColorSpan) {
                    html.append(String.format("<font color=\"#%06X\">", ((ForegroundColorSpan) span).getForegroundColor() & 0xFFFFFF));
                    closing.add(0, "</font>");
                } else if (span instanceof URLSpan) {
                    html.append("<a href=\"").append(TextUtils.htmlEncode(((URLSpan) span).getURL())).append("\">");
                    closing.add(0, "</a>");
                }
            }
            for (int k = i; k < next; k++) {
                char c = text.charAt(k);
                if (c == '<') {
                    html.append("&lt;");
                } else if (c == '>') {
                    html.append("&gt;");
                } else if (c == '&') {
                    html.append("&amp;");
                } else if (c == '\u00A0' || (c == ' ' && (k == start || text.charAt(k - 1) == ' '))) {
                    html.append("&nbsp;");
                } else if (c != '\uFFFC') {
                    html.append(c);
                }
            }
            for (String tag : closing) {
                html.append(tag);
            }
            i = next;
        }
    }

    /**
     * 载入 HTML 内容
     */
    public void setHtml(String html) {
        // Set before any setText call, so the watcher leaves loaded text as it is. The finally
        // clears it even after the early return or an exception.
        loading = true;
        try {
            if (html == null || html.isEmpty()) {
                setText("");
                return;
            }
            ListTagHandler lists = new ListTagHandler();
            // 列表标签改名后交给 ListTagHandler 处理（Html 自己会把 li 都当作无序列表）
            String marked = html.replaceAll("(?i)<(/?)(ol|ul|li)\\b", "<$1rich-$2");
            // Every img turns into a grey placeholder. Html.fromHtml keeps the src on the
            // ImageSpan for loadImage.
            SpannableStringBuilder text = new SpannableStringBuilder(
                    Html.fromHtml(marked, Html.FROM_HTML_MODE_COMPACT, source -> placeholder(), lists));
            // Trailing newlines left by block tags are stripped, so no empty last line appears.
            while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
                text.delete(text.length() - 1, text.length());
            }
            int margin = Math.round(getTextSize() * 2);
            for (int[] item : lists.items) {
                // The item offsets were recorded on the text before trimming, so they are capped
                // to the trimmed length.
                int start = Math.min(item[0], text.length());
                int end = Math.min(item[1], text.length());
                // item[2] is 1 for an item of an ordered list.
                text.setSpan(new ListSpan(item[2] == 1, margin), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            setText(text);
            // Images load after setText, because the callback finds each span through getText().
            for (ImageSpan image : getText().getSpans(0, length(), ImageSpan.class)) {
                loadImage(image);
            }
        } finally {
            loading = false;
        }
    }

    /**
     * 记下 rich-ol / rich-ul 中每个 rich-li 的范围：{起点, 终点, 是否有序}
     */
    private static final class ListTagHandler implements Html.TagHandler {
        final List<int[]> items = new ArrayList<>();
        /**
         * A stack of the open lists, true for ol. Nested lists push on open and pop on close.
         */
        private final Deque<Boolean> lists = new ArrayDeque<>();
        /**
         * -1 while no li is open, so a closing li without an opening one records nothing.
         */
        private int itemStart = -1;

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            switch (tag.toLowerCase()) {
                case "rich-ol":
                case "rich-ul":
                    // Each list starts and ends on a line of its own.
                    newLine(output);
                    if (opening) {
                        lists.push(tag.equalsIgnoreCase("rich-ol"));
                    } else if (!lists.isEmpty()) {
                        lists.pop();
                    }
                    break;
                case "rich-li":
                    if (opening) {
                        newLine(output);
                        itemStart = output.length();
                    } else if (itemStart >= 0) {
                        // An li outside any list counts as unnumbered.
                        boolean numbered = !lists.isEmpty() && lists.peek();
                        items.add(new int[]{itemStart, output.length(), numbered ? 1 : 0});
                        itemStart = -1;
                    }
                    break;
                default:
                    break;
            }
        }

        private static void newLine(Editable output) {
            // A newline is added only when the output is not already at a line start, which avoids
            // blank lines.
            if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                output.append('\n');
            }
        }
    }

    private Drawable placeholder() {
        Drawable drawable = new ColorDrawable(0xFFE0E0E0);
        // A 120 dp grey square fills the image's place until its bitmap arrives.
        int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics()));
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    /**
     * 下载图片，替换占位图
     */
    private void loadImage(ImageSpan placeholder) {
        String url = placeholder.getSource();
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                Editable text = getText();
                int start = text.getSpanStart(placeholder);
                int end = text.getSpanEnd(placeholder);
                // -1 means the placeholder is no longer in the text, so the bitmap is dropped.
                if (start < 0) {
                    return;
                }
                int width = getWidth() - getPaddingLeft() - getPaddingRight();
                // Images scale down to the content width but never up. For example, a 2000×1000
                // bitmap in a 1000 px content area is drawn at 1000×500.
                if (width <= 0 || width > bitmap.getWidth()) {
                    width = bitmap.getWidth();
                }
                Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                drawable.setBounds(0, 0, width, bitmap.getHeight() * width / bitmap.getWidth());
                // The new span takes the same range and keeps the url as its source, so getHtml
                // still writes the same src.
                text.removeSpan(placeholder);
                text.setSpan(new ImageSpan(drawable, url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable drawable) {
            }
        });
    }
}
