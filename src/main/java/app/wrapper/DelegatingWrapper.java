/*
 * One class plays many unrelated roles. The int kind and the Object target, both set by whichever
 * constructor is used, decide the role, and each method casts target to the type its role expects.
 * The roles are a protobuf field writer over a CodedOutputStream, a window-insets listener for
 * coordinator or app-bar layouts, an action-menu callback, a font content-provider client, a
 * big-endian ByteBuffer reader, measurement session handling, a configuration loader and
 * scheduler-config provider, a WebView message listener and provider factory, an overlay event
 * relay, a toolbar menu handler and a consent step. A wrapper only works for the methods that
 * match its constructor; calling a method from another role fails with ClassCastException, or
 * NullPointerException where target is null.
 */
package app.wrapper;

import overlay.OverlayEventHandler;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.result.ConfigValueBuilder;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.MessageLite;
import androidx.datastore.preferences.protobuf.Schema;

import webkit.FeatureCheck;
import webkit.PeerFactory;
import webkit.ProviderFactory;
import webkit.ReplyProxyAdapter;

import com.common.base.MainActivity;
import com.common.findmoreapps.AllAppActivity;
import com.common.privacypolicy.PrivacyPolicyActivity;
import com.frameware.protractor.R;
import com.google.android.gms.common.internal.ApiClient;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.ServiceRequest;
import com.google.android.gms.internal.ads.zzbbw;
import com.google.android.gms.internal.ads.zzfpk;
import com.google.android.gms.internal.ads.zzftm;
import com.google.android.gms.internal.ads.zzftn;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;
import com.google.android.gms.internal.measurement.ConfigurationContentLoader;
import com.google.android.gms.internal.measurement.SchedulerConfigBuilder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;

import util.Checks;
import util.Prefs;

import measurement.EventCallback;
import measurement.EventDispatcher;
import measurement.MeasurementHost;
import measurement.MeasurementLogger;
import measurement.MeasurementPrefs;
import measurement.MeasurementScion;
import measurement.SessionComponent;

import menu.DispatchTask;
import menu.MenuModel;
import menu.ModelCallback;
import menu.PresenterCallback;
import menu.SubMenuModel;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import view.InsetsImpl;
import view.InsetsListener;
import view.InsetsSnapshot;

import accessibility.NodeInfo;
import accessibility.NodeProviderApi26;
import accessibility.NodeProviderLegacy;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import apicall.RemoteTask;

import adconfig.AdSettings;
import adflags.FlagRegistry;
import adload.AdLoadTask;
import adtiming.LoadListener;
import binder.BaseProxy;
import boundary.BoundaryProxies;
import collection.CompactMap;
import consent.ConsentActivity;
import consent.ConsentCallback;
import coordinator.ChildLayoutParams;
import fontquery.ProviderQuery;
import fonts.FontEntry;
import fontstyle.StyleAccessor;
import inject.InstanceProvider;
import messaging.PostMessageListener;
import messaging.PostedMessage;
import provide.ValueSource;
import scheduling.Flag;
import scheduling.SchedulerConfig;
import service.ServiceClient;
import service.ServiceProxy;
import sink.EventSink;
import tasks.TaskResult;
import text.StringJoin;
import time.Clock;
import transport.Priority;
import webmessage.MessagePortAdapter;

/**
 * Every listed interface is implemented by this one class, but each instance satisfies only the
 * interfaces whose casts match its target, so an instance must be registered only where its
 * constructor's role fits.
 */
