/*
 * Builds a remote-config object at construction, loads key/value defaults into it from the
 * remote_config_defaults XML resource, and answers string lookups through callbacks. When
 * configReady is set, getRemoteString resolves the key from the active values, then the defaults,
 * then an empty string. When it is clear, a fetch chain runs whose completion either repeats the
 * lookup or calls onFailure. configReady is read but never written in this class.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import app.log.LogHub;

import com.mikhaellopez.twoplayers.R;

import java.io.IOException;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds Firebase [FirebaseRemoteConfig] instance.
 */
public final class RemoteConfigManager {

    /**
     * False by default, so every lookup takes the fetch path while it stays unset.
     */
    public boolean configReady;
    /**
     * Final, so both constructor exits, the early return on a JSON error and the normal end, must
     * assign it.
     */
    public final b.e.e.w.g remoteConfig;

    public RemoteConfigManager() {
        b.e.e.c app = b.e.e.c.b();
        app.a();
        b.e.e.w.g config = app.d_3.a(b.e.e.w.o.class).c();

        b.e.e.w.l.b_2 settingsBuilder = new b.e.e.w.l.b_2();
        settingsBuilder.a = 3600L;
        b.e.e.w.l settings = new b.e.e.w.l(settingsBuilder, null);

        b.e.b.b.a.w.a.c(config.c, new b.e.e.w.e(config, settings));

        // Read the key/value entries of the defaults XML
        Context context = config.a;
        // Filled from the XML. A key that appears twice keeps the value of its later entry, since
        // put overwrites.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            // Without resources the map stays empty, and an empty defaults object is still built
            // and passed on below.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                // Holds the name of the most recently started element and is cleared at every end
                // tag, so text is only taken while directly inside key or value.
                String tag = null;
                String entryKey = null;
                String entryValue = null;
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            // A pair is stored only when both parts were seen. An entry with a key
                            // but no value logs a warning and adds nothing. Both parts are reset
                            // afterwards so neither carries into the next entry.
                            if (entryKey != null && entryValue != null) {
                                defaults.put(entryKey, entryValue);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            entryKey = null;
                            entryValue = null;
                        }
                        tag = null;
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        switch (tag) {
                            case "key":
                                entryKey = xml.getText();
                                break;
                            case "value":
                                entryValue = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Parsing stops at the first error, but entries already read stay in the map and are
            // still used.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        b.e.e.w.q.f defaultConfigs;
        try {
            JSONArray abtExperiments = new JSONArray();
            JSONObject personalizationMetadata = new JSONObject();
            JSONObject defaultsJson = new JSONObject(defaults);
            defaultConfigs = new b.e.e.w.q.f(defaultsJson, b.e.e.w.q.f.f, abtExperiments, personalizationMetadata);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            // On this path no defaults are applied, and the field is still assigned before
            // returning.
            b.e.b.b.a.w.a.v(null);
            this.remoteConfig = config;
            return;
        }
        b.e.b.b.h.i<b.e.e.w.q.f> putTask = config.f.c(defaultConfigs);
        putTask.o(b.e.b.b.h.k.a, b.e.e.w.f.a_4);

        this.remoteConfig = config;
    }

    /**
     * Resolves a string for key and delivers it through onResult, or calls onFailure when the
     * fetch does not succeed. Nothing is returned directly.
     */
    public final void getRemoteString(final Activity activity,
                                      final String key,
                                      final Function0<Unit> onFailure,
                                      final Function1<? super String, Unit> onResult) {

        if (configReady) {
            b.e.e.w.q.m getHandler = remoteConfig.h;
            b.e.e.w.q.f activeConfigs = b.e.e.w.q.m.a(getHandler.c);
            String defaultValue = null;
            String value;
            if (activeConfigs != null) {
                try {
                    // A key absent from the active values makes getString throw, which is treated
                    // the same as having no active values.
                    value = activeConfigs.b.getString(key);
                } catch (JSONException e) {
                    value = null;
                }
            } else {
                value = null;
            }
            if (value != null) {
                // Notify the registered listeners about the active value
                b.e.e.w.q.f activated = b.e.e.w.q.m.a(getHandler.c);
                if (activated != null) {
                    // Each listener in getHandler.a gets its own task on executor b_4. The lock
                    // keeps the list stable while it is walked.
                    synchronized (getHandler.a) {
                        for (b.e.b.b.b.j.b_2<String, b.e.e.w.q.f> listener : getHandler.a) {
                            getHandler.b_4.execute(new b.e.e.w.q.l(listener, key, activated));
                        }
                    }
                }
            } else {
                // Fall back to the default value
                b.e.e.w.q.f defaultConfigs = b.e.e.w.q.m.a(getHandler.d);
                if (defaultConfigs != null) {
                    try {
                        defaultValue = defaultConfigs.b.getString(key);
                    } catch (JSONException e) {
                    }
                }
                // Example: a key in neither the active nor the default values logs a warning and
                // yields "", so onResult never receives null.
                if (defaultValue != null) {
                    value = defaultValue;
                } else {
                    Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.",
                            "String", key));
                    value = "";
                }
            }
            LogHub.info("RemoteConfig: " + key + " -> " + value);
            onResult.invoke(value);

        } else {
            Function1<b.e.b.b.h.i<Boolean>, Unit> onComplete = new Function1<b.e.b.b.h.i<Boolean>, Unit>() {
                @Override
                public Unit invoke(b.e.b.b.h.i<Boolean> it) {
                    // When it.m() is true the whole lookup runs again with the same arguments.
                    // That run reads values only if configReady has been set by then; otherwise it
                    // fetches again.
                    if (it.m()) {
                        getRemoteString(activity, key, onFailure, onResult);
                    } else {
                        onFailure.invoke();
                    }
                    return Unit.INSTANCE;
                }
            };

            // Fetch with the stored minimum fetch interval, then activate
            b.e.e.w.q.k fetchHandler = remoteConfig.g;
            // The interval comes from stored settings under minimum_fetch_interval_in_seconds,
            // falling back to b.e.e.w.q.k.i when none was stored.
            long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", b.e.e.w.q.k.i);
            fetchHandler.e.b().h(fetchHandler.c, new b.e.e.w.q.g(fetchHandler, minimumFetchInterval))
                    .n(b.e.e.w.d.a_4)
                    .o(remoteConfig.c, new b.e.e.w.b_2(remoteConfig))
                    .b(activity, new RemoteConfigFetchListener<>(this, onComplete));
        }
    }
}
