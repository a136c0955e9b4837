// Stand-in for the Firebase Remote Config fetch (b.e.e.w.q.g): values fetched within the minimum
// interval are kept; otherwise it fetches, and with no server it gets no values.
package b.e.e.w.q;

import b.e.b.b.h.i;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

public final class g implements i.Continuation<f, f> {
    private final k fetcher;
    private final long minimumFetchIntervalSeconds;

    public g(k fetcher, long minimumFetchIntervalSeconds) {
        this.fetcher = fetcher;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    @Override
    public i<f> then(i<f> cached) throws Exception {
        f last = cached.m() ? cached.getResult() : null;
        Date now = new Date();
        if (last != null && last.fetchTime.getTime() + minimumFetchIntervalSeconds * 1000L > now.getTime()) {
            return cached;
        }
        return fetcher.e.c(new f(new JSONObject(), now, new JSONArray(), new JSONObject()));
    }
}
