/*
 * Robolectric tests of library parts built on DelegatingWrapper. They cover inset handling in the
 * coordinator and app bar, menu presenter callbacks, the accessibility node provider,
 * swipe-dismiss defaults, and protobuf field writing. Others check big-endian byte reading, a live
 * read-only set view, a font provider query, and a config loader that picks its map type by size.
 * Each test builds its own objects from the shared application context, so tests do not depend on
 * one another.
 */
package app.wrapper;

import static org.junit.Assert.*;

import android.content.*;
import android.database.Cursor;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.*;
import android.view.accessibility.*;

import accessibility.*;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.datastore.preferences.protobuf.MessageLite;
import androidx.datastore.preferences.protobuf.Schema;
import collection.CompactMap;
import com.google.android.gms.internal.measurement.ConfigurationContentLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.protobuf.*;
import coordinator.ChildLayoutParams;
import menu.*;
import standin.RowsProvider;
import view.InsetsSnapshot;

import java.nio.ByteBuffer;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * The Robolectric application, reused as the context for every view and resolver.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Insets whose only value is a top system-window inset, so tests can compare a top of 24
     * against 0 or 30.
     */
    private static WindowInsets top(int top) {
        return new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, top, 0, 0)).build();
    }

    @Test
    public void coordinatorKeepsNewInsets() {
        CoordinatorLayout layout = new CoordinatorLayout(context);
        View child = new View(context);
        child.setFitsSystemWindows(true);
        // The child fits system windows and gets a behavior after being added; both are in place
        // before the first dispatch.
        layout.addView(child);
        ((ChildLayoutParams) child.getLayoutParams()).behavior = new Object();
        // A nonzero top inset makes the layout keep the snapshot and turn on the status bar
        // background, so it must draw.
        layout.dispatchApplyWindowInsets(top(24));
        InsetsSnapshot kept = layout.lastInsets;
        assertTrue(layout.drawStatusBarBackground && !layout.willNotDraw());
        // Equal insets again leave the kept snapshot object in place, since snapshot equality
        // follows the framework insets.
        layout.dispatchApplyWindowInsets(top(24));
        assertSame(kept, layout.lastInsets);
        // A zero top inset turns the background off and lets the layout skip drawing.
        layout.dispatchApplyWindowInsets(top(0));
        assertTrue(!layout.drawStatusBarBackground && layout.willNotDraw());
    }

    @Test
    public void appBarKeepsInsetsWhenItFitsSystemWindows() {
        AppBarLayout bar = new AppBarLayout(context);
        // Without fitsSystemWindows the bar keeps no insets.
        bar.dispatchApplyWindowInsets(top(24));
        assertNull(bar.lastInsets);
        bar.setFitsSystemWindows(true);
        bar.dispatchApplyWindowInsets(top(24));
        // Once the bar fits, the top inset of 24 is kept; with no status bar foreground it still
        // skips drawing.
        assertEquals(24, bar.getTopInset());
        assertTrue(bar.willNotDraw());
        bar.statusBarForeground = new ColorDrawable();
        // Setting a foreground and dispatching again makes the bar draw.
        bar.dispatchApplyWindowInsets(top(30));
        assertFalse(bar.willNotDraw());
    }

    @Test
    public void presenterPassesMenuEventsOn() {
        MenuModel root = new MenuModel();
        // A one-level submenu whose root is root.
        SubMenuModel sub = new SubMenuModel(root, new RoboMenuItem(1));
        // The presenter is built on root and exposes popupCallback, which the test drives
        // directly.
        ActionMenuPresenter presenter = new ActionMenuPresenter(root);
        List<Object> heard = new ArrayList<>();
        PresenterCallback callback = new PresenterCallback() {
            public void onCloseMenu(MenuModel menu, boolean all) {
                heard.addAll(Arrays.asList(menu, all));
            }

            public boolean onOpenSubMenu(MenuModel menu) {
                return heard.add(menu);
            }
        };
        // The callback watches root, so closing root reaches it.
        root.watchers.add(callback);
        // With no presenter callback set, opening a submenu is unhandled.
        assertFalse(presenter.popupCallback.onOpenSubMenu(sub));
        presenter.callback = callback;
        // Closing sub first closes the root with false, which reaches the watcher, then passes the
        // original call with true to the presenter's callback, giving the order root, false, sub,
        // true.
        presenter.popupCallback.onCloseMenu(sub, true);
        assertEquals(Arrays.asList(root, false, sub, true), heard);
        // Opening root itself is refused even with a callback set; heard stays unchanged because
        // the callback is not called.
        assertFalse(presenter.popupCallback.onOpenSubMenu(root));
        // A real submenu goes to the callback, which records it and returns true.
        assertTrue(presenter.popupCallback.onOpenSubMenu(sub));
    }

    @Test
    public void nodeProviderAsksTheWrapper() {
        AccessibilityNodeInfo info = new AccessibilityNodeInfo();
        // An anonymous subclass overrides createNodeInfo; built with 7, the wrapper's target is a
        // node provider that asks this subclass.
        AccessibilityNodeProvider provider = (AccessibilityNodeProvider) new DelegatingWrapper(7) {
            @Override
            public NodeInfo createNodeInfo(int id) {
                return new NodeInfo(info);
            }
        }.target;
        assertTrue(provider instanceof NodeProviderApi26);
        // The provider returns the very node the override wrapped.
        assertSame(info, provider.createAccessibilityNodeInfo(3));
        // A plain wrapper built with 7 yields a null node, a null focus and a refused action.
        AccessibilityNodeProvider base = (AccessibilityNodeProvider) new DelegatingWrapper(7).target;
        assertNull(base.createAccessibilityNodeInfo(3));
        assertNull(base.findFocus(AccessibilityNodeInfo.FOCUS_INPUT));
        assertFalse(base.performAction(3, AccessibilityNodeInfo.ACTION_CLICK, null));
    }

    @Test
    public void swipeDismissGetsItsDistances() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        // Constructing the wrapper around the behavior is all it takes to set the alpha distances
        // 0.1 and 0.6 and the direction 0.
        new DelegatingWrapper(behavior);
        assertTrue(behavior.alphaStartSwipeDistance == 0.1f && behavior.alphaEndSwipeDistance == 0.6f && behavior.swipeDirection == 0);
    }

    /**
     * Reads the next tag and checks it equals number shifted left by 3, or-ed with wireType; field
     * 4 with wire type 3 gives 32 or 3, which is 35. It returns the stream for chaining.
     */
    private static CodedInputStream field(CodedInputStream in, int number, int wireType) throws Exception {
        assertEquals(number << 3 | wireType, in.readTag());
        return in;
    }

    @Test
    public void writerPutsFieldsOnTheWire() throws Exception {
        ByteString.Output bytes = ByteString.newOutput();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        // The wrapper writes through the datastore stream onto the protobuf stream out.
        DelegatingWrapper writer = new DelegatingWrapper(new androidx.datastore.preferences.protobuf.CodedOutputStream(out));
        // The nested schema writes one field, 1 as sint32 -2, into groups and messages alike.
        Schema schema = (message, nested) -> nested.writeSInt32(1, -2);
        MessageLite message = new MessageLite() {};
        // sint64 uses wire type 0 with zigzag encoding, so -3 goes on the wire as 5.
        writer.writeSInt64(1, -3);
        writer.writeDouble(2, 1.5);
        // writeFloat takes the value before the field number, unlike the other writers, so 3 is
        // the field.
        writer.writeFloat(2.5f, 3);
        // A group is bracketed by a start tag of wire type 3 and an end tag of wire type 4 on the
        // same field.
        writer.writeGroup(4, schema, message);
        // A message is written length-delimited with wire type 2, so its bytes are read back and
        // parsed as their own stream.
        writer.writeMessage(5, schema, message);
        writer.writeBytes(6, new androidx.datastore.preferences.protobuf.ByteString(new byte[] {7}));
        // Flush before reading, since the coded stream buffers its output.
        out.flush();
        CodedInputStream in = bytes.toByteString().newCodedInput();
        assertEquals(-3, field(in, 1, 0).readSInt64());
        assertEquals(1.5, field(in, 2, 1).readDouble(), 0);
        assertEquals(2.5f, field(in, 3, 5).readFloat(), 0);
        // Group start on field 4, then the nested sint32 field.
        assertEquals(-2, field(field(in, 4, 3), 1, 0).readSInt32());
        // The matching group end tag: field 4, wire type 4, so the tag is 36.
        field(in, 4, 4);
        assertEquals(-2, field(field(in, 5, 2).readBytes().newCodedInput(), 1, 0).readSInt32());
        assertEquals(ByteString.copyFrom(new byte[] {7}), field(in, 6, 2).readBytes());
        // Nothing beyond the six fields was written.
        assertTrue(in.isAtEnd());
        // A null datastore stream is rejected at construction with the message output.
        assertEquals("output", assertThrows(NullPointerException.class, () -> new DelegatingWrapper((androidx.datastore.preferences.protobuf.CodedOutputStream) null)).getMessage());
    }

    @Test
    public void byteReaderIsBigEndian() {
        DelegatingWrapper reader = new DelegatingWrapper(ByteBuffer.wrap(new byte[] {9, 0, 0, 0, 1, -1, -1, -1, -1}));
        // Skipping the leading 9 leaves two four-byte words.
        reader.skipBytes(1);
        // Big-endian, so bytes 0, 0, 0, 1 read as 1, not 16777216 as little-endian would give.
        assertEquals(1, reader.readUnsignedInt());
        // Four bytes of all ones read as 4294967295, which is 2 to the 32 minus 1, returned as a
        // long rather than -1.
        assertEquals(4294967295L, reader.readUnsignedInt());
    }

    @Test
    public void snapshotShowsLaterChangesReadOnly() {
        // Built with 0, the wrapper's target is a mutable Set.
        DelegatingWrapper wrapper = new DelegatingWrapper(0);
        Set snapshot = wrapper.snapshotSet();
        ((Set) wrapper.target).add("a");
        // The snapshot is a live view: it sees additions made to the target later, yet rejects
        // adds of its own.
        assertTrue(snapshot.contains("a"));
        assertThrows(UnsupportedOperationException.class, () -> snapshot.add("b"));
    }

    @Test
    public void fontQueryAsksTheProvider() {
        RowsProvider fonts = Robolectric.setupContentProvider(RowsProvider.class, "fonts");
        // Rows hold a name and a file id; the query filters by name through selectionArgs.
        fonts.columns = new String[] {"query", "file_id"};
        fonts.rows = Arrays.asList(new Object[] {"Roboto", 1}, new Object[] {"Lato", 2});
        Uri uri = Uri.parse("content://fonts");
        DelegatingWrapper query = new DelegatingWrapper(uri, context);
        // Selecting Lato with projection file_id gives exactly one row, whose value is 2.
        Cursor cursor = query.query(uri, new String[] {"file_id"}, new String[] {"Lato"});
        assertTrue(cursor.moveToFirst() && cursor.isLast());
        assertEquals(2, cursor.getInt(0));
        query.close();
        // A wrapper built for an authority with no provider returns null, even when asked for the
        // fonts URI.
        DelegatingWrapper none = new DelegatingWrapper(Uri.parse("content://none"), context);
        assertNull(none.query(uri, null, new String[] {"Lato"}));
        none.close();
    }

    @Test
    public void loaderReadsRowsIntoAMap() {
        RowsProvider config = Robolectric.setupContentProvider(RowsProvider.class, "config");
        config.columns = ConfigurationContentLoader.COLUMNS;
        ContentResolver resolver = context.getContentResolver();
        // Built with 12, the wrapper wraps a loader over the config provider; the second loader
        // points at an authority with no provider.
        DelegatingWrapper loader = new DelegatingWrapper(new ConfigurationContentLoader(resolver, Uri.parse("content://config")), 12);
        // No provider gives an empty map.
        assertEquals(Collections.emptyMap(), new DelegatingWrapper(new ConfigurationContentLoader(resolver, Uri.parse("content://none")), 12).loadConfiguration());
        // A provider whose rows are still unset gives an empty map, and so does an empty row list.
        assertEquals(Collections.emptyMap(), loader.loadConfiguration());
        config.rows = new ArrayList<>();
        assertEquals(Collections.emptyMap(), loader.loadConfiguration());
        config.rows.add(new Object[] {"a", "1"});
        // Duplicate key a: the later row wins, giving a mapped to 2.
        config.rows.add(new Object[] {"a", "2"});
        Object small = loader.loadConfiguration();
        // Two rows with one distinct key come back in a CompactMap.
        assertTrue(small instanceof CompactMap && small.equals(Collections.singletonMap("a", "2")));
        // 300 more keys make 301 distinct entries, and the loader then returns a HashMap.
        for (int i = 0; i < 300; i++) config.rows.add(new Object[] {"k" + i, ""});
        Object large = loader.loadConfiguration();
        assertTrue(large instanceof HashMap && ((Map) large).size() == 301);
    }
}
