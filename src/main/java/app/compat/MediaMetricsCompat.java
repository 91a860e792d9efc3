/*
 * Static wrappers that construct Android media-metrics and content-info builders or set one field
 * on them, so callers reach these platform types through plain method calls. No method keeps
 * state. Each one returns a new builder, returns a comparison result, or mutates the builder it is
 * given.
 */
package app.compat;

import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.ContentInfo;

import android.content.ClipData;

public final class MediaMetricsCompat {

    public static PlaybackErrorEvent.Builder newPlaybackErrorBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int frames) {
        builder.setVideoFramesPlayed(frames);
    }

    public static void setTrackStateNew(TrackChangeEvent.Builder builder) {
        // Sets the track state to the fixed value 1, whatever the builder held before.
        builder.setTrackState(1);
    }

    public static void setTrackWidth(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }

    public static void setTrackLanguage(TrackChangeEvent.Builder builder, String code) {
        builder.setLanguage(code);
    }

    /**
     * Compares with equals against the platform's none id rather than by identity.
     */
    public static boolean isNoneSessionId(LogSessionId id) {
        return id.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }

    public static void setStreamType(PlaybackMetrics.Builder builder, int type) {
        builder.setStreamType(type);
    }
}
