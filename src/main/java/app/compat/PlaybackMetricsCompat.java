/*
 * Static forwarders onto PlaybackMetrics, TrackChangeEvent and ContentInfo builders. Each sets
 * exactly one field from its argument and returns nothing. Callers still build the event
 * themselves afterwards, since these helpers only mutate the builder passed in and hold no state.
 */
package app.compat;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.view.ContentInfo;

public final class PlaybackMetricsCompat {

    public static void setDrmType(PlaybackMetrics.Builder builder, int type) {
        builder.setDrmType(type);
    }

    /**
     * The value is in milliseconds, as the platform setter it calls expects.
     */
    public static void setNetworkTransferDuration(PlaybackMetrics.Builder builder, long ms) {
        builder.setNetworkTransferDurationMillis(ms);
    }

    public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int reason) {
        builder.setTrackChangeReason(reason);
    }

    public static void setTrackLanguageRegion(TrackChangeEvent.Builder builder, String region) {
        builder.setLanguageRegion(region);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setMediaDuration(PlaybackMetrics.Builder builder, long ms) {
        builder.setMediaDurationMillis(ms);
    }

    public static void setTrackHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }
}
