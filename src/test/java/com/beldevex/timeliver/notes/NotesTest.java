/*
 * Checks the notes feature end to end against the server object and the local DAO tables: the
 * editor, the list with its type sheet, the preview page and the sync at login. Each test logs in
 * and clears the local note and type tables. It then seeds data with addNote and addType, which
 * write both to the server and locally, or creates the data through the screens. Screen helpers
 * open the list in an XPageActivity whose controller is kept in listController, build each started
 * activity from the application's next started intent, and lay lists out so that rows exist before
 * they are looked up by text. Assertions compare the server's notes area with the local tables
 * after each action.
 */
package com.beldevex.timeliver.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.AppTest;
import com.beldevex.timeliver.MyApp;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.activity.NotesEditActivity;
import com.beldevex.timeliver.bean.NotesEntity;
import com.beldevex.timeliver.bean.NotesType;
import com.beldevex.timeliver.fragment.notes.NotesFragment;
import com.beldevex.timeliver.fragment.notes.NotesPreviewFragment;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.server.NotesArea;
import com.beldevex.timeliver.utils.DataSyncUtil;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.widget.view.ColorPickerView;
import com.beldevex.timeliver.widget.view.RichEditor;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.picker.XSeekBar;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

public class NotesTest extends AppTest {

    /**
     * The logged-in user's id, used to read this user's notes and types from the server and as the
     * owner of the types made by addType.
     */
    private long uid;
    /**
     * Set by openNotes; the toolbar lookup in tapNewNote and the pause and resume in the first
     * editor test go through it.
     */
    private ActivityController<XPageActivity> listController;

    @Before
    public void logIn() {
        uid = login("13800000005").id;
        // Emptying both tables means that size checks and get(0) lookups in the tests see only
        // what that test created.
        MyApp.getDaoSession().getNotesEntityDao().deleteAll();
        MyApp.getDaoSession().getNotesTypeDao().deleteAll();
    }

    // ---- server and database

    private List<JSONObject> serverNotes() {
        return server.area(NotesArea.class).notes(uid);
    }

    private List<JSONObject> serverTypes() {
        return server.area(NotesArea.class).types(uid);
    }

    private static List<NotesEntity> localNotes() {
        return MyApp.getDaoSession().getNotesEntityDao().loadAll();
    }

    private static List<NotesType> localTypes() {
        return MyApp.getDaoSession().getNotesTypeDao().loadAll();
    }

    /** A note saved on the server and kept locally, as the editor leaves it. */
    private NotesEntity addNote(String title, String type, int lockFlag) {
        // The content is the title wrapped in b tags, which the viewer edit test expects to find
        // in the editor.
        HttpParams params = new HttpParams();
        params.put("title", title);
        params.put("content", "<b>" + title + "</b>");
        params.put("fontSize", 20);
        params.put("lockFlag", lockFlag);
        params.put("notesType", type);
        // A one-element array lets the anonymous callback hand the saved entity out, since
        // captured locals must be effectively final. The local insert below stores whatever the
        // array holds once the request chain returns.
        NotesEntity[] saved = new NotesEntity[1];
        XHttp.L(AppConstants.NOTES_SAVE_URL).D(SettingUtils.getToken()).K(params).X(true)
                .u(new SimpleCallBack<NotesEntity>() {
                    @Override
                    public void onSuccess(NotesEntity notesEntity) {
                        saved[0] = notesEntity;
                    }

                    @Override
                    public void onError(ApiException e) {
                        // An error response becomes an assertion failure carrying the server's
                        // message.
                        throw new AssertionError(e.getMessage());
                    }
                });
        MyApp.getDaoSession().getNotesEntityDao().insertOrReplace(saved[0]);
        return saved[0];
    }

