/*
 * Stateless setters that fill Android media metrics builders. The PlaybackMetrics setters record
 * the player name and version, the DRM type, audio underruns, video frames played and dropped, and
 * network transfer time. The TrackChangeEvent setters record container and sample MIME types, the
 * change reason, codec name, channel count, bitrate, width and height. Callers create and build
 * each builder themselves; each method changes only the builder passed to it.
 */
package platform.compat;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public abstract class PlaybackMetricsCompat {

    /**
     * Returns the builder so the call can be chained; applyPlayerVersion does the same, while the
     * other setters return nothing.
     */
    public static PlaybackMetrics.Builder applyPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static void applyDrmType(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }

    public static PlaybackMetrics.Builder applyPlayerVersion(PlaybackMetrics.Builder builder) {
        // Writes a constant version string, so every report built here carries the same value.
        return builder.setPlayerVersion("1.7.1");
    }

    public static void applyAudioUnderrunCount(PlaybackMetrics.Builder builder, int underRuns) {
        // The count is passed through unchanged; no accumulation happens here.
        builder.setAudioUnderrunCount(underRuns);
    }

    public static void applyVideoFramesPlayed(PlaybackMetrics.Builder builder, int frames) {
        builder.setVideoFramesPlayed(frames);
    }

    public static void applyNetworkTransferDuration(PlaybackMetrics.Builder builder, long duration) {
        // The duration is in milliseconds, as the framework setter's name states.
        builder.setNetworkTransferDurationMillis(duration);
    }

    public static void applyVideoFramesDropped(PlaybackMetrics.Builder builder, int frames) {
        builder.setVideoFramesDropped(frames);
    }

    public static void applyContainerMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setContainerMimeType(mimeType);
    }

    public static void applySampleMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setSampleMimeType(mimeType);
    }

    public static void applyTrackChangeReason(TrackChangeEvent.Builder builder, int reason) {
        // The reason is passed straight through, so it must be one of the framework's
        // TrackChangeEvent reason values.
        builder.setTrackChangeReason(reason);
    }

    public static void applyCodecName(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }

    public static void applyChannelCount(TrackChangeEvent.Builder builder, int channels) {
        builder.setChannelCount(channels);
    }

    public static void applyBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        // The framework takes the bitrate in bits per second.
        builder.setBitrate(bitrate);
    }

    public static void applyWidth(TrackChangeEvent.Builder builder, int width) {
        // Width and height are pixel sizes of the video track.
        builder.setWidth(width);
    }

    public static void applyHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }
}
