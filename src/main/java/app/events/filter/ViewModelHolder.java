/*
 * One TrackerViewModel shared process-wide, created when this class first loads.
 */
package app.events.filter;

public abstract class ViewModelHolder {
    public static final TrackerViewModel viewModel = new TrackerViewModel();
}
