/*
 * Contract for a home section: a title, its cards, an optional action and a more-arrow flag.
 */
package app.console4;

import app.section.SectionEmptyState;
import java.util.List;

public interface HomeSection {
    SectionEmptyState getAction();

    List getCards();

    boolean hasMoreArrow();

    String getTitle();
}
