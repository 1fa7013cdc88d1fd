/*
 * Captures every argument of one ProfileMapper.profileRow call so that the row can be drawn again
 * later. Each invoke takes a composer and a boxed flags value and repeats the call with the stored
 * fields. The flags argument is unboxed but not used, so each redraw depends only on what the
 * constructor captured.
 */
package app.partner.workout;

import ax.b0_2;

import app.util2.ProfileMapper;

import app.runtime.t_2;

public final class ContentRecomposer implements qx.n_2 {
    public final String title;
    public final String subtitle;
    public final Integer count;
    public final String label;
    public final String description;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final boolean showDivider;
    public final boolean showIcon;
    public final long timestamp;
    public final String contentDescription;
    public final qx.a_2 onClick;
    public final int changed;
    public final int defaultFlags;

    public ContentRecomposer(String title, String subtitle, Integer count, String label, String description, boolean isSelected, boolean isEnabled, boolean isLoading, boolean showDivider, boolean showIcon, long timestamp, String contentDescription, qx.a_2 onClick, int changed, int defaultFlags) {
        super();
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
        this.label = label;
        this.description = description;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.isLoading = isLoading;
        this.showDivider = showDivider;
        this.showIcon = showIcon;
        this.timestamp = timestamp;
        this.contentDescription = contentDescription;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ((Number)flags).intValue();
        // Bit 0 of the stored changed value is set before it goes through c1.b_2.D; for example, a
        // stored 6 is passed on as 7.
        ProfileMapper.profileRow(this.title, this.subtitle, this.count, this.label, this.description, this.isSelected, this.isEnabled, this.isLoading, this.showDivider, this.showIcon, this.timestamp, this.contentDescription, this.onClick, ((t_2)composer), c1.b_2.D(this.changed | 1), this.defaultFlags);
        return b0_2.a;
    }
}