public class DelegatingWrapper implements PresenterCallback, ModelCallback, InsetsListener, ProviderQuery, StyleAccessor,
        WebMessageListenerBoundaryInterface, ProviderFactory, ValueSource, LoadListener, zzftn, zzfpk, RemoteTask,
        EventCallback {
    /**
     * Being static and volatile, a wrapper stored here by one thread is seen by others without
     * extra locking.
     */
    public static volatile DelegatingWrapper instance;
    /**
     * kind is final and set once by each constructor; onApplyInsets is the only method here that
     * branches on it (3 versus anything else), while the int constructor uses it to choose what
     * target holds.
     */
    public final int kind;
    /**
     * target holds the wrapped object, and its runtime type must match the casts in the methods
     * that are called; several constructors leave it null.
     */
    public Object target;

    public DelegatingWrapper(int kind) {
        this.kind = kind;
        // Three outcomes: kind 7 builds an accessibility node provider, kind 15 leaves target
        // null, and any other value, for example 0, gets a fresh HashSet that snapshotSet later
        // reads.
        if (kind != 7) {
            if (kind != 15) {
                target = new HashSet<>();
                return;
            }
            return;
        }
        // From API 26 the newer node provider is used, otherwise the legacy one; both receive this
        // wrapper, whose createNodeInfo, createStub and handleTransaction give null or false.
        target = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new NodeProviderApi26(this) : new NodeProviderLegacy(this);
    }

    public DelegatingWrapper(CodedOutputStream output) {
        this.kind = 8;
        // Rejecting null here makes a bad stream fail at construction rather than at the first
        // write.
        if (output == null) throw new NullPointerException("output");
        this.target = output;
        // Links the output back to this writer. writeGroup relies on it: output.wrapper is this
        // wrapper, so nested fields go through the same methods.
        output.wrapper = this;
    }

    /**
     * Protobuf int64 and uint64 share the same varint encoding of the 64-bit value, so delegating
     * to writeUInt64 writes the right bytes; a negative value always takes ten bytes.
     */
    public final void writeInt64(int field, long value) throws IOException {
        ((CodedOutputStream) this.target).writeUInt64(field, value);
    }

    /**
     * The schema and message arguments arrive in a different order from the stream method's, so
     * the value is cast to MessageLite and passed before the schema.
     */
    public final void writeMessage(int field, Schema schema, Object value) throws IOException {
        ((CodedOutputStream) this.target).writeMessage(field, (MessageLite) value, schema);
    }

    public final void writeInt32(int field, int value) throws IOException {
        ((CodedOutputStream) this.target).writeFixed32(field, value);
    }

    public final void writeFixed64(int field, long value) throws IOException {
        ((CodedOutputStream) this.target).writeFixed64(field, value);
    }

    /**
     * ZigZag encoding maps small magnitudes of either sign to small unsigned numbers so the varint
     * stays short: 0 becomes 0, -1 becomes (-1)^(-2)=1, 1 becomes 2, and -2 becomes (-1)^(-4)=3.
     */
    public final void writeSInt32(int field, int value) throws IOException {
        ((CodedOutputStream) this.target).writeUInt32(field, (value >> 31) ^ (value << 1));
    }

    /**
     * The 64-bit ZigZag form uses an arithmetic shift by 63, so the sign bit fills the mask; for
     * example -3 becomes (-1)^(-6)=5.
     */
    public final void writeSInt64(int field, long value) throws IOException {
        ((CodedOutputStream) this.target).writeUInt64(field, (value >> 63) ^ (value << 1));
    }

    public final void writeDouble(int field, double value) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.target;
        // Raw bits are written unchanged, so NaN payloads are kept exactly rather than folded into
        // one canonical NaN.
        output.writeFixed64(field, Double.doubleToRawLongBits(value));
    }

    /**
     * An enum is written as an int32 varint, so a negative enum number is sign-extended to ten
     * bytes.
     */
    public final void writeEnum(int field, int value) throws IOException {
        ((CodedOutputStream) this.target).writeInt32(field, value);
    }

    /**
     * A signed fixed 32-bit value has the same four little-endian bytes as an unsigned one, so the
     * fixed writer serves both; signedness only matters when reading.
     */
    public final void writeSFixed32(int field, int value) throws IOException {
        ((CodedOutputStream) this.target).writeFixed32(field, value);
    }

    public final void writeSFixed64(int field, long value) throws IOException {
        ((CodedOutputStream) this.target).writeFixed64(field, value);
    }

    /**
     * Unlike every other writer here, this one takes the value before the field number; callers
     * must keep that order.
     */
    public final void writeFloat(float value, int field) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeFixed32(field, Float.floatToRawIntBits(value));
    }

    public final void writeGroup(int field, Schema schema, Object value) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.target;
        MessageLite message = (MessageLite) value;
        // start-group and end-group tags around the nested message
        output.writeTag(field, 3);
        // The nested message is written through output.wrapper, which the constructor set to this
        // wrapper.
        schema.writeTo(message, output.wrapper);
        // The end tag must carry the same field number as the start tag. If schema.writeTo throws,
        // the stream is left with a start tag and no end tag.
        output.writeTag(field, 4);
    }

    public final void writeUInt32(int field, int value) throws IOException {
        ((CodedOutputStream) this.target).writeInt32(field, value);
    }

    /**
     * This writer emits an unsigned varint of the 32-bit value, so it is at most five bytes long.
     */
    public final void writeUInt32Field(int field, int value) throws IOException {
        ((CodedOutputStream) this.target).writeUInt32(field, value);
    }

    public final void writeUInt64(int field, long value) throws IOException {
        ((CodedOutputStream) this.target).writeUInt64(field, value);
    }

    public final void writeBool(int field, boolean value) throws IOException {
        ((CodedOutputStream) this.target).writeBool(field, value);
    }

    /**
     * Bytes are written length-delimited: tag, varint length, then the raw content.
     */
    public final void writeBytes(int field, ByteString value) throws IOException {
        ((CodedOutputStream) this.target).writeBytes(field, value);
    }

    @Override
    public final InsetsSnapshot onApplyInsets(View view, InsetsSnapshot inset)
    {
        // Kind 3 treats target as a CoordinatorLayout and every other kind treats it as an
        // AppBarLayout. Both branches return the insets unchanged, so they keep propagating
        // instead of being consumed here.
        switch (this.kind)
        {
            case 3:
            {
                CoordinatorLayout layout = (CoordinatorLayout) target;
                // Objects.equals also handles a null previous value, so the first call always
                // stores the insets, and a repeat of identical insets skips the state change and
                // relayout.
                if (!Objects.equals(layout.lastInsets, inset))
                {
                    layout.lastInsets = inset;
                    boolean hasTopInset = inset.getSystemTop() > 0;
                    layout.drawStatusBarBackground = hasTopInset;
                    // Drawing is skipped only when there is neither a top inset to paint behind
                    // the status bar nor a background to draw.
                    layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
                    InsetsImpl impl = inset.impl;
                    if (!impl.isConsumed())
                    {
                        int childCount = layout.getChildCount();
                        for (int i = 0; i < childCount; i++)
                        {
                            View child = layout.getChildAt(i);
                            if (child.getFitsSystemWindows()
                                    && ((ChildLayoutParams) child.getLayoutParams()).behavior != null
                                    && impl.isConsumed())
                            {
                                break;
                            }
                        }
                    }
                    // A relayout is requested whenever the stored insets changed, so children are
                    // measured against the new values.
                    layout.requestLayout();
                }
                return inset;
            }
            default:
            {
                AppBarLayout bar = (AppBarLayout) target;
                // A bar that does not fit system windows stores null, so toggling that flag counts
                // as a change even when the insets themselves are equal.
                InsetsSnapshot newInsets = bar.getFitsSystemWindows() ? inset : null;
                if (!Objects.equals(bar.lastInsets, newInsets))
                {
                    bar.lastInsets = newInsets;
                    // The bar draws only when statusBarForeground is set and the top inset is
                    // positive.
                    bar.setWillNotDraw(!(bar.statusBarForeground != null && bar.getTopInset() > 0));
                    bar.requestLayout();
                }
                return inset;
            }
        }
    }

    @Override
    public final void onCloseMenu(MenuModel actionBarMenu, boolean allMenusAreClosing) {
        // When a submenu closes, its root menu is closed too before the outer callback hears about
        // it, so the whole menu chain goes away together.
        if (actionBarMenu instanceof SubMenuModel) {
            actionBarMenu.getRootMenu().close(false);
        }
        // The presenter's callback is optional; without one the close is handled locally only.
        PresenterCallback callback = ((ActionMenuPresenter) this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(actionBarMenu, allMenusAreClosing);
        }
    }

    @Override
    public final boolean onOpenSubMenu(MenuModel subMenu) {
        ActionMenuPresenter presenter = (ActionMenuPresenter) target;
        // Opening the presenter's own menu is not forwarded.
        if (subMenu == presenter.menu) {
            return false;
        }
        ((SubMenuModel) subMenu).item.getClass();
        PresenterCallback callback = ((ActionMenuPresenter) this.target).callback;
        if (callback != null) {
            return callback.onOpenSubMenu(subMenu);
        }
        // Returning false without a callback tells the caller the submenu open was not handled.
        return false;
    }

    public DelegatingWrapper(Uri uri, Context context) {
        this.kind = 5;
        // Per the Android API this client can be null when no provider matches the URI, which is
        // why close and query both check for null.
        target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    @Override
    public final void close() {
        ContentProviderClient client = (ContentProviderClient) target;
        if (client != null) {
            // Releasing returns the unstable client reference; the wrapper must not be queried
            // after close.
            client.release();
        }
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) target;
        if (client == null) {
            return null;
        }

        try {
            // The selection is fixed to "query = ?", so selectionArgs must hold exactly one value;
            // sort order and cancellation signal are left null. The returned cursor belongs to the
            // caller to close.
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            // A failed remote call gives null, the same result as having no provider, so callers
            // cannot tell the two cases apart.
            return null;
        }
    }

    public final Set snapshotSet() {
        synchronized ((Set) target) {
            // The lock covers only wrapping, and unmodifiableSet returns a live read-only view
            // rather than a copy, so later changes to the set show through and iterating it
            // happens outside the lock.
            return Collections.unmodifiableSet((Set) target);
        }
    }

    public NodeInfo createNodeInfo(int virtualViewId) {
        // The default accessibility hooks expose no virtual nodes and handle no actions.
        return null;
    }

    public NodeInfo createStub(int focus) {
        return null;
    }

    public boolean handleTransaction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public DelegatingWrapper(ByteBuffer buffer) {
        this.kind = 10;
        this.target = buffer;
        // The byte order is set on the passed buffer itself, so any other holder of that buffer
        // also reads big-endian from now on.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    public final long readUnsignedInt() {
        // getInt reads four bytes and advances the position; masking widens without sign, so bytes
        // FF FF FF FF give -1 from getInt and 4294967295 here. Fewer than four remaining bytes
        // throw BufferUnderflowException.
        return ((ByteBuffer) this.target).getInt() & 0xffffffffL;
    }

    public final void skipBytes(int count) {
        // A negative count moves the position back; a result below zero or beyond the limit throws
        // IllegalArgumentException.
        ByteBuffer buffer = (ByteBuffer) this.target;
        ((Buffer) buffer).position(buffer.position() + count);
    }

    public DelegatingWrapper(MeasurementHost host) {
        kind = 22;
        Checks.requireNonNull(host);
        target = host;
    }

    /**
     * Latency is wall-clock now minus resumedTimestamp, so the timestamp must come from
     * System.currentTimeMillis; a resume 1200 ms earlier reports 1200.
     */
    @Override
    public final void onLoadSucceeded(int code, long resumedTimestamp) {
        ((AdLoadTask) this.target).reporter.reportSuccess(code, System.currentTimeMillis() - resumedTimestamp);
    }

    /**
     * Failures report the same wall-clock latency as successes, plus the error message.
     */
    @Override
    public final void onLoadFailed(int code, long resumedTimestamp, String errorMessage) {
        ((AdLoadTask) this.target).reporter.reportFailure(code, System.currentTimeMillis() - resumedTimestamp, errorMessage);
    }

    public DelegatingWrapper(MeasurementScion scion) {
        kind = 23;
        target = scion;
    }

    /**
     * When the stored session has expired by the current time, the start-new-session flag is set
     * at once. A session starts here only if the process is in the foreground; otherwise the flag
     * stays set so the next handleSessionTimeout starts one.
     */
    public final void checkAppForeground() {
        ((SessionComponent) this.target).checkOnWorkerThread();
        MeasurementPrefs prefs = ((SessionComponent) this.target).getPreferences();
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            ((SessionComponent) this.target).getPreferences().startNewSession.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo =
                    new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // getMyMemoryState fills the importance of this process, so only IMPORTANCE_FOREGROUND
            // starts a session immediately.
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                ((SessionComponent) this.target).getLogger().verbose.log("Detected application was in foreground");
                startSession(System.currentTimeMillis());
            }
        }
    }

    public final void handleSessionTimeout(long timestampMillis, boolean isForegroundTransition) {
        ((SessionComponent) this.target).checkOnWorkerThread();
        ((SessionComponent) this.target).checkInitialized();
        MeasurementPrefs prefs = ((SessionComponent) this.target).getPreferences();
        // Expiry is tested before lastActivityTime is overwritten below; an expired session also
        // resets the session store.
        if (prefs.isSessionExpired(timestampMillis)) {
            ((SessionComponent) this.target).getPreferences().startNewSession.set(true);
            ((SessionComponent) this.target).getSessionStore().reset();
        }
        ((SessionComponent) this.target).getPreferences().lastActivityTime.set(timestampMillis);
        // The flag may have been set just now or left over from checkAppForeground. startSession
        // clears it, except when the scion is disabled, in which case it stays set and later calls
        // retry.
        if (((SessionComponent) this.target).getPreferences().startNewSession.get()) {
            startSession(timestampMillis);
        }
    }

    public final Object loadConfiguration() {
        // Every failure path returns an empty map so callers fall back to default values. A filled
        // result is a mutable map, while every empty result is the immutable Collections.emptyMap.
        ConfigurationContentLoader loader = (ConfigurationContentLoader) this.target;
        ContentProviderClient client = loader.contentResolver.acquireUnstableContentProviderClient(loader.uri);
        if (client == null) {
            Log.w("ConfigurationContentLdr", "Unable to acquire ContentProviderClient, using default values");
            return Collections.emptyMap();
        }
        // try-with-resources closes the cursor before the catch and finally clauses run, so the
        // cursor is always closed before the client is released.
        try (Cursor cursor = client.query(loader.uri, ConfigurationContentLoader.COLUMNS, null, null, null)) {
            if (cursor == null) {
                Log.w("ConfigurationContentLdr",
                        "ContentProvider query returned null cursor, using default values");
                return Collections.emptyMap();
            }
            int count = cursor.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            Map values;
            // Up to 256 rows use the compact map. Larger results use a HashMap with load factor
            // 1.0 sized to the row count, so for example 300 rows fit without rehashing.
            if (count <= 256) {
                values = new CompactMap(count);
            } else {
                values = new HashMap<>(count, 1.0F);
            }
            while (cursor.moveToNext()) {
                // Column 0 is the key and column 1 the value; when keys repeat, the later row
                // overwrites the earlier one.
                values.put(cursor.getString(0), cursor.getString(1));
            }
            // moveToNext also returns false when the cursor stops early, so the result is kept
            // only if the cursor really reached the end; a partial read is discarded.
            if (!cursor.isAfterLast()) {
                Log.w("ConfigurationContentLdr",
                        "Cursor read incomplete (ContentProvider dead?), using default values");
                return Collections.emptyMap();
            }
            return values;
        } catch (RemoteException e) {
            Log.w("ConfigurationContentLdr", "ContentProvider query failed, using default values", e);
            return Collections.emptyMap();
        } finally {
            client.release();
        }
    }

    public final boolean isDebugLoggable() {
        MeasurementScion scion = (MeasurementScion) target;
        // True only when the app id is empty and the logger accepts DEBUG.
        if (TextUtils.isEmpty(scion.appId)) {
            MeasurementLogger logger = scion.logger;
            // The logger is passed to ensureInitialized before its level is queried.
            MeasurementScion.ensureInitialized(logger);
            if (logger.isLoggable(Log.DEBUG)) {
                return true;
            }
        }
        return false;
    }

    public DelegatingWrapper(EventSink sink) {
        kind = 29;
        target = sink;
    }

    public DelegatingWrapper(SwipeDismissBehavior behavior) {
        kind = 28;
        // Each distance is clamped into [0, 1]; 0.1 and 0.6 are already in range, so they are
        // stored unchanged. This role keeps no target.
        behavior.alphaStartSwipeDistance = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        behavior.alphaEndSwipeDistance = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        behavior.swipeDirection = 0;
    }

    public final void startSession(long timestamp) {
        ((SessionComponent) this.target).checkOnWorkerThread();
        // A disabled scion returns before anything changes, including the start-new-session flag.
        if (!((SessionComponent) this.target).scion.isEnabled()) {
            return;
        }
        ((SessionComponent) this.target).getPreferences().lastActivityTime.set(timestamp);
        long realtimeMs = SystemClock.elapsedRealtime();
        ((SessionComponent) this.target).getLogger().verbose.logWithValue(realtimeMs, "Session started, time");
        // The session id is the start time in whole seconds, for example 5000123 ms gives 5000; it
        // is recorded as the _sid user property, stored in preferences and sent with the _s event.
        Long sessionId = timestamp / 1000L;
        ((SessionComponent) this.target).getEventLogger().setUserProperty("auto", "_sid", sessionId, timestamp);
        ((SessionComponent) this.target).getPreferences().sessionId.set(sessionId);
        ((SessionComponent) this.target).getPreferences().startNewSession.set(false);
        Bundle sessionBundle = new Bundle();
        sessionBundle.putLong("_sid", sessionId);
        ((SessionComponent) this.target).getEventLogger().logEvent("auto", "_s", timestamp, sessionBundle);
        String referrerForFirstFlag = ((SessionComponent) this.target).getPreferences().firstReferrer.get();
        // The _ssr event is logged only when a first referrer was saved; an empty or null value
        // skips it.
        if (!TextUtils.isEmpty(referrerForFirstFlag)) {
            Bundle referrerBundle = new Bundle();
            referrerBundle.putString("_ffr", referrerForFirstFlag);
            ((SessionComponent) this.target).getEventLogger().logEvent("auto", "_ssr", timestamp, referrerBundle);
        }
    }

    /**
     * Builds one config per priority. DEFAULT gets delta = 30 000 ms and maxAllowedDelay =
     * 86 400 000 ms (24 h). HIGHEST gets delta = 1 000 ms. VERY_LOW gets 24 h for both values and
     * needs DEVICE_IDLE.
     */
    @Override
    public final Object get() {
        Clock clock = (Clock) ((InstanceProvider) this.target).get();
        SchedulerConfigBuilder builder = new SchedulerConfigBuilder(21, null);

        ConfigValueBuilder scheduleConfig = new ConfigValueBuilder(15);
        scheduleConfig.flags = Collections.emptySet();
        scheduleConfig.delta = 30000L;
        scheduleConfig.maxAllowedDelay = 86400000L;
        builder.values.put(Priority.DEFAULT, scheduleConfig.build());

        scheduleConfig = new ConfigValueBuilder(15);
        scheduleConfig.flags = Collections.emptySet();
        scheduleConfig.delta = 1000L;
        scheduleConfig.maxAllowedDelay = 86400000L;
        builder.values.put(Priority.HIGHEST, scheduleConfig.build());

        scheduleConfig = new ConfigValueBuilder(15);
        scheduleConfig.delta = 86400000L;
        scheduleConfig.maxAllowedDelay = 86400000L;
        scheduleConfig.flags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(Flag.DEVICE_IDLE)));
        builder.values.put(Priority.VERY_LOW, scheduleConfig.build());

        builder.clock = clock;
        // The clock check runs only after all three configs are built, so a null clock still fails
        // before any SchedulerConfig is created.
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Exactly three priorities are put above, so this passes only when the Priority enum has
        // no more than those three constants; any other priority left out triggers the exception.
        if (builder.values.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        Map values = builder.values;
        // The builder gets a fresh map, so the map handed to SchedulerConfig is not shared with
        // it.
        builder.values = new HashMap<>();
        return new SchedulerConfig(builder.clock, values);
    }

    @Override
    public final void onEvent(String appId, String eventName, Bundle params) {
        // With no app id the event is dropped and only warned about, and only when a scion is
        // available. Otherwise the event is queued on the scheduler as a DispatchTask rather than
        // handled inline.
        if (TextUtils.isEmpty(appId)) {
            MeasurementScion scion = ((EventDispatcher) this.target).scion;
            if (scion != null) {
                MeasurementLogger logger = scion.logger;
                MeasurementScion.ensureInitialized(logger);
                logger.warning.logWithValue(eventName, "AppId not known when logging event");
            }
        } else {
            ((EventDispatcher) this.target).getScheduler().post(new DispatchTask(this, appId, eventName, params, 16));
        }
    }

    @Override
    public final void execute(ApiClient client, Object result) {
        try {
            // The request is the wrapped target; the client and result are cast to the service
            // client and task-result types this call expects.
            Parcelable request = (ServiceRequest) this.target;
            GmsClient serviceClient = (ServiceClient) client;
            TaskResult taskResult = (TaskResult) result;
            BaseProxy service = (ServiceProxy) serviceClient.getService();

            Parcel parcel = Parcel.obtain();
            // The interface token must come first so the receiving stub can check which interface
            // the call is for.
            parcel.writeInterfaceToken(service.descriptor);
            // nullable parcelable: presence flag, then the value
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }

            try {
                // A one-way call, so the reply parcel is null and nothing is read back. The result is
                // set to null as soon as sending returns.
                service.remote.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                // The parcel is recycled whether or not transact throws, so it is never leaked or
                // reused while still in flight.
                parcel.recycle();
            }

            // The result is only set after transact returns normally; if it throws, the task
            // result is never set.
            taskResult.setResult(null);
        } catch (Throwable thrown) {
            // Every Throwable, including checked ones such as RemoteException, is rethrown
            // unchanged without being wrapped or declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onPostMessage(WebView webView, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy) {
        WebMessageBoundaryInterface webMessage = BoundaryProxies.cast(WebMessageBoundaryInterface.class, message);
        InvocationHandler[] ports = webMessage.getPorts();
        // Each raw port handler is wrapped in an adapter in the same order, so port indexes match
        // those the page sent.
        MessagePortAdapter[] messagePorts = new MessagePortAdapter[ports.length];
        for (int i = 0; i < ports.length; ++i) {
            messagePorts[i] = new MessagePortAdapter(ports[i]);
        }
        PostedMessage remoteMessage = null;
        if (FeatureCheck.MESSAGE_PAYLOAD.isSupported()) {
            WebMessagePayloadBoundaryInterface payload = BoundaryProxies.cast(WebMessagePayloadBoundaryInterface.class, webMessage.getMessagePayload());
            // Type 0 is a string payload and type 1 an array buffer; any other type leaves
            // remoteMessage null and the message is silently dropped.
            switch (payload.getType()) {
                case 0:
                    remoteMessage = new PostedMessage(payload.getAsString());
                    break;
                case 1:
                    remoteMessage = new PostedMessage(payload.getAsArrayBuffer());
                    break;
            }
        } else {
            // Without payload support only the string data is available, so array-buffer messages
            // cannot arrive on this path.
            remoteMessage = new PostedMessage(webMessage.getData());
        }

        if (remoteMessage != null) {
            IsomorphicObjectBoundaryInterface replyProxyBoundaryInterface =
                    BoundaryProxies.cast(
                            JsReplyProxyBoundaryInterface.class, replyProxy
                    );
            // The boundary proxy is asked for its peer, with a factory supplied to build a
            // ReplyProxyAdapter when needed, and that adapter is handed to the listener for
            // replies.
            ReplyProxyAdapter replyProxyAdapter = (ReplyProxyAdapter) replyProxyBoundaryInterface.getOrCreatePeer(
                    new PeerFactory(replyProxyBoundaryInterface, 0));
            ((PostMessageListener) target).onPostMessage(
                    webView, remoteMessage, sourceOrigin, isMainFrame, replyProxyAdapter
            );
        }
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The factory returns a raw handler, which is cast into a typed boundary proxy before use.
        return BoundaryProxies.cast(
                WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target)
                        .createWebView(webView)
        );
    }

    @Override
    public final StaticsBoundaryInterface getStatics()
    {
        return BoundaryProxies.cast(
                StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target)
                        .getStatics()
        );
    }

    @Override
    public final String[] getWebViewFeatures()
    {
        // The feature list comes straight from the underlying WebView provider factory.
        return ((WebViewProviderFactoryBoundaryInterface) this.target)
                .getSupportedFeatures();
    }

    @Override
    public final String[] getSupportedFeatures()
    {
        // These two feature names are what this listener advertises as supported; the list is
        // fixed.
        return new String[] {
                "WEB_MESSAGE_LISTENER",
                "WEB_MESSAGE_ARRAY_BUFFER"
        };
    }

    @Override
    public final void zza(zzftm event) {
        OverlayEventHandler handler = (OverlayEventHandler) this.target;
        // A non-empty token from the event replaces the stored one unless the registry flag is
        // true; this happens before the switch, so code 8157 then clears even a token set here.
        if (!TextUtils.isEmpty(event.zzb()) && !((Boolean) FlagRegistry.INSTANCE.flags.getValue(zzbbw.zzkC))) {
            handler.token = event.zzb();
        }
        switch (event.zza()) {
            case 8157:
                handler.token = null;
                handler.overlayState = null;
                handler.active = false;
                return;
            case 8155:
                handler.sendEvent("onLMDOverlayClose");
                return;
            case 8160:
            // All three codes report the same failure event, with the code as text, for example
            // "8161", under "error".
            case 8161:
            case 8162:
                HashMap params = new HashMap();
                params.put("error", String.valueOf(event.zza()));
                handler.sendEventWithParams("onLMDOverlayFailedToOpen", params);
                return;
            case 8152:
                handler.sendEvent("onLMDOverlayOpened");
                return;
            case 8153:
                handler.sendEvent("onLMDOverlayClicked");
                return;
            // Unknown codes only perform the token update above.
            default:
                return;
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        // With no listener attached, no item is handled.
        Toolbar.OnMenuItemClickListener listener = ((Toolbar) this.target).menuItemClickListener;

        if (listener == null) {
            return false;
        }

        // The listener is assumed to be the main activity and used as the Context for every
        // action; any other listener type throws ClassCastException.
        Context context = (MainActivity) listener;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_privacy_policy) {
            Intent intent = new Intent(context, PrivacyPolicyActivity.class);
            synchronized (AdSettings.class) {}
            intent.putExtra("ad_enabled", true);
            intent.putExtra("banner_ad_unit_id", context.getString(R.string.admob_ad_unit_privacy_policy_banner_id));
            intent.putExtra("app", 1001);
            context.startActivity(intent);
        } else if (itemId == R.id.action_rate_app) {
            String packageName = context.getPackageName();
            try {
                // The store URI is tried first; any exception falls through to the web URL, and
                // only a missing browser there shows the toast.
                context.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)
                ));
            } catch (Exception exception) {
                // no store app, fall back to the web page
                try {
                    context.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                    ));
                } catch (ActivityNotFoundException exception2) {
                    Toast.makeText(
                            context,
                            context.getString(R.string.common_web_browser_not_installed),
                            Toast.LENGTH_SHORT
                    ).show();
                }
            }
        } else if (itemId == R.id.action_share_app) {
            String packageName = context.getPackageName();
            String appTitle =
                    context.getString(R.string.common_share_app_title);
            String link =
                    StringJoin.concat("https://play.google.com/store/apps/details?id=", packageName);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            shareIntent.setType("text/plain");
            shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    appTitle + "\n\n" + link
            );
            context.startActivity(
                    Intent.createChooser(
                            shareIntent,
                            context.getString(R.string.common_share)
                    )
            );
        } else if (itemId == R.id.action_more_apps) {
            String adUnitId = context.getString(R.string.admob_ad_unit_more_apps_menu_banner_id);
            Intent intent = new Intent(context, AllAppActivity.class);
            intent.putExtra("platform", 1);
            AdSettings.refresh();
            intent.putExtra("ad_enabled", true);
            intent.putExtra("ad_unit_id", adUnitId);
            ArrayList<String> nativeAdUnitIds = new ArrayList<>();
            nativeAdUnitIds.add(context.getString(R.string.admob_ad_unit_more_apps_native_id));
            nativeAdUnitIds.add(context.getString(R.string.admob_ad_unit_more_apps_native_id));
            // The list holds the same native ad unit id twice.
            intent.putStringArrayListExtra("native_ad_unit_id_list", nativeAdUnitIds);
            context.startActivity(intent);
        } else {
            // Unrecognised item ids return false so other handlers can process them.
            return false;
        }

        return true;
    }

    public DelegatingWrapper(Object target, int kind) {
        // This generic constructor accepts any kind and target with no check, so the pairing must
        // match the methods later called.
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int getWeight(Object font)
    {
        // The font object must be a FontEntry; its weight and italic fields are read directly.
        return ((FontEntry) font).weight;
    }

    @Override
    public final boolean isItalic(Object font)
    {
        return ((FontEntry) font).italic;
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {}

    @Override
    public final void onConsentInfoUpdateSuccess() {
        int consentStatus = zza.zza((ConsentActivity) this.target).zzb().getConsentStatus();

        // 2: consent required, 1: consent not required
        if (consentStatus == 2) {
            Prefs.saveInt((ConsentActivity) this.target, "CmpConsentStatus", consentStatus);
        } else if (consentStatus == 1) {
            Prefs.saveInt((ConsentActivity) this.target, "CmpConsentStatus", consentStatus);
            ((ConsentActivity) this.target).openMainScreen();
            ((ConsentActivity) this.target).finish();
            return;
        }

        ConsentActivity activity = (ConsentActivity) this.target;
        ConsentCallback listener = new ConsentCallback(this);

        // When ads can already be requested, the callback completes at once with null; otherwise
        // the consent form is requested with separate success and failure listeners wrapping the
        // same callback.
        if (zza.zza(activity).zzb().canRequestAds()) {
            listener.onComplete(null);
        } else {
            zzbn consentForm = zza.zza(activity).zzc();
            zzcr.zza();
            consentForm.zzb(
                    new zzbl(activity, listener),
                    new zzbm(listener)
            );
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave without a throws clause, since
        // erasure makes the cast do nothing at runtime. The declared RuntimeException return lets
        // callers write throw sneakyThrow(e), and the method itself never returns.
        throw (T) thrown;
    }
}