    /** A note type added on the server and kept locally, as the list's sheet leaves it. */
    private NotesType addType(String name) {
        // The id is t- followed by the name, so within a test one name always maps to one id, both
        // locally and in the id sent to the server.
        NotesType type = new NotesType("t-" + name, uid, name, null, System.currentTimeMillis());
        HttpParams params = new HttpParams();
        params.put("id", type.getId());
        params.put("uid", uid);
        params.put("typeName", name);
        params.put("editTime", type.getEditTime());
        XHttp.L(AppConstants.ADD_NOTES_TYPE_URL).D(SettingUtils.getToken()).K(params).X(true)
                .u(new SimpleCallBack<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                    }

                    @Override
                    public void onError(ApiException e) {
                        throw new AssertionError(e.getMessage());
                    }
                });
        MyApp.getDaoSession().getNotesTypeDao().insertOrReplace(type);
        return type;
    }

    // ---- screens

    /** The notes list, opened in its page container as the drawer opens it. */
    private NotesFragment openNotes() {
        // The page to show is passed as its class name, and the fragment is then looked up by that
        // same name as its tag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XPageActivity.class)
                .putExtra("xpage_page", NotesFragment.class.getName());
        listController = Robolectric.buildActivity(XPageActivity.class, intent).setup();
        idle();
        return (NotesFragment) listController.get().getSupportFragmentManager().findFragmentByTag(NotesFragment.class.getName());
    }

    /** The activity the screens last started, created and shown. */
    @SuppressWarnings("unchecked")
    private <A extends Activity> A startedActivity(Class<A> type) {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started
        // activity can be taken once, in the order the screens started them.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Robolectric does not run started activities by itself, so the test builds one from the
        // captured intent and runs it through setup.
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The preview page opened in its new page container. */
    private NotesPreviewFragment startedPreview() {
        XPageActivity activity = startedActivity(XPageActivity.class);
        return (NotesPreviewFragment) activity.getSupportFragmentManager().findFragmentByTag(NotesPreviewFragment.class.getName());
    }

    /** The list's new-note action, which starts the editor. */
    private void tapNewNote() {
        openNotes();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        androidx.appcompat.widget.Toolbar toolbar = listController.get().findViewById(R.id.title_bar);
        // The new-note entry is the toolbar menu item action_minute, and it is triggered directly
        // instead of by touching a view.
        toolbar.getMenu().performIdentifierAction(R.id.action_minute, 0);
    }

    private NotesEditActivity newNoteFromList() {
        tapNewNote();
        return startedActivity(NotesEditActivity.class);
    }

    /** Lays the list out so that its rows exist, and returns the row showing that text. */
    private static View row(View list, String text) {
        // RecyclerView binds rows only during layout, so the list is measured and laid out at a
        // fixed 480 by 800 before withText searches it. Rows that fall below that height are not
        // bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return withText(list, text);
    }

    private static View noteRow(NotesFragment page, String title) {
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        View text = row(list, title);
        // withText finds the text view itself, so the item view that contains it is returned. Null
        // when no row shows the title, which the type-filter test relies on.
        return text == null ? null : list.findContainingItemView(text);
    }

    private static RecyclerView sheetList() {
        return dialog().findViewById(R.id.recyclerView);
    }

    /** The row of the open sheet's list showing that text. */
    private static View sheetRow(String text) {
        // Returns the whole item, so that controls inside it, such as a type's edit and delete
        // icons, can be found.
        return sheetList().findContainingItemView(row(sheetList(), text));
    }

    /** The notes types sheet of the list, opened from its type picker. */
    private void openTypeSheet(NotesFragment page) {
        click(page.requireView().findViewById(R.id.notes_type_picker));
    }

    /** The click on the title bar's action at that index (right end). */
    private static View titleAction(TitleBar titleBar, int index) {
        // The title bar's third child holds the right-side actions. Index 0 is the first of them:
        // saving in the editor and the action sheet in the viewer.
        return ((ViewGroup) titleBar.getChildAt(2)).getChildAt(index);
    }

    private static void type(RichEditor editor, String text) {
        // Appending at the end, as typing does, lets the style toggled on the toolbar cover the
        // new text, as the expected HTML in the tests shows.
        editor.getText().insert(editor.length(), text);
    }

    private void saveNote(NotesEditActivity editor) {
        click(titleAction(editor.findViewById(R.id.title_bar), 0));
        // Waiting for the activity to finish marks the end of the save, so the server and local
        // checks that follow can run at once.
        waitFor(editor::isFinishing);
    }

    // ---- the editor

    @Test
    public void noteWrittenInEditorIsSavedListedAndShown() {
        NotesEditActivity editor = newNoteFromList();
        TitleBar titleBar = editor.findViewById(R.id.title_bar);
        // Tapping the centre title opens a text dialog, and its confirmed value becomes the note
        // title.
        click(titleBar.getCenterText());
        ((EditText) dialog().findViewById(R.id.dialog_edit_text)).setText("周末计划");
        click(dialog().findViewById(R.id.confirm_btn));
        assertEquals("周末计划", text(titleBar.getCenterText()));

        RichEditor richEditor = editor.findViewById(R.id.diary_editor);
        type(richEditor, "去爬山 ");
        // Bold is switched on between the two typed parts, so only the second part ends up inside
        // b tags.
        click(editor.findViewById(R.id.button_bold_layout));
        type(richEditor, "带水");
        saveNote(editor);

        List<JSONObject> onServer = serverNotes();
        assertEquals(1, onServer.size());
        assertEquals("周末计划", onServer.get(0).getString("title"));
        assertEquals("去爬山 <b>带水</b>", onServer.get(0).getString("content"));
        // With no type chosen, the note is filed under the type name 默认.
        assertEquals("默认", onServer.get(0).getString("notesType"));
        NotesEntity local = localNotes().get(0);
        assertEquals(onServer.get(0).getString("id"), local.getId());
        assertEquals("去爬山 <b>带水</b>", local.getContent());

        // back on the list, the note shows and opens in the viewer
        listController.pause().resume();
        idle();
        // After the pause and resume, the list fragment is fetched again by its tag before its
        // rows are searched.
        NotesFragment list = (NotesFragment) listController.get().getSupportFragmentManager().findFragmentByTag(NotesFragment.class.getName());
        click(noteRow(list, "周末计划"));
        NotesPreviewFragment preview = startedPreview();
        assertEquals("周末计划", text(((TitleBar) preview.requireView().findViewById(R.id.title_bar)).getCenterText()));
        WebView webView = preview.requireView().findViewById(R.id.notes_preview);
        String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        // The preview loads an HTML page whose style sets a white background and the saved font
        // size of 20, and the page ends with the note's content.
        assertTrue(html, html.contains("body{background:#FFFFFF;font-size: 20px;"));
        assertTrue(html, html.endsWith("去爬山 <b>带水</b>"));
    }

    @Test
    public void turningThePhoneKeepsTheTypedStyles() {
        tapNewNote();
        ActivityController<NotesEditActivity> editor = Robolectric.buildActivity(NotesEditActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        idle();
        type(editor.get().findViewById(R.id.diary_editor), "去爬山 ");
        click(editor.get().findViewById(R.id.button_bold_layout));
        type(editor.get().findViewById(R.id.diary_editor), "带水");
        // recreate destroys and rebuilds the activity as a rotation does. The HTML, bold tags
        // included, must be the same afterwards.
        editor.recreate();
        idle();
        assertEquals("去爬山 <b>带水</b>", ((RichEditor) editor.get().findViewById(R.id.diary_editor)).getHtml());
    }

    @Test
    public void editorFormatsTextInStylesListsColourAndSize() {
        NotesEditActivity editor = newNoteFromList();
        RichEditor richEditor = editor.findViewById(R.id.diary_editor);
        // Ordered list first, then italic and underline are each toggled on and off around one
        // character. The newline ends that list item before the unordered list starts, which gives
        // the expected HTML.
        click(editor.findViewById(R.id.button_list_ol_layout));
        click(editor.findViewById(R.id.button_italic_layout));
        type(richEditor, "一");
        click(editor.findViewById(R.id.button_italic_layout));
        click(editor.findViewById(R.id.button_underline_layout));
        type(richEditor, "二");
        click(editor.findViewById(R.id.button_underline_layout));
        type(richEditor, "\n");
        click(editor.findViewById(R.id.button_list_ul_layout));
        click(editor.findViewById(R.id.button_text_color_layout));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        idle();
        ColorPickerView picker = editor.findViewById(R.id.font_color);
        // The colour picker is laid out by hand at 480 wide, and the touch at x 479, its right
        // edge, must pick #FFFFFF for the third character.
        picker.layout(0, 0, 480, 32);
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 479, 16, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 479, 16, 0));
        type(richEditor, "三");
        ((XSeekBar) editor.findViewById(R.id.font_size)).setProgress(32);
        saveNote(editor);

        // Besides the content, the seek bar's progress of 32 must be saved as fontSize 32.
        JSONObject note = serverNotes().get(0);
        assertEquals("<ol><li><i>一</i><u>二</u></li></ol><ul><li><font color=\"#FFFFFF\">三</font></li></ul>",
                note.getString("content"));
        assertEquals(32, note.getIntValue("fontSize"));
    }

    @Test
    public void editorInsertsTheUploadedImage() throws Exception {
        NotesEditActivity editor = newNoteFromList();
        click(editor.findViewById(R.id.button_image_layout));
        Intent selector = shadowOf(editor).getNextStartedActivityForResult().intent;
        // Three known bytes are written, so they can be read back from the URL placed in the
        // editor and compared.
        File picture = File.createTempFile("photo", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picture.getPath());
        shadowOf(editor).receiveResult(selector, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));

        RichEditor richEditor = editor.findViewById(R.id.diary_editor);
        waitFor(() -> richEditor.getHtml().startsWith("<img src="));
        // The regex keeps only the src attribute's value. Fetching that URL shows that the file
        // was uploaded and is served with its exact bytes.
        String url = richEditor.getHtml().replaceAll(".*src=\"([^\"]+)\".*", "$1");
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(Arrays.equals(new byte[]{1, 2, 3}, in.readAllBytes()));
        }
    }

    @Test
    public void editorSetsTypeAndLockWhereTheNotesSwitchIsOn() {
        addType("工作");
        // The first click turns the diary lock on, yet the editor opened then still hides the lock
        // picker. The picker becomes usable once the notes row is switched on too.
        View privacy = privacyPage("2468");
        click(privacy.findViewById(R.id.diary_privacy_layout));
        assertEquals(View.GONE, newNoteFromList().findViewById(R.id.notes_lock_picker).getVisibility());
        click(privacy.findViewById(R.id.notes_privacy_layout));
        NotesEditActivity editor = newNoteFromList();
        click(editor.findViewById(R.id.notes_type_picker));
        // The sheet lists the type added above, and choosing it sets the editor's type label.
        click(sheetRow("工作"));
        assertEquals("工作", text(editor.findViewById(R.id.notes_type)));
        // One click on the lock picker must give lockFlag 1, both on the server and locally.
        click(editor.findViewById(R.id.notes_lock_picker));
        type(editor.findViewById(R.id.diary_editor), "周报");
        saveNote(editor);

        JSONObject note = serverNotes().get(0);
        assertEquals("工作", note.getString("notesType"));
        assertEquals(1, note.getIntValue("lockFlag"));
        assertEquals(Integer.valueOf(1), localNotes().get(0).getLockFlag());
    }

    @Test
    public void editorRefusesAnEmptyNote() {
        // With the secondary lock off, the lock picker stays hidden. Saving with no content must
        // toast, keep the editor open and send nothing.
        SettingUtils.setSecondaryLock(false);
        NotesEditActivity editor = newNoteFromList();
        assertEquals(View.GONE, editor.findViewById(R.id.notes_lock_picker).getVisibility());
        click(titleAction(editor.findViewById(R.id.title_bar), 0));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertTrue(serverNotes().isEmpty());
    }

    // ---- the list

    @Test
    public void lockedNoteAsksForThePrivacyPassword() {
        // The password is set only locally and the fingerprint lock is off, so tapping the locked
        // note must ask for the password in a dialog.
        SettingUtils.setPrivacyPassword("1234");
        SettingUtils.setFingerprintLock(false);
        addNote("日记", "默认", 1);
        NotesFragment page = openNotes();
        click(noteRow(page, "日记"));
        ((EditText) dialog().findViewById(R.id.input_password)).setText("0000");
        click(dialog().findViewById(R.id.confirm_btn));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // Unlike getNextStartedActivity, peek leaves the queue as it is, so this checks that the
        // wrong password started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        ((EditText) dialog().findViewById(R.id.input_password)).setText("1234");
        click(dialog().findViewById(R.id.confirm_btn));
        assertEquals("日记", text(((TitleBar) startedPreview().requireView().findViewById(R.id.title_bar)).getCenterText()));
    }

    @Test
    public void lockedNoteOpensWithAFingerprintWhereEnabled() {
        SettingUtils.setFingerprintLock(true);
        // The shadow reports fingerprint hardware and one enrolled print, so the list shows the
        // fingerprint tip. A successful authentication then opens the preview.
        ShadowFingerprintManager fingerprints = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        addNote("日记", "默认", 1);
        click(noteRow(openNotes(), "日记"));
        assertNotNull(dialog().findViewById(R.id.finger_print_tip));
        fingerprints.authenticationSucceeds();
        idle();
        assertEquals("日记", text(((TitleBar) startedPreview().requireView().findViewById(R.id.title_bar)).getCenterText()));
    }

    @Test
    public void listShowsOnlyTheNotesOfTheChosenType() {
        addType("工作");
        addNote("周报", "工作", 0);
        addNote("购物", "默认", 0);
        NotesFragment page = openNotes();
        assertNotNull(noteRow(page, "购物"));
        openTypeSheet(page);
        // Picking a type filters the list, so the note filed under the default type must have no
        // row.
        click(row(sheetList(), "工作"));
        assertEquals("工作", text(page.requireView().findViewById(R.id.notes_type_text)));
        assertNotNull(noteRow(page, "周报"));
        assertNull(noteRow(page, "购物"));
    }

    @Test
    public void typeAddedInTheSheetIsKeptLocallyAndOnServer() {
        NotesFragment page = openNotes();
        openTypeSheet(page);
        Dialog sheet = dialog();
        click(sheet.findViewById(R.id.notes_type_add));
        ((EditText) dialog().findViewById(R.id.dialog_edit_text)).setText("读书");
        click(dialog().findViewById(R.id.confirm_btn));
        // The new type is stored locally and on the server under the same id, and the sheet's list
        // shows it.
        waitFor(() -> localTypes().size() == 1);
        assertEquals("读书", serverTypes().get(0).getString("typeName"));
        assertEquals(localTypes().get(0).getId(), serverTypes().get(0).getString("id"));
        assertNotNull(row(sheetList(), "读书"));

        // a name taken is refused
        click(dialog().findViewById(R.id.notes_type_add));
        ((EditText) dialog().findViewById(R.id.dialog_edit_text)).setText("读书");
        click(dialog().findViewById(R.id.confirm_btn));
        assertEquals("分类已存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, serverTypes().size());
    }

    @Test
    public void renamedTypeTakesItsNotesAlong() {
        NotesType type = addType("工作");
        addNote("周报", "工作", 0);
        NotesFragment page = openNotes();
        openTypeSheet(page);
        View typeRow = sheetRow("工作");
        // Renaming keeps the type's id but changes its name. The note filed under it follows, on
        // both sides, because notes refer to their type by name.
        click(typeRow.findViewById(R.id.note_type_edit));
        ((EditText) dialog().findViewById(R.id.dialog_edit_text)).setText("公司");
        click(dialog().findViewById(R.id.confirm_btn));
        waitFor(() -> "公司".equals(localNotes().get(0).getNotesType()));
        assertEquals(type.getId(), localTypes().get(0).getId());
        assertEquals("公司", localTypes().get(0).getTypeName());
        assertEquals("公司", serverTypes().get(0).getString("typeName"));
        assertEquals("公司", serverNotes().get(0).getString("notesType"));
    }

    @Test
    public void deletedTypeLeavesItsNotesInTheDefaultType() {
        addType("工作");
        addNote("周报", "工作", 0);
        NotesFragment page = openNotes();
        openTypeSheet(page);
        View typeRow = sheetRow("工作");
        click(typeRow.findViewById(R.id.note_type_delete));
        // Deleting asks for confirmation. Afterwards the note moves to the default type, both
        // locally and on the server.
        clickInDialog("确定");
        waitFor(() -> localTypes().isEmpty());
        assertTrue(serverTypes().isEmpty());
        assertEquals("默认", localNotes().get(0).getNotesType());
        assertEquals("默认", serverNotes().get(0).getString("notesType"));
    }

    @Test
    public void noteDeletedFromTheListIsGoneLocallyAndOnServer() {
        addNote("购物", "默认", 0);
        NotesFragment page = openNotes();
        // As before the menu action, the clock is moved on before the long press. The press opens
        // a menu whose delete entry asks for confirmation.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        noteRow(page, "购物").performLongClick();
        idle();
        clickInDialog("删除");
        clickInDialog("确定");
        waitFor(() -> localNotes().isEmpty());
        assertTrue(serverNotes().isEmpty());
        // With the last note gone, the list shows its empty layout.
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.empty_layout).getVisibility());
    }

    // ---- the viewer

    private NotesPreviewFragment previewFromList(String title) {
        // Opens the list and taps the note's row. It handles no password step, so the tests use it
        // only for unlocked notes.
        click(noteRow(openNotes(), title));
        return startedPreview();
    }

    @Test
    public void viewerEditsTheNoteInTheEditor() {
        NotesEntity note = addNote("购物", "默认", 0);
        NotesPreviewFragment preview = previewFromList("购物");
        // The title bar's first action opens a sheet of actions, and its edit entry starts the
        // editor with the note filled in.
        click(titleAction(preview.requireView().findViewById(R.id.title_bar), 0));
        click(sheetRow("编辑"));
        NotesEditActivity editor = startedActivity(NotesEditActivity.class);
        RichEditor richEditor = editor.findViewById(R.id.diary_editor);
        assertEquals("<b>购物</b>", richEditor.getHtml());
        assertEquals("购物", text(((TitleBar) editor.findViewById(R.id.title_bar)).getCenterText()));
        type(richEditor, "牛奶");
        saveNote(editor);
        assertEquals(1, serverNotes().size());
        // Editing keeps the note's id, so the server still holds a single note, now with the
        // appended text.
        assertEquals(note.getId(), serverNotes().get(0).getString("id"));
        assertEquals("<b>购物</b>牛奶", serverNotes().get(0).getString("content"));
        assertEquals("<b>购物</b>牛奶", localNotes().get(0).getContent());
    }

    @Test
    public void viewerDeletesTheNote() {
        addNote("购物", "默认", 0);
        NotesPreviewFragment preview = previewFromList("购物");
        click(titleAction(preview.requireView().findViewById(R.id.title_bar), 0));
        click(sheetRow("删除"));
        clickInDialog("确定");
        waitFor(() -> localNotes().isEmpty());
        assertTrue(serverNotes().isEmpty());
        // Deleting from the viewer also finishes its page container.
        assertTrue(preview.requireActivity().isFinishing());
    }

    /** Native graphics: the media store decodes the saved picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void viewerSavesTheNoteAsAnImage() {
        // the folder every device has
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        addNote("购物", "默认", 0);
        NotesPreviewFragment preview = previewFromList("购物");
        click(titleAction(preview.requireView().findViewById(R.id.title_bar), 0));
        click(sheetRow("保存为图片"));
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("图片已保存至"));
        // The file path is whatever follows the fixed toast prefix, and the saved image there must
        // not be empty.
        assertTrue(new File(toast.substring("图片已保存至".length())).length() > 0);
    }

    // ---- the sync at login

    @Test
    public void loginSyncBringsBackNotesAndTypes() {
        addType("工作");
        addNote("周报", "工作", 1);
        // Both local tables are emptied after seeding and the sync state is set to 0, so syncAll
        // has to fetch the note and the type back from the server.
        MyApp.getDaoSession().getNotesEntityDao().deleteAll();
        MyApp.getDaoSession().getNotesTypeDao().deleteAll();
        SettingUtils.setSyncState(0);
        DataSyncUtil.syncAll();
        waitFor(() -> localNotes().size() == 1 && localTypes().size() == 1);
        assertEquals("周报", localNotes().get(0).getTitle());
        // The lock flag of 1 must survive the round trip through the server.
        assertEquals(Integer.valueOf(1), localNotes().get(0).getLockFlag());
        assertEquals("工作", localTypes().get(0).getTypeName());
    }
}
